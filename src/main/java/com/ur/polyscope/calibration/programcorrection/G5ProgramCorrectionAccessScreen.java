/*
 * Each action flips program correction between on and off and passes the new state to every
 * injected access listener. The state starts off, so the first action enables it.
 */
package com.ur.polyscope.calibration.programcorrection;

import com.ur.polyscope.calibration.NewCalibration;

import java.awt.event.ActionEvent;
import java.util.Set;

import javax.inject.Inject;

public class G5ProgramCorrectionAccessScreen extends NewCalibration.ProgramCorrectionAction {

    private final Set<ProgramCorrectionAccessListener> listeners;
    private boolean isSelected = false;

    @Inject
    public G5ProgramCorrectionAccessScreen(Set<ProgramCorrectionAccessListener> listeners) {
        this.listeners = listeners;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Toggling...
        isSelected = !isSelected;
        // Listeners are told in the set's iteration order, and each call gets the same flag.
        for (ProgramCorrectionAccessListener listener : listeners) {
            listener.programCorrectionEnabled(isSelected);
        }
    }
}
