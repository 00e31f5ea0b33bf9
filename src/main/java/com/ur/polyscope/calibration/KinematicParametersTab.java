/*
 * Keeps the lines the calibration process reports in a read-only text area inside a scroll pane,
 * appending each line with a newline and never clearing them.
 */
package com.ur.polyscope.calibration;

import com.ur.polyscope.calibration.communication.CalibPlaneSocket;
import com.ur.swing.CardPanel;
import com.ur.swing.URFontFactory;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Tab showing the kinematic parameters that the calibration process logs, a line each.
 */
public class KinematicParametersTab extends CardPanel {

    public static final String LOG = "log.KinematicParametersTab";

    private final JTextArea log = new JTextArea();

    public KinematicParametersTab(CalibPlaneSocket socket, CalibrationPanel calibrationPanel, URFontFactory fontFactory) {
        log.setEditable(false);
        log.setName(LOG);
        setLayout(new BorderLayout());
        add(new JScrollPane(log), BorderLayout.CENTER);
    }

    public void addToCalibrationLog(String line) {
        // Appending "first" and then "second" leaves "first\nsecond\n"; a null line is appended as
        // "null".
        log.append(line + "\n");
    }

    public String toString() {
        return "Kinematic parameters";
    }
}
