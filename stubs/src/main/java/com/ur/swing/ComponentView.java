/* Stands in for the host GUI's view interface. */
package com.ur.swing;

public interface ComponentView {
    void enter(Object obj);

    Object exit();
}
