/*
 * Wraps a waypoint of a program under correction as a node of the correction tree. It keeps the
 * waypoint's program container node, its kinematics calibration and the panel showing it, in
 * final, package-visible fields that the package's code reads.
 */
package com.ur.polyscope.calibration;

import com.ur.polyscope.calibration.programcorrection.ProgramTransPanel;

import gui.program.KinematicsCalibration;
import gui.program.position.WaypointNode;

/**
 * A fixed waypoint that program correction takes, with the kinematics its program was made with.
 */
public class ProgramTransKeyPairNode extends RealNodeWrapperTreeNode {
    final ProgramTransProgramContainerNode programContainerNode;
    final KinematicsCalibration kinematics;
    final ProgramTransPanel programTransPanel;

    public ProgramTransKeyPairNode(ProgramTransProgramContainerNode programContainerNode, WaypointNode waypoint, KinematicsCalibration kinematics, ProgramTransPanel programTransPanel) {
        super(waypoint);
        this.programContainerNode = programContainerNode;
        this.kinematics = kinematics;
        this.programTransPanel = programTransPanel;
    }

    public String toString() {
        // The node's label is the wrapped waypoint's own text.
        return realNode.toString();
    }
}
