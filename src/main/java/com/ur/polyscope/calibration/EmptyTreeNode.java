package com.ur.polyscope.calibration;

import com.ur.swing.CardPanel;

/**
 * Card shown while no node is selected.
 */
public class EmptyTreeNode extends CardPanel {
}
