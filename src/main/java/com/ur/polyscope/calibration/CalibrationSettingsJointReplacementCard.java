package com.ur.polyscope.calibration;

import com.ur.polyscope.filemanager.FilePersistence;

import gui.program.KinematicsCalibration;

import javax.inject.Provider;

/**
 * Settings card of a joint replacement calibration, with the same joint rows as the plane-surface
 * card.
 */
public class CalibrationSettingsJointReplacementCard extends CalibrationSettingsPlaneSurfaceCard {

    public CalibrationSettingsJointReplacementCard(FilePersistence filePersistence, MainCalibration mainCalibWindow, Provider<KinematicsCalibration> kinematicsProvider) {
        super(mainCalibWindow);
    }
}
