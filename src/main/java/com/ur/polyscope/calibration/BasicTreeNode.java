package com.ur.polyscope.calibration;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Base of the calibration tree's nodes. Only its selections change the right side of the panel.
 */
public class BasicTreeNode extends DefaultMutableTreeNode {
}
