/*
 * Card shown for a selected plate node, with buttons to add a position to that plate or to remove
 * the selected node. enter, also reached through updateCard, records the current
 * CalibrationPlaneNode, which the add button needs; remove works from the tree's current selection
 * instead. Both buttons change the shared CalibrationTreeContainer and then move the tree
 * selection, so the right-hand card follows the edit.
 */
package com.ur.polyscope.calibration;

import com.ur.swing.CardPanel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class CalibrationPlaneCard extends CardPanel {

    public static final String ADD_PLANE = "addPlane.CalibrationPlaneCard";
    public static final String REMOVE_PLANE = "removePlane.CalibrationPlaneCard";

    /**
     * Set at construction and used to reach the calibration panel and its tree.
     */
    MainCalibration mainCalibWindow = null;
    /**
     * Last plane node entered; non-plane nodes leave it unchanged, and while it is null the add
     * button does nothing.
     */
    CalibrationPlaneNode calibrationPlaneNode = null;

    public CalibrationPlaneCard(MainCalibration mainCalibWindow) {
        initComponents();
        this.mainCalibWindow = mainCalibWindow;
        jButtonAdd.setName(ADD_PLANE);
        jButtonRemove.setName(REMOVE_PLANE);
    }

    @Override
    public void enter(Object node) {
        super.enter(node);

        if (node instanceof CalibrationPlaneNode) {
            calibrationPlaneNode  = (CalibrationPlaneNode)node;
        }
    }

    /**
     * Same as enter; lets the node tab push a node after switching to this card.
     */
    public void updateCard(Object obj) {
        enter(obj);
    }

    /**
     * Builds the label and the two buttons; the buttons are linked to the same size in both
     * directions and separated by a gap with preferred width 74 that can grow.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        jButtonRemove = new JButton();
        jButtonAdd = new JButton();

        jLabel1.setText("<html>Add positions on a plate to calibrate the robot kinematics parameters. </html>");
        jLabel1.setVerticalAlignment(SwingConstants.TOP);

        jButtonRemove.setText("Remove this plate");
        jButtonRemove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonRemoveActionPerformed(evt);
            }
        });

        jButtonAdd.setText("Add new position");
        jButtonAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonAddActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButtonRemove)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 74, Short.MAX_VALUE)
                        .addComponent(jButtonAdd)))
                .addContainerGap())
        );

        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jButtonAdd, jButtonRemove});

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 181, Short.MAX_VALUE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButtonRemove)
                    .addComponent(jButtonAdd))
                .addContainerGap())
        );

        layout.linkSize(SwingConstants.VERTICAL, new Component[] {jButtonAdd, jButtonRemove});
    }

    /**
     * A new point built from the tree's root is added under the remembered plane, then selected by
     * its path from the root so the tree shows it and its card opens.
     */
    private void jButtonAddActionPerformed(ActionEvent evt) {
        if (calibrationPlaneNode == null) return;
        CalibrationPointNode p = new CalibrationPointNode((DefaultMutableTreeNode)mainCalibWindow.getCalibrationPanel().getTree().getModel().getRoot());
        CalibrationTreeContainer.getInstance().addNode(p, calibrationPlaneNode);

        TreePath path = new TreePath(CalibrationTreeContainer.getInstance().getTreeModel().getPathToRoot(p));
        mainCalibWindow.getCalibrationPanel().selectObject(path);
    }

    /**
     * The node to select next, its previous sibling or its parent, is computed while the node is
     * still in the tree and selected after removal; selections that are not a BasicTreeNode are
     * ignored.
     */
    private void jButtonRemoveActionPerformed(ActionEvent evt) {
        Object treeNode = mainCalibWindow.getCalibrationPanel().getLastSelected();
        if (treeNode instanceof BasicTreeNode) {
            TreeNode toBeSelected = mainCalibWindow.getCalibrationPanel().previousNode((TreeNode) treeNode);
            CalibrationTreeContainer.getInstance().removeNode((BasicTreeNode)treeNode);
            mainCalibWindow.getCalibrationPanel().setSelectedNode(toBeSelected);
        }
    }

    private JButton jButtonAdd;
    private JButton jButtonRemove;
    private JLabel jLabel1;

}
