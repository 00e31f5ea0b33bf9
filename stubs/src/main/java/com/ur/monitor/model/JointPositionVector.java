/* Stands in for the host GUI's joint positions. */
package com.ur.monitor.model;

import java.util.Arrays;

public class JointPositionVector {
    private final double[] positions;

    public JointPositionVector(double... positions) {
        this.positions = positions;
    }

    public String toString() {
        return Arrays.toString(positions);
    }
}
