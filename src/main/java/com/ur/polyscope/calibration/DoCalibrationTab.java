/*
 * Adds a status line above the inherited log: the parent constructor puts the log in the center,
 * and the label then goes to the top. Log lines from the calibration process go to the inherited
 * log, and its status codes go to the label.
 */
package com.ur.polyscope.calibration;

import com.ur.polyscope.calibration.communication.CalibPlaneSocket;
import com.ur.swing.URFontFactory;

import java.awt.BorderLayout;

import javax.swing.JLabel;

/**
 * Tab showing what the calibration process reports: its log and its status code.
 */
public class DoCalibrationTab extends KinematicParametersTab {

    public static final String STATUS = "status.DoCalibrationTab";

    private final JLabel statusLabel = new JLabel("Status code: -");

    public DoCalibrationTab(MainCalibration mainCalibWindow, CalibPlaneSocket socket, CalibrationPanel calibrationPanel, URFontFactory fontFactory) {
        super(socket, calibrationPanel, fontFactory);
        statusLabel.setName(STATUS);
        add(statusLabel, BorderLayout.NORTH);
    }

    public void updateStatusCode(int status) {
        // Replaces the whole text, so only the latest code shows: 3 gives "Status code: 3".
        statusLabel.setText("Status code: " + status);
    }

    public String toString() {
        return "Calibration";
    }
}
