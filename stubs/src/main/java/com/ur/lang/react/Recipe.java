/* Stands in for the host GUI's reactive value: holds the latest value. */
package com.ur.lang.react;

import javax.inject.Provider;

public class Recipe<T> {
    private final T latest;

    public Recipe(T latest) {
        this.latest = latest;
    }

    public Provider<T> lastProvider() {
        return () -> latest;
    }
}
