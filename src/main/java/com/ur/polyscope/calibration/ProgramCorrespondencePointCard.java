package com.ur.polyscope.calibration;

import com.ur.swing.CardPanel;

/**
 * Card for a program correction test point.
 */
public class ProgramCorrespondencePointCard extends CardPanel {
}
