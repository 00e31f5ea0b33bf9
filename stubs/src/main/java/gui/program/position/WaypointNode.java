/* Stands in for the host GUI's waypoint node. */
package gui.program.position;

import com.ur.polyscope.visualizer.viewfacade.PositionNodeType;

import gui.program.MotionDefiningNode;
import gui.program.ProgramNode;

/**
 * Holds a position kind and its move node, both fixed when built.
 */
public class WaypointNode extends ProgramNode {
    private final PositionNodeType type;
    private final MotionDefiningNode motionDefiningNode;

    public WaypointNode(String name, PositionNodeType type, MotionDefiningNode motionDefiningNode) {
        super(name);
        this.type = type;
        this.motionDefiningNode = motionDefiningNode;
    }

    public PositionNodeType getType() {
        return type;
    }

    public MotionDefiningNode getMotionDefiningNode() {
        return motionDefiningNode;
    }
}
