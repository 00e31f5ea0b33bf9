/*
 * A GridBagLayout card with an info label in cell (0,0) that takes all the spare space and sits at
 * the top left. The single constraints object is handed out to the panels that add buttons;
 * GridBagLayout copies the constraints on each add, so changing the object affects only later
 * additions. The label reads the current container only when updateInfo runs.
 */
package com.ur.polyscope.calibration.programcorrection;

import com.ur.polyscope.calibration.CalibrationTreeContainer;
import com.ur.swing.CardPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.JLabel;

/**
 * Settings and overview of program correction: a line about the open tree, and the buttons that
 * the panels add through its one set of constraints.
 */
@Singleton
public class ProgramTransSettingsAndOverviewTab extends CardPanel {

    public static final String INFO = "info.ProgramTransSettingsAndOverviewTab";

    private final GridBagConstraints constraints = new GridBagConstraints();
    private final JLabel info = new JLabel();

    @Inject
    public ProgramTransSettingsAndOverviewTab() {
        setLayout(new GridBagLayout());
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.anchor = GridBagConstraints.FIRST_LINE_START;
        info.setName(INFO);
        add(info, constraints);
        updateInfo();
    }

    public GridBagConstraints getGridBagConstraints() {
        return constraints;
    }

    public Dimension getButtonDimension() {
        // A new object on each call, so a caller that resizes it changes no one else's.
        return new Dimension(100, 40);
    }

    public void updateInfo() {
        CalibrationTreeContainer container = CalibrationTreeContainer.getInstance();
        // With a container named "saved.calib" the label reads "Calibration tree: saved.calib".
        info.setText(container == null ? "No calibration tree is open" : "Calibration tree: " + container.getName());
    }
}
