/*
 * Sets up a file manager that shows the caller's title, has unrestricted access, opens in the
 * program directory and lists only files accepted by CalibFileFilter.
 */
package com.ur.polyscope.calibration.filemanager;

import com.ur.domain.Settings;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.URFileFilter;

public class CalibrationFileManagerConfiguration extends FileManagerConfiguration {

    public CalibrationFileManagerConfiguration(String title) {
        super(title, Access.UNRESTRICTED, Settings.getProgramDir(), new URFileFilter[]{new CalibFileFilter()});
    }
}
