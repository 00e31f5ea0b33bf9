package com.ur.polyscope.calibration.programcorrection;

import com.ur.swing.CardPanel;

/**
 * Card for a program loaded for correction.
 */
public class ProgramTransProgramCard extends CardPanel {
}
