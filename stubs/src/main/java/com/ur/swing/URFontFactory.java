/* Stands in for the host GUI's URFontFactory; the bundle calls nothing on it. */
package com.ur.swing;

public class URFontFactory {
}
