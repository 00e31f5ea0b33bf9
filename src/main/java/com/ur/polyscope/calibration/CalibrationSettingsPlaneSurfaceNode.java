package com.ur.polyscope.calibration;

/**
 * Settings of a plane-surface calibration.
 */
public class CalibrationSettingsPlaneSurfaceNode extends BasicTreeNode {
    public String toString() {
        return "Plane surface settings";
    }
}
