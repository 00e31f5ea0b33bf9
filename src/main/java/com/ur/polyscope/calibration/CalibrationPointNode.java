/*
 * Holds a position's tool axis angle, tool position, tool offset and joint positions, with an
 * error filled in later. Its number is either given by the caller or, with the one-argument
 * constructor, computed from the tree so that it is above every number already there.
 */
package com.ur.polyscope.calibration;

import com.ur.monitor.model.JointPositionVector;
import com.ur.util.CollectionUtils;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.vecmath.Point3d;

/**
 * A position on a plate, numbered over the whole tree.
 */
public class CalibrationPointNode extends BasicTreeNode {
    int indexNumber;
    Point3d toolAxisAngle;
    Point3d toolPosition;
    Point3d toolOffset;
    JointPositionVector jointPositionVector;
    /**
     * Neither constructor sets it, so it stays 0.0 until code in this package assigns it.
     */
    double error;

    public CalibrationPointNode(int indexNumber, Point3d toolAxisAngle, Point3d toolPosition, Point3d toolOffset, JointPositionVector jointPositionVector) {
        this.indexNumber = indexNumber;
        this.toolAxisAngle = toolAxisAngle;
        this.toolPosition = toolPosition;
        this.toolOffset = toolOffset;
        this.jointPositionVector = jointPositionVector;
    }

    /**
     * A new position gets one above the largest index over the whole tree.
     */
    public CalibrationPointNode(DefaultMutableTreeNode rootNode) {
        // A position made this way has no pose: all four pose fields are null.
        this(getNextIndex(rootNode), null, null, null, null);
    }

    public Integer getIndexNumber() {
        return indexNumber;
    }

    public String toString() {
        return "Position: " + indexNumber;
    }

    /**
     * Walks the whole tree from the root, root included; positions numbered 3 and 5 give 6, and a
     * tree without positions gives 1.
     */
    private static int getNextIndex(DefaultMutableTreeNode rootNode) {
        int max = 0;
        for (CalibrationPointNode point : CollectionUtils.filter(rootNode.breadthFirstEnumeration(), CalibrationPointNode.class)) {
            max = Math.max(max, point.indexNumber);
        }
        return max + 1;
    }
}
