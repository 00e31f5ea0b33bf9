/*
 * A waypoint qualifies for program correction only if it is of fixed type and its motion-defining
 * node does not position by joint angles.
 */
package com.ur.polyscope.calibration.programcorrection;

import com.ur.polyscope.visualizer.viewfacade.PositionNodeType;

import gui.program.MotionDefiningNode;
import gui.program.position.WaypointNode;

public class ProgramCorrectionHelper {

    public static boolean waypointIsEligibleForProgramCorrection(WaypointNode waypointNode) {
        return waypointNode.getType() == PositionNodeType.FIXED &&
                waypointNode.getMotionDefiningNode().getPositionType() != MotionDefiningNode.PositionType.JOINT_ANGLES;
    }
}
