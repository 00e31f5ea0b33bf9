/* Stands in for the host GUI's kinematics calibration: its joint checksum. */
package gui.program;

public class KinematicsCalibration {
    private final Integer jointChecksum;

    public KinematicsCalibration(Integer jointChecksum) {
        this.jointChecksum = jointChecksum;
    }

    public Integer getJointChecksum() {
        return jointChecksum;
    }
}
