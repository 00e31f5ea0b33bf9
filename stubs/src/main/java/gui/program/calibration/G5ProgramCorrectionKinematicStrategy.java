/* Stands in for the host GUI's G5 kinematics check: true when the robot's current calibration is at hand. */
package gui.program.calibration;

import gui.program.KinematicsCalibration;
import gui.program.ProgramRootNode;

public class G5ProgramCorrectionKinematicStrategy implements ProgramCorrectionKinematicStrategy {
    public boolean prepareProgramKinematicsCalibrationForCorrection(ProgramRootNode program, KinematicsCalibration currentCalibration) {
        return currentCalibration != null;
    }
}
