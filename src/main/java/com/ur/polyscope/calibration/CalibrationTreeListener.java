package com.ur.polyscope.calibration;

/**
 * Told of every change to the open calibration tree.
 */
public interface CalibrationTreeListener {
    void somethingChanged(CalibrationTreeEvent e);
}
