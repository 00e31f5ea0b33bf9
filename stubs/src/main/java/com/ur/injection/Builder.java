/* Stands in for the host GUI's builder; hands on to a Guice injector. */
package com.ur.injection;

import com.google.inject.Injector;

public class Builder {
    private final Injector injector;

    public Builder(Injector injector) {
        this.injector = injector;
    }

    public <T> T build(Class<T> type) {
        return injector.getInstance(type);
    }
}
