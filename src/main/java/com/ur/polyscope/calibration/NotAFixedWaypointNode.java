package com.ur.polyscope.calibration;

import gui.program.ProgramNode;

/**
 * A program node that program correction does not take, labelled with the reason.
 */
public class NotAFixedWaypointNode extends RealNodeWrapperTreeNode {
    private final String displayText;

    public NotAFixedWaypointNode(ProgramNode realNode, String displayText) {
        super(realNode);
        this.displayText = displayText;
    }

    public String toString() {
        return displayText;
    }
}
