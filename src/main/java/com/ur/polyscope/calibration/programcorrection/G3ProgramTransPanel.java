/*
 * Program-correction panel that adds an Exit button to the settings and overview tab and registers
 * itself as a card of a flippable panel. The constructor passes the fixed arguments true and 1.25f
 * to the base panel, then places the button. Pressing Exit clears the shared calibration tree
 * instance, updates the main calibration and refreshes the tab's info, in that order. It is a
 * singleton registered at the ProgramTransTree extension point.
 */
package com.ur.polyscope.calibration.programcorrection;

import com.ur.lang.react.Recipe;
import com.ur.monitor.Source;
import com.ur.monitor.model.RobotIdentification;
import com.ur.polyscope.calibration.CalibrationTreeContainer;
import com.ur.polyscope.calibration.MainCalibration;
import com.ur.polyscope.calibration.persistence.EventlessInstallationLoader;
import com.ur.swing.URFontFactory;
import com.ur.swing.WidgetFactory;
import com.ur.swing.extensible.ExtensionPoint;
import com.ur.swing.flippable.FlippablePanel;

import gui.program.KinematicsCalibration;
import gui.program.ProgramRootNodeSave;
import gui.swing.taskprogress.TaskMonitor;
import gui.tree.SidePlaceholders;

import java.awt.GridBagConstraints;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
@ExtensionPoint("ProgramTransTree")
public class G3ProgramTransPanel extends ProgramTransPanel {

    /**
     * The tab that receives the Exit button and is refreshed when Exit is pressed.
     */
    private final ProgramTransSettingsAndOverviewTab programTransSettingsAndOverviewTab;

    private javax.swing.JButton jButtonExit;

    @Inject
    public G3ProgramTransPanel(ProgramTransSettingsAndOverviewTab programTransSettingsAndOverviewTab,
                               TaskMonitor taskMonitor,
                               WidgetFactory factory,
                               SidePlaceholders placeholders,
                               Provider<MainCalibration> mainCalibrationProvider,
                               URFontFactory urFontFactory,
                               EventlessInstallationLoader eventlessInstallationLoader,
                               ProgramTransNodeTab programTransNodeTab,
                               Provider<RobotIdentification> robotIdentificationProvider,
                               ProgramRootNodeSave programRootNodeSave,
                               @Source(KinematicsCalibration.class) Recipe<KinematicsCalibration> calibrationRecipe) {
        super(taskMonitor, factory, placeholders, mainCalibrationProvider, urFontFactory,
                eventlessInstallationLoader, programTransNodeTab, true, 1.25f, robotIdentificationProvider,
                programRootNodeSave, calibrationRecipe);
        this.programTransSettingsAndOverviewTab = programTransSettingsAndOverviewTab;
        // Runs only after the field above is assigned, because placing the button reads the tab's
        // layout constraints and button size.
        setupProgramTransPanel();
    }

    public void setupProgramTransPanel() {
        addExitButton();
    }

    public void addExitButton() {
        jButtonExit = new javax.swing.JButton();

        jButtonExit.setText(" Exit ");
        jButtonExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonExitActionPerformed(evt);
            }
        });

        int margin = 10;

        // Puts the button at column 6, row 0, in one cell with no share of spare space. It is
        // pinned to the top-left corner, with a 10-pixel margin on the top, left and right and
        // none below.
        GridBagConstraints c = programTransSettingsAndOverviewTab.getGridBagConstraints();
        c.gridx = 6;
        c.gridy = 0;
        c.gridheight = 1;
        c.gridwidth = 1;
        c.weighty = 0.0;
        c.weightx = 0.0;
        c.anchor = GridBagConstraints.FIRST_LINE_START;
        c.insets = new java.awt.Insets(margin, margin, 0, margin);

        programTransSettingsAndOverviewTab.add(jButtonExit, c);

        // Minimum, preferred and maximum sizes are all set to the tab's button size, so the layout
        // can neither stretch nor shrink the button.
        java.awt.Dimension d = programTransSettingsAndOverviewTab.getButtonDimension();
        jButtonExit.setPreferredSize(d);
        jButtonExit.setMaximumSize(d);
        jButtonExit.setMinimumSize(d);
    }

    private void jButtonExitActionPerformed(java.awt.event.ActionEvent evt) {
        // The shared tree instance is reset before the two updates run, so both already see it
        // cleared.
        CalibrationTreeContainer.setInstance(null);
        mainCalibrationProvider.get().update();
        programTransSettingsAndOverviewTab.updateInfo();
    }

    @Override
    public void addTo(FlippablePanel flippablePanel) {
        // Adds this panel as a card, unlike the G5 variant, whose addTo adds nothing.
        flippablePanel.addCardPanel(this);
    }
}
