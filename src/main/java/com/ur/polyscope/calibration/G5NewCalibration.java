package com.ur.polyscope.calibration;

/**
 * New calibration on G5 robots.
 */
public class G5NewCalibration extends NewCalibration {
}
