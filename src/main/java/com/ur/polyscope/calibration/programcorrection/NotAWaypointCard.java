package com.ur.polyscope.calibration.programcorrection;

import com.ur.swing.CardPanel;

/**
 * Card for a program node that is not a fixed waypoint.
 */
public class NotAWaypointCard extends CardPanel {
}
