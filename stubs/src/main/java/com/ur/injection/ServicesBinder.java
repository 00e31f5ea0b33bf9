/* Stands in for the host GUI's service interface: the bundle's entry for injection. */
package com.ur.injection;

public interface ServicesBinder {
    void bind(Binder binder);

    void load(Builder builder);
}
