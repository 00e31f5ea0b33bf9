/*
 * Program-correction panel that hands its injected dependencies to the base panel with the fixed
 * arguments false and 3.0f, where the G3 variant uses true and 1.25f. No settings tab is injected,
 * so no Exit button is added. addTo leaves the given flippable panel unchanged, so this method
 * never adds the panel as a card. Injection shares one instance.
 */
package com.ur.polyscope.calibration.programcorrection;

import com.ur.lang.react.Recipe;
import com.ur.monitor.Source;
import com.ur.monitor.model.RobotIdentification;
import com.ur.polyscope.calibration.MainCalibration;
import com.ur.polyscope.calibration.persistence.EventlessInstallationLoader;
import com.ur.swing.URFontFactory;
import com.ur.swing.WidgetFactory;
import com.ur.swing.flippable.FlippablePanel;

import gui.program.KinematicsCalibration;
import gui.program.ProgramRootNodeSave;
import gui.swing.taskprogress.TaskMonitor;
import gui.tree.SidePlaceholders;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class G5ProgramTransPanel extends ProgramTransPanel {

    @Inject
    public G5ProgramTransPanel(TaskMonitor taskMonitor,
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
                eventlessInstallationLoader, programTransNodeTab, false, 3.0f, robotIdentificationProvider, programRootNodeSave, calibrationRecipe);
    }

    @Override
    public void addTo(FlippablePanel flippablePanel) {
    }
}
