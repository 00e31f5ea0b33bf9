/*
 * Lets a file chooser enter every folder and shows only files whose name ends in ".calib"; the
 * check is case-sensitive, so "a.CALIB" is hidden.
 */
package com.ur.polyscope.calibration.filemanager;

import com.ur.polyscope.filemanager.URFileFilter;

import java.io.File;

/**
 * Folders and calibration files.
 */
public class CalibFileFilter extends URFileFilter {

    public boolean accept(File file) {
        return file.isDirectory() || file.getName().endsWith(".calib");
    }

    public String getDescription() {
        return "Calibration files (*.calib)";
    }
}
