package com.ur.polyscope.calibration;

import com.ur.swing.extensible.FooterExtension;

/**
 * Footer of the calibration tree on G3 robots.
 */
public class G3CalibrationTreeFooter implements FooterExtension {
}
