/*
 * Tree view and side panel of the calibration feature: the left tree shows the shared
 * CalibrationTreeContainer model, and the right side is a tabbed panel with the node setup tab,
 * the calibration run tab and the kinematic parameters tab. setMainCalibration must be called
 * before enter, exit or any receive method, since it creates those tabs. Tree selections route
 * through valueChanged to the node tab, container change events refresh the save icon, and socket
 * callbacks forward log text and status codes to the run and parameter tabs. updateError writes
 * reported errors back into the tree's point nodes by matching index numbers.
 */
package com.ur.polyscope.calibration;

import com.ur.lang.react.Recipe;
import com.ur.monitor.Source;
import com.ur.polyscope.calibration.communication.ICalibPlaneSocketReceiveActionList;
import com.ur.polyscope.filemanager.FilePersistence;
import com.ur.swing.URFontFactory;
import com.ur.swing.WidgetFactory;
import com.ur.swing.extensible.ExtensionPoint;
import com.ur.swing.flippable.FlippableTabbedPanel;
import com.ur.util.logging.Log;

import gui.program.KinematicsCalibration;
import gui.tree.SidePlaceholders;
import gui.tree.TreePanel;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Start panel for the calibration feature.
 */
@Singleton
@ExtensionPoint("CalibrationTree")
public class CalibrationPanel extends TreePanel implements ICalibPlaneSocketReceiveActionList,
                                                           TreeSelectionListener,
                                                           CalibrationTreeListener {
    public static final String PLATES_SETUP_TREE = "platesSetupTree.CalibrationPanel";
    public static final String SAVE_ICON = "saveIcon.CalibrationPanel";

    private CalibrationNodeTab calibrationNodeTab;
    private DoCalibrationTab doCalibrationTab;
    private KinematicParametersTab kinematicParametersTab;

    private MainCalibration mainCalibWindow = null;
    private final FlippableTabbedPanel selectedNodeTabbedPanel = new FlippableTabbedPanel();

    private final FilePersistence filePersistence;

    private URFontFactory fontFactory;

    private Provider<KinematicsCalibration> kinematicsProvider;


    /**
     * The KinematicsCalibration provider is taken from the recipe's last provider and later handed
     * to the node tab; the tabs are not built here but in setMainCalibration.
     */
    @Inject
    public CalibrationPanel(FilePersistence filePersistence, WidgetFactory factory, SidePlaceholders placeholders, URFontFactory fontFactory, @Source(KinematicsCalibration.class) Recipe<KinematicsCalibration> calibrationRecipe) {
        super(factory, placeholders);
        this.filePersistence = filePersistence;
        this.fontFactory = fontFactory;
        kinematicsProvider = calibrationRecipe.lastProvider();
        addUpperToolbar();
    }

    /**
     * Builds the three tabs around the given MainCalibration, whose socket the run and parameter
     * tabs share. Their insertion order fixes the indexes used by setSelectedTab: 0 is the node
     * tab, 1 the run tab, 2 the parameters tab.
     */
    public void setMainCalibration(MainCalibration mainCalibration) {
        this.mainCalibWindow = mainCalibration;

        // Reuse the existing node tab if one was already created
        calibrationNodeTab = CalibrationNodeTab.getInstance() == null ? new CalibrationNodeTab(filePersistence, mainCalibWindow, fontFactory, kinematicsProvider) : CalibrationNodeTab.getInstance();

        doCalibrationTab = new DoCalibrationTab(mainCalibWindow, mainCalibWindow.getSocket(), this, fontFactory);

        kinematicParametersTab = new KinematicParametersTab(mainCalibWindow.getSocket(), this, fontFactory);

        selectedNodeTabbedPanel.addCardPanel(calibrationNodeTab, calibrationNodeTab.toString());
        selectedNodeTabbedPanel.addCardPanel(doCalibrationTab, doCalibrationTab.toString());
        selectedNodeTabbedPanel.addCardPanel(kinematicParametersTab, kinematicParametersTab.toString());
        selectedNodeTabbedPanel.setSelectedIndex(0);

        selectedNodeTabbedPanel.setCardParent(this);
        tree.addTreeSelectionListener(this);
        insertComponentIntoPlaceholderPanel(selectedNodeTabbedPanel);

        tree.setName(PLATES_SETUP_TREE);
        saveIcon.setName(SAVE_ICON);
    }

    /**
     * Without a container instance nothing is refreshed. Otherwise the tree is synced, this panel
     * registers for change events (removed again in exit), and the node tab is entered with the
     * selected node, or with the model root when nothing is selected.
     */
    public void enter(Object obj) {
        if (CalibrationTreeContainer.getInstance() == null) {
            Log.error("Error in Calibration Panel, no calibration tree instance");
            return;
        }

        update();

        CalibrationTreeContainer.getInstance().addSomethingChangedListener(this);
        Object selected = null;
        if (tree!=null) {
            if (tree.getSelectionPath()==null) {
                selected = CalibrationTreeContainer.getInstance().getTreeModel().getRoot();
            } else {
                selected = tree.getSelectionPath().getLastPathComponent();
            }
        }
        calibrationNodeTab.enter(selected);
    }

    /**
     * The model is replaced only when the container holds a different one, so an unchanged model
     * keeps its expansion and selection. With the root hidden, row 0 is the root's first child,
     * which becomes selected when nothing else is.
     */
    private void update() {
        if (tree.getModel() != CalibrationTreeContainer.getInstance().getTreeModel())
            tree.setModel(CalibrationTreeContainer.getInstance().getTreeModel());

        tree.setRootVisible(false);

        expandTree();

        if (tree.isSelectionEmpty())
            tree.setSelectionInterval(0, 0);

        updateSaveIcon();

        treeNameLabel.setText(CalibrationTreeContainer.getInstance().getName());
    }

    /**
     * Save is enabled exactly while the container reports unsaved changes.
     */
    public void updateSaveIcon() {
        if (CalibrationTreeContainer.getInstance().isSaved()) {
            setSaveEnabled(false);
        } else {
            setSaveEnabled(true);
        }
    }

    /**
     * The listener is detached only if the container still exists; always returns null.
     */
    public Object exit() {
        if (CalibrationTreeContainer.getInstance() != null)
            CalibrationTreeContainer.getInstance().removedSomethingChangedListener(this);
        selectedNodeTabbedPanel.exitActiveChild();
        return null;
    }

    public void receiveCalibrationLog(String status) {
        doCalibrationTab.addToCalibrationLog(status);
    }

    public void receiveCalibrationStatusCode(int status) {
        doCalibrationTab.updateStatusCode(status);
    }

    public void receiveParameterLog(String status) {
        kinematicParametersTab.addToCalibrationLog(status);
    }

    public Vector<Vector<String> > getSelectedParameters() {
        return calibrationNodeTab.getSelectedParameters();
    }

    public Vector<ProgramCorrespondencePointNode> getTestpoints() {
        return CalibrationTreeContainer.getInstance().getTestpoints();
    }

    public Vector<Vector<CalibrationPointNode> > getRelative3DPlane() {
        return CalibrationTreeContainer.getInstance().getRelative3DPlane();
    }

    /**
     * Builds the path from the model root down to the node; selecting it fires valueChanged, which
     * updates the node tab.
     */
    public void setSelectedNode(TreeNode selected) {
        TreePath path = new TreePath(CalibrationTreeContainer.getInstance().getTreeModel().getPathToRoot(selected));
        tree.setSelectionPath(path);
    }

    /**
     * Returns the sibling just before the node, or its parent when the node is the first child;
     * e.g. for children A, B, C, passing B gives A and passing A gives the parent. The node must
     * have a parent.
     */
    public TreeNode previousNode(TreeNode treeNode) {
        TreeNode selected = treeNode.getParent();
        int index = selected.getIndex(treeNode);
        if (index != 0) {
            selected = selected.getChildAt(index-1);
        }
        return selected;
    }

    /**
     * id and error are parallel arrays: error[i] is stored on the node whose index number equals
     * id[i]. Plate points are searched when the tree has any CalibrationPointNode, otherwise
     * program correspondence points; ids with no match are ignored. For example id {4} and error
     * {0.2} set error 0.2 on the point numbered 4.
     */
    public void updateError(int[] id, double[] error) {
        //This is done for both calibration points and program points
        if (CalibrationTreeContainer.getInstance().containAny(CalibrationPointNode.class)) {
            Vector<Vector<CalibrationPointNode>> nodes = CalibrationTreeContainer.getInstance().getRelative3DPlane();
            boolean nodeIsFound;
            for (int i=0; i < id.length; i++) {
                nodeIsFound = false;
                // The !nodeIsFound guard stops both inner loops at the first match, so with
                // duplicate index numbers only the earliest node is updated.
                for (int j=0; j < nodes.size() && !nodeIsFound; j++) {
                    for (int k=0; k < nodes.elementAt(j).size() && !nodeIsFound; k++) {
                        if (nodes.elementAt(j).elementAt(k).getIndexNumber().intValue() == id[i]) {
                            nodeIsFound = true;
                            nodes.elementAt(j).elementAt(k).error = error[i];
                        }
                    }
                }
            }
        } else if (CalibrationTreeContainer.getInstance().containAny(ProgramCorrespondencePointNode.class)) {
            Vector<ProgramCorrespondencePointNode> nodes = CalibrationTreeContainer.getInstance().getTestpoints();
            boolean nodeIsFound;
            for (int i=0; i < id.length; i++) {
                nodeIsFound = false;
                for (int k=0; k < nodes.size() && !nodeIsFound; k++) {
                    if (nodes.elementAt(k).indexNumber ==id[i]) {
                        nodeIsFound = true;
                        nodes.elementAt(k).error = error[i];
                    }
                }
            }
        }
    }

    protected void handleSaveIconMouseClicked(MouseEvent evt) {
        mainCalibWindow.saveCalibration();
    }

    protected void handleLoadIconMousePressed(MouseEvent evt) {
        mainCalibWindow.loadCalibration();
    }

    /**
     * Only BasicTreeNode selections update the right side: the node tab first picks its card, then
     * the tabbed panel flips to the node tab.
     */
    public void valueChanged(TreeSelectionEvent e) {
        if (e == null)         return;
        Object node = e.getPath().getLastPathComponent();
        if (node == null)         return;
        /* if the node is BasicTreeNode instance, then it is possible to update
         * the right panel. */
        if (node instanceof BasicTreeNode) {
            calibrationNodeTab.switchAccordingToCurrentNodeType(node);
            selectedNodeTabbedPanel.switchTo(CalibrationNodeTab.class, node);
        }
    }

    /**
     * A container change may alter the saved state, so the save icon is refreshed.
     */
    public void somethingChanged(CalibrationTreeEvent e) {
        updateSaveIcon();
    }

    /**
     * Returns null when there is no tree or no selection.
     */
    public Object getLastSelected() {
        if (tree == null || tree.getSelectionPath() == null)
            return null;
        return tree.getSelectionPath().getLastPathComponent();
    }

    /**
     * A changed selection fires valueChanged, which flips to the node tab, so the requested index
     * is applied afterwards to take effect.
     */
    public void setSelectedTab(int index) {
        tree.setSelectionPath(tree.getPathForRow(0));
        selectedNodeTabbedPanel.setSelectedIndex(index);
    }
}
