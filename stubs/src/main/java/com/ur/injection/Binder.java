/* Stands in for the host GUI's injection binder; hands on to a Guice binder. */
package com.ur.injection;

import com.google.inject.multibindings.Multibinder;

public class Binder {
    private final com.google.inject.Binder guiceBinder;

    public Binder(com.google.inject.Binder guiceBinder) {
        this.guiceBinder = guiceBinder;
    }

    /** Adds the implementation to the set bound for the extension point. */
    public <T> void bindToExtensionPoint(Class<T> extensionPoint, Class<? extends T> implementation) {
        Multibinder.newSetBinder(guiceBinder, extensionPoint).addBinding().to(implementation);
    }

    public <T> void bindClass(Class<T> type, Class<? extends T> implementation) {
        guiceBinder.bind(type).to(implementation);
    }
}
