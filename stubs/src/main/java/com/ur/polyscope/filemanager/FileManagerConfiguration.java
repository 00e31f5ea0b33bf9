/* Stands in for the host GUI's file manager setup: title, access, start folder and filters. */
package com.ur.polyscope.filemanager;

import java.io.File;

public class FileManagerConfiguration {
    public enum Access {
        UNRESTRICTED
    }

    final String title;
    final File startFolder;
    final URFileFilter[] filters;

    public FileManagerConfiguration(String title, Access access, File startFolder, URFileFilter[] filters) {
        this.title = title;
        this.startFolder = startFolder;
        this.filters = filters;
    }
}
