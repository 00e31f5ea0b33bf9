/* Stands in for the host GUI's program component holding the kinematics the program was made with. */
package gui.program.calibration;

import gui.program.KinematicsCalibration;

public class KinematicDataComponent {
    private final KinematicsCalibration kinematics;

    public KinematicDataComponent(KinematicsCalibration kinematics) {
        this.kinematics = kinematics;
    }

    public KinematicsCalibration getKinematics() {
        return kinematics;
    }
}
