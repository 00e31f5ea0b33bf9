/* Stands in for the host GUI's footer extension point. */
package com.ur.swing.extensible;

public interface FooterExtension {
}
