package com.ur.polyscope.calibration;

/**
 * New calibration on G3 robots.
 */
public class G3NewCalibration extends NewCalibration {
}
