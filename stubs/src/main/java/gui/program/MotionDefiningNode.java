/* Stands in for the host GUI's move node, which defines how its waypoints are reached. */
package gui.program;

public class MotionDefiningNode extends ProgramNode {
    public enum PositionType {
        POSE, JOINT_ANGLES
    }

    private final PositionType positionType;

    public MotionDefiningNode(String name, PositionType positionType) {
        super(name);
        this.positionType = positionType;
    }

    public PositionType getPositionType() {
        return positionType;
    }
}
