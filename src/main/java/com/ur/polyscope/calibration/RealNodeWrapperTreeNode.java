/*
 * Tree node that holds one program node, fixed at construction and readable by subclasses and
 * through the getter.
 */
package com.ur.polyscope.calibration;

import gui.program.ProgramNode;

public class RealNodeWrapperTreeNode extends BasicTreeNode {

    final protected ProgramNode realNode;
    
    public RealNodeWrapperTreeNode(ProgramNode realNode) {
        this.realNode = realNode;
    }
    
    public ProgramNode getRealNode() {
        return realNode;
    }

}
