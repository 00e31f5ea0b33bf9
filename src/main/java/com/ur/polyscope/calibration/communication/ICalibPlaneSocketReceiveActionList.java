package com.ur.polyscope.calibration.communication;

/**
 * What the calibration socket calls when the calibration process reports.
 */
public interface ICalibPlaneSocketReceiveActionList {
    void receiveCalibrationLog(String status);

    void receiveCalibrationStatusCode(int status);

    void receiveParameterLog(String status);

    void updateError(int[] id, double[] error);
}
