/* Stands in for the host GUI's file filter. */
package com.ur.polyscope.filemanager;

import javax.swing.filechooser.FileFilter;

public abstract class URFileFilter extends FileFilter {
}
