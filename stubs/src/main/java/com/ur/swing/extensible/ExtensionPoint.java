/* Stands in for the host GUI's extension point annotation. */
package com.ur.swing.extensible;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ExtensionPoint {
    String value();
}
