/*
 * Holds the open calibration tree in a Swing tree model, with one process-wide current container
 * set and read through static methods. addNode and removeNode change the tree through the model,
 * so tree views are told, then clear the saved flag and send each listener a new event; only
 * setSaved sets the flag again. The lookups walk the whole tree in preorder and keep the nodes of
 * the given type.
 */
package com.ur.polyscope.calibration;

import com.ur.util.CollectionUtils;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

/**
 * The open calibration tree. It is saved when just loaded or saved, and not after any change.
 */
public class CalibrationTreeContainer {

    /**
     * Null until setInstance runs, and setInstance(null) empties it again, so getInstance may
     * return null.
     */
    private static CalibrationTreeContainer instance = null;

    private final String name;
    private final DefaultTreeModel treeModel;
    private boolean saved = true;
    /**
     * Copy-on-write lets a listener add or remove listeners during notification, which iterates
     * over a snapshot.
     */
    private final List<CalibrationTreeListener> listeners = new CopyOnWriteArrayList<CalibrationTreeListener>();

    public CalibrationTreeContainer(String name, DefaultMutableTreeNode root) {
        this.name = name;
        this.treeModel = new DefaultTreeModel(root);
    }

    public static CalibrationTreeContainer getInstance() {
        return instance;
    }

    public static void setInstance(CalibrationTreeContainer container) {
        instance = container;
    }

    public DefaultTreeModel getTreeModel() {
        return treeModel;
    }

    public String getName() {
        return name;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved() {
        saved = true;
    }

    public void addSomethingChangedListener(CalibrationTreeListener listener) {
        listeners.add(listener);
    }

    public void removedSomethingChangedListener(CalibrationTreeListener listener) {
        listeners.remove(listener);
    }

    public void addNode(MutableTreeNode node, MutableTreeNode parent) {
        // Appends the node as the last child: a parent with two children gets it at index 2.
        treeModel.insertNodeInto(node, parent, parent.getChildCount());
        somethingChanged();
    }

    public void removeNode(MutableTreeNode node) {
        // DefaultTreeModel throws for a node without a parent, such as the root, before the flag
        // or the listeners are touched.
        treeModel.removeNodeFromParent(node);
        somethingChanged();
    }

    private void somethingChanged() {
        // Cleared first, so the listeners already see the tree as unsaved.
        saved = false;
        for (CalibrationTreeListener listener : listeners) {
            listener.somethingChanged(new CalibrationTreeEvent(this));
        }
    }

    public boolean containAny(Class<?> type) {
        return !nodes(type).isEmpty();
    }

    /**
     * The positions of each plate, plates in tree order.
     */
    public Vector<Vector<CalibrationPointNode>> getRelative3DPlane() {
        Vector<Vector<CalibrationPointNode>> planes = new Vector<Vector<CalibrationPointNode>>();
        // Only a plate's direct children that are positions count; a plate without positions gives
        // an empty inner vector.
        for (CalibrationPlaneNode plane : nodes(CalibrationPlaneNode.class)) {
            planes.add(new Vector<CalibrationPointNode>(CollectionUtils.filter(plane.children(), CalibrationPointNode.class)));
        }
        return planes;
    }

    public Vector<ProgramCorrespondencePointNode> getTestpoints() {
        return nodes(ProgramCorrespondencePointNode.class);
    }

    /**
     * The nodes of the given type, in tree order.
     */
    private <T> Vector<T> nodes(Class<T> type) {
        return new Vector<T>(CollectionUtils.filter(((DefaultMutableTreeNode) treeModel.getRoot()).preorderEnumeration(), type));
    }
}
