/*
 * Shows a selected calibration position as an HTML label filling the card. updateCard hands the
 * object to enter and then rebuilds the label text from the node's fields, but only when the
 * object is a CalibrationPointNode; any other object leaves the previous text in place.
 */
package com.ur.polyscope.calibration;

import com.ur.swing.CardPanel;
import com.ur.swing.URFontFactory;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Card for a position: its index, where the tool was and its error.
 */
public class CalibrationPointCard extends CardPanel {

    public static final String INFO = "info.CalibrationPointCard";

    private final JLabel info = new JLabel();

    public CalibrationPointCard(MainCalibration mainCalibWindow, URFontFactory fontFactory) {
        info.setName(INFO);
        // The center region stretches the label over the whole card, so top alignment keeps the
        // lines at the top instead of in the middle.
        info.setVerticalAlignment(SwingConstants.TOP);
        setLayout(new BorderLayout());
        add(info, BorderLayout.CENTER);
    }

    public void updateCard(Object obj) {
        enter(obj);
        if (obj instanceof CalibrationPointNode) {
            CalibrationPointNode point = (CalibrationPointNode) obj;
            // Null pose fields print as "null", and an error that was never set prints as 0.0; an
            // error of 0.3 gives the line "Error: 0.3".
            info.setText("<html>Position: " + point.indexNumber
                    + "<br>Tool axis angle: " + point.toolAxisAngle
                    + "<br>Tool position: " + point.toolPosition
                    + "<br>Tool offset: " + point.toolOffset
                    + "<br>Joint positions: " + point.jointPositionVector
                    + "<br>Error: " + point.error + "</html>");
        }
    }
}
