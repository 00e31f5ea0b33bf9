package com.ur.polyscope.calibration;

import java.util.EventObject;

/**
 * A change to a calibration tree; its source is the tree's container.
 */
public class CalibrationTreeEvent extends EventObject {
    public CalibrationTreeEvent(CalibrationTreeContainer source) {
        super(source);
    }
}
