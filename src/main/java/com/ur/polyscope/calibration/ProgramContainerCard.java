package com.ur.polyscope.calibration;

import com.ur.swing.CardPanel;

/**
 * Card for a loaded program.
 */
public class ProgramContainerCard extends CardPanel {
}
