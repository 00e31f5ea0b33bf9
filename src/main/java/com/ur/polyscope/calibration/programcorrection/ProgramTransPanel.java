/*
 * Base of the program correction screen on TreePanel. The constructor hands the widget factory and
 * placeholders to TreePanel, keeps the MainCalibration provider for subclasses and places the node
 * tab in the placeholder panel. Each subclass decides in addTo how the screen joins a flippable
 * panel.
 */
package com.ur.polyscope.calibration.programcorrection;

import com.ur.lang.react.Recipe;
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
import gui.tree.TreePanel;

import javax.inject.Provider;

/**
 * Program correction screen: the program tree, with its node tab on the right side.
 */
public abstract class ProgramTransPanel extends TreePanel {

    /**
     * The provider yields MainCalibration at each get call rather than at construction;
     * MainCalibration is a singleton, so every call gives the same instance.
     */
    protected final Provider<MainCalibration> mainCalibrationProvider;

    protected ProgramTransPanel(TaskMonitor taskMonitor, WidgetFactory factory, SidePlaceholders placeholders,
                                Provider<MainCalibration> mainCalibrationProvider, URFontFactory urFontFactory,
                                EventlessInstallationLoader eventlessInstallationLoader, ProgramTransNodeTab programTransNodeTab,
                                boolean exitButtonShown, float scale, Provider<RobotIdentification> robotIdentificationProvider,
                                ProgramRootNodeSave programRootNodeSave, Recipe<KinematicsCalibration> calibrationRecipe) {
        super(factory, placeholders);
        this.mainCalibrationProvider = mainCalibrationProvider;
        // ProgramTransNodeTab is a singleton too, so every panel built by injection receives the
        // same tab.
        insertComponentIntoPlaceholderPanel(programTransNodeTab);
    }

    public abstract void addTo(FlippablePanel flippablePanel);
}
