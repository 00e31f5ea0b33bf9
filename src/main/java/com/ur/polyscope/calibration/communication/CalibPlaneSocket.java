package com.ur.polyscope.calibration.communication;

/**
 * Connection to the calibration process, which reports to the given receiver.
 */
public class CalibPlaneSocket {

    private final ICalibPlaneSocketReceiveActionList receiver;

    public CalibPlaneSocket(ICalibPlaneSocketReceiveActionList receiver) {
        this.receiver = receiver;
    }
}
