package com.ur.polyscope.calibration.programcorrection;

import com.ur.swing.CardPanel;

import java.awt.BorderLayout;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Right side of the program correction screen: its settings and overview tab.
 */
@Singleton
public class ProgramTransNodeTab extends CardPanel {

    @Inject
    public ProgramTransNodeTab(ProgramTransSettingsAndOverviewTab programTransSettingsAndOverviewTab) {
        setLayout(new BorderLayout());
        add(programTransSettingsAndOverviewTab, BorderLayout.CENTER);
    }
}
