/* Stands in for the host GUI's check that a program's kinematics can be corrected. */
package gui.program.calibration;

import gui.program.KinematicsCalibration;
import gui.program.ProgramRootNode;

public interface ProgramCorrectionKinematicStrategy {
    boolean prepareProgramKinematicsCalibrationForCorrection(ProgramRootNode program, KinematicsCalibration currentCalibration);
}
