/*
 * Hosts the right-hand card area for a selected calibration tree node: a FlippablePanel holding
 * one card per node kind, all created once in the constructor. Node selections arrive through
 * enter or switchAccordingToCurrentNodeType, which flip to the matching card and then push the
 * node into it. A static field keeps the last constructed tab so CalibrationPanel can reuse it.
 * getSelectedParameters asks whichever settings card matches the node kind present in the
 * calibration tree.
 */
package com.ur.polyscope.calibration;

import com.ur.polyscope.calibration.programcorrection.NotAWaypointCard;
import com.ur.polyscope.filemanager.FilePersistence;
import com.ur.swing.CardPanel;
import com.ur.swing.URFontFactory;
import com.ur.swing.flippable.FlippablePanel;
import com.ur.util.logging.Log;

import gui.program.KinematicsCalibration;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Vector;

import javax.inject.Provider;

public class CalibrationNodeTab extends CardPanel {

    private MainCalibration mainCalibWindow = null;

    /**
     * Static handle to the most recently constructed tab; a second construction logs an error and
     * then overwrites it.
     */
    private static CalibrationNodeTab tabInstance = null;

    private CalibrationSettingsJointReplacementCard calibrationSettingsJointReplacementCard = null;
    private CalibrationSettingsPlaneSurfaceCard calibrationSettingsPlaneSurfaceCard = null;
    private CalibrationPlaneCard calibrationPlaneCard = null;
    private CalibrationPointCard calibrationPointCard = null;
    private final FilePersistence filePersistence;
    private final URFontFactory fontFactory;
    private Provider<KinematicsCalibration> kinematicsProvider;
    private final FlippablePanel panel;

    /**
     * addCardPanels fills the card fields that switchAccordingToCurrentNodeType and
     * getSelectedParameters dereference, so it runs before the instance is published through
     * tabInstance.
     */
    public CalibrationNodeTab(FilePersistence filePersistence, final MainCalibration mainCalibWindow, URFontFactory fontFactory, Provider<KinematicsCalibration> kinematicsProvider) {
        this.filePersistence = filePersistence;
        this.fontFactory = fontFactory;
        this.mainCalibWindow = mainCalibWindow;
        this.kinematicsProvider = kinematicsProvider;
        panel = new FlippablePanel();
        addCardPanels();
        setLayout(new BorderLayout());
        add(panel, BorderLayout.CENTER);
        panel.setCardParent(this);
        if (tabInstance != null) {
            Log.error("Warning, CalibrationNodeTab was instantiated more than once!!!");
        }
        tabInstance = this;
    }

    public static CalibrationNodeTab getInstance() {
        return tabInstance;
    }

    /**
     * A non-null node first selects its card, so enterActiveChild enters the right one; null just
     * re-enters whichever card is active.
     */
    public void enter(Object obj) {
        if (obj != null) {
            this.switchAccordingToCurrentNodeType(obj);
            panel.enterActiveChild(obj);
        } else {
            // No selection, hmm... seems odd
            panel.enterActiveChild(null);
        }
    }

    /**
     * Only tells the active card to exit and always returns null.
     */
    public Object exit() {
        panel.exitActiveChild();
        return null;
    }

    public String toString() {
        return "Setup";
    }

    public void scaleToSize(Dimension dim) {
        panel.setMaximumSize(dim);
        panel.setPreferredSize(dim);
    }

    /**
     * Only plane-surface settings, plane and point nodes change the card; any other node type
     * leaves the current card shown. updateCard re-enters the card with the node after the switch,
     * e.g. selecting a CalibrationPlaneNode shows CalibrationPlaneCard and stores that node in it.
     */
    public void switchAccordingToCurrentNodeType(Object object) {
        if (object == null) {
            Log.debug("Object is null while in CalibrationNodeTab. This should not happen!");
        } else if (object instanceof CalibrationSettingsPlaneSurfaceNode) {
            panel.switchTo(CalibrationSettingsPlaneSurfaceCard.class, object);
            calibrationSettingsPlaneSurfaceCard.updateCard(object);
        } else if (object instanceof CalibrationPlaneNode) {
            panel.switchTo(CalibrationPlaneCard.class, object);
            calibrationPlaneCard.updateCard(object);
        } else if (object instanceof CalibrationPointNode) {
            panel.switchTo(CalibrationPointCard.class, object);
            calibrationPointCard.updateCard(object);
        }
    }


    /**
     * Registers each card the panel can show; only the four cards this class calls into later are
     * kept in fields, the rest are registered and not referenced again here.
     */
    private void addCardPanels() {
        panel.addCardPanel(new EmptyTreeNode());
        
        calibrationSettingsJointReplacementCard = new CalibrationSettingsJointReplacementCard(filePersistence, mainCalibWindow, kinematicsProvider);
        panel.addCardPanel(calibrationSettingsJointReplacementCard);
        
        calibrationSettingsPlaneSurfaceCard = new CalibrationSettingsPlaneSurfaceCard(mainCalibWindow);
        panel.addCardPanel(calibrationSettingsPlaneSurfaceCard);
        
        panel.addCardPanel(new ProgramContainerCard());
        panel.addCardPanel(new ProgramCorrespondencePointCard());
        panel.addCardPanel(new NotAWaypointCard());

        calibrationPlaneCard = new CalibrationPlaneCard(mainCalibWindow);
        panel.addCardPanel(calibrationPlaneCard);
        
        calibrationPointCard = new CalibrationPointCard(mainCalibWindow, fontFactory);
        panel.addCardPanel(calibrationPointCard);
    }

    /**
     * Joint-replacement settings take precedence when the tree holds both node kinds; with neither
     * present an empty vector is returned rather than null.
     */
    public Vector<Vector<String> > getSelectedParameters() {
        if (CalibrationTreeContainer.getInstance().containAny(CalibrationSettingsJointReplacementNode.class)) {
            return calibrationSettingsJointReplacementCard.getSelectedParameters();
        } else if (CalibrationTreeContainer.getInstance().containAny(CalibrationSettingsPlaneSurfaceNode.class)) {
            return calibrationSettingsPlaneSurfaceCard.getSelectedParameters();
        }
        return new Vector<Vector<String>>();
    }

}
