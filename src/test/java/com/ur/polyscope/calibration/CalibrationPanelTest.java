/*
 * Exercises the calibration panel against a freshly opened two-plate tree. The bundle and its
 * panel are started once for the whole class, so panel state carries over between tests, while the
 * tree and its container are rebuilt before each test. Each test drives the panel through
 * selection, the named buttons on its cards or the container, then checks the selected node, the
 * visible card, the tree's shape or the save icon.
 */
package com.ur.polyscope.calibration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ur.swing.flippable.FlippableTabbedPanel;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class CalibrationPanelTest {

    /**
     * Static because startBundle runs once per class; every test shares this panel.
     */
    private static MainCalibration mainCalibration;
    private static CalibrationPanel panel;
    /**
     * Replaced before every test by openTwoPlates, so edits made by one test never reach another.
     */
    private DefaultMutableTreeNode root;
    private CalibrationTreeContainer container;

    @BeforeClass
    public static void startBundle() throws Exception {
        mainCalibration = TestBundle.start();
        panel = mainCalibration.getCalibrationPanel();
    }

    @Before
    public void openTwoPlates() {
        root = TestBundle.twoPlates();
        container = TestBundle.open(mainCalibration, root);
    }

    /**
     * Walks child indices down from the root: node() is the root, node(1) is plate 1 and node(2,
     * 0) is plate 2's only position. Each call walks the current tree, so after a removal the same
     * path can lead to a different node.
     */
    private DefaultMutableTreeNode node(int... path) {
        DefaultMutableTreeNode node = root;
        for (int index : path) {
            node = (DefaultMutableTreeNode) node.getChildAt(index);
        }
        return node;
    }

    /**
     * Looked up by name on every call, so an assertion sees the label as it is at that moment.
     */
    private JLabel saveIcon() {
        return TestBundle.named(panel, JLabel.class, CalibrationPanel.SAVE_ICON);
    }

    @Test
    public void enterShowsTheOpenTreeAndTheSelectedNodesCard() {
        assertFalse(panel.getTree().isRootVisible());
        // Six rows means both plates are expanded: the settings node, plate 1 with positions 1 and
        // 2, and plate 2 with position 3. The hidden root is not counted.
        assertEquals(6, panel.getTree().getRowCount());
        assertNotNull(TestBundle.find(panel, JLabel.class, label -> "plates".equals(label.getText())));
        // The first child, the plane-surface settings node, starts selected, so its settings card
        // is the one shown.
        assertSame(node(0), panel.getLastSelected());
        assertTrue(TestBundle.find(panel, CalibrationSettingsPlaneSurfaceCard.class).isVisible());

        panel.setSelectedNode(node(1));
        assertTrue(TestBundle.find(panel, CalibrationPlaneCard.class).isVisible());

        panel.setSelectedNode(node(2, 0));
        assertTrue(TestBundle.find(panel, CalibrationPointCard.class).isVisible());
        String info = TestBundle.named(panel, JLabel.class, CalibrationPointCard.INFO).getText();
        // Position 3 reports tool position (3.0, 0.0, 0.0) because TestBundle.plate places each
        // point at (index, 0, 0).
        assertTrue(info, info.contains("Position: 3") && info.contains("Tool position: (3.0, 0.0, 0.0)") && info.contains("Error: 0.0"));
    }

    @Test
    public void addNewPositionAppendsTheNextIndexToThePlateAndSelectsIt() {
        panel.setSelectedNode(node(1));
        TestBundle.named(panel, JButton.class, CalibrationPlaneCard.ADD_PLANE).doClick();

        // The new position is 4, not 3, although plate 1 holds only positions 1 and 2. The next
        // index is one above the largest index anywhere in the tree, and position 3 sits on plate
        // 2.
        assertEquals(3, node(1).getChildCount());
        assertEquals("Position: 4", node(1, 2).toString());
        assertSame(node(1, 2), panel.getLastSelected());
        assertTrue(TestBundle.find(panel, CalibrationPointCard.class).isVisible());
    }

    @Test
    public void removeThisPlateRemovesTheSelectedNodeAndSelectsTheOneBefore() {
        DefaultMutableTreeNode plate2 = node(2);
        panel.setSelectedNode(plate2);
        TestBundle.named(panel, JButton.class, CalibrationPlaneCard.REMOVE_PLANE).doClick();

        assertEquals(2, root.getChildCount());
        assertFalse(root.isNodeChild(plate2));
        // Plate 2 was at child index 2, so the node before it is plate 1 at index 1.
        assertSame(node(1), panel.getLastSelected());
    }

    @Test
    public void theSaveIconFollowsTheTreeUntilExit() {
        assertFalse(saveIcon().isEnabled());
        // A change made through the container must enable the save icon.
        container.addNode(new CalibrationPointNode(root), node(1));
        assertTrue(saveIcon().isEnabled());

        // Opening another tree makes it the current container, and the icon starts disabled again.
        TestBundle.open(mainCalibration, TestBundle.twoPlates());
        assertFalse(saveIcon().isEnabled());
        panel.exit();
        // After exit, a change made through whatever container is current must leave the icon
        // disabled.
        CalibrationTreeContainer.getInstance().removeNode(node(1));
        assertFalse(saveIcon().isEnabled());
    }

    @Test
    public void setSelectedTabSelectsTheFirstRowThenTheTab() {
        panel.setSelectedNode(node(2));
        // Choosing a tab also moves the selection back to the first row, here the settings node,
        // even though plate 2 was selected.
        panel.setSelectedTab(2);
        assertSame(node(0), panel.getLastSelected());
        assertEquals(2, TestBundle.find(panel, FlippableTabbedPanel.class).getSelectedIndex());
    }

    @Test
    public void treeRules() {
        // Positions 1, 2, 3 and 9 over plates 1 and 2: one above the largest of each.
        node(2).add(new CalibrationPointNode(9, null, null, null, null));
        // Adding position 9 to plate 2 makes 9 the largest index, so a new point gets 10. The
        // plate ids are 1 and 2, so a new plate gets 3.
        assertEquals(Integer.valueOf(10), new CalibrationPointNode(root).getIndexNumber());
        assertEquals(Integer.valueOf(3), new CalibrationPlaneNode(root).getId());

        // The first child's previous node is the root itself; plate 2's previous node is plate 1.
        assertSame(root, panel.previousNode(node(0)));
        assertSame(node(1), panel.previousNode(node(2)));

        // A freshly opened container counts as saved, and removing a node clears that flag.
        assertTrue(container.isSaved());
        container.removeNode(node(2));
        assertFalse(container.isSaved());
    }
}
