/* Stands in for the host GUI's annotation naming the source of a recipe. */
package com.ur.monitor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Source {
    Class<?> value();
}
