/*
 * Tree node for one calibration plate and parent of its point nodes, numbered either explicitly or
 * from the highest plate number already in the tree.
 */
package com.ur.polyscope.calibration;

import com.ur.swing.CardPanel;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * An object of this class is a head of CalibrationPoint list. Each
 * CalibrationPlaneNode represents unique calibration plane.
 *
 */

public class CalibrationPlaneNode extends BasicTreeNode {
    Integer myId = null;

    /**
     * Adopts the given vector itself as the child list after pointing each point's parent at this
     * plate.
     */
    public CalibrationPlaneNode(int calibrationNumber, Vector<CalibrationPointNode> sp) {
        myId = calibrationNumber;
        for (CalibrationPointNode each : sp) {
            each.setParent(this);
        }
        children = sp;
    }

    public CalibrationPlaneNode(DefaultMutableTreeNode rootNode) {
    	myId = getNextId(rootNode);
    }

    public Integer getId() {
        return myId;
    }

    public String toString() {
        return "Plate: "+(myId == null ? "" : myId);
    }

    public Class<? extends CardPanel> getCardClass() {
    	return CalibrationPlaneCard.class;
    }

    public void setId(int id) {
    	this.myId = id;
    }

    /**
     * Walks every node under rootNode breadth-first; the result is the largest plate id plus one,
     * and each plate without an id adds one to the running maximum. E.g. plates 2 and 5 give 6; no
     * plates give 1.
     */
    private static int getNextId(DefaultMutableTreeNode rootNode) {
        int max = 0;
        Enumeration<?> e = rootNode.breadthFirstEnumeration();
        while (e.hasMoreElements()) {
        	Object node = e.nextElement();
        	if (node instanceof CalibrationPlaneNode) {
        		CalibrationPlaneNode cpn = (CalibrationPlaneNode)node;
        		Integer id = cpn.getId();
        		if (id == null) {
        			max++;
        		} else if (id > max) {
        			max = id;
        		}
        	}
        }
        return max+1;
    }
}
