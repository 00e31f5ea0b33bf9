package com.ur.polyscope.calibration;

import javax.swing.AbstractAction;

/**
 * Starts a new calibration; each robot generation has its own.
 */
public abstract class NewCalibration {

    /**
     * The action that opens program correction.
     */
    public abstract static class ProgramCorrectionAction extends AbstractAction {
    }
}
