/* Stands in for the host GUI's program metadata: the robot the program was made on. */
package gui.program;

import com.ur.monitor.model.RobotIdentification;

public class ProgramMetaDataComponent {
    private final RobotIdentification robotIdentification;

    public ProgramMetaDataComponent(RobotIdentification robotIdentification) {
        this.robotIdentification = robotIdentification;
    }

    public RobotIdentification getRobotIdentification() {
        return robotIdentification;
    }
}
