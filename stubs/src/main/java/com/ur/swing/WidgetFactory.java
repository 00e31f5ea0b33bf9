/* Stands in for the host GUI's WidgetFactory; the bundle calls nothing on it. */
package com.ur.swing;

public class WidgetFactory {
}
