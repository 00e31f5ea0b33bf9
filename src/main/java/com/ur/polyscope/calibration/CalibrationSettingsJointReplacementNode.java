package com.ur.polyscope.calibration;

/**
 * Settings of a joint replacement calibration.
 */
public class CalibrationSettingsJointReplacementNode extends BasicTreeNode {
    public String toString() {
        return "Joint replacement settings";
    }
}
