package com.ur.polyscope.calibration.dualrobot;

import com.ur.swing.CardPanel;

/**
 * Card for the status of a second robot.
 */
public class DualRobotSlaveStatusCard extends CardPanel {
}
