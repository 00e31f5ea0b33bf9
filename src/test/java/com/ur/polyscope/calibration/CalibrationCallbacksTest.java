/*
 * Calls the calibration panel's callbacks as the calibration process would and checks the tabs,
 * labels and tree nodes that result. The bundle starts once per class, so the tests share one
 * panel whose logs and table selections carry over from test to test, and each test opens the tree
 * it needs.
 */
package com.ur.polyscope.calibration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.BeforeClass;
import org.junit.Test;

public class CalibrationCallbacksTest {

    private static MainCalibration mainCalibration;
    private static CalibrationPanel panel;

    @BeforeClass
    public static void startBundle() throws Exception {
        mainCalibration = TestBundle.start();
        panel = mainCalibration.getCalibrationPanel();
    }

    private static String log(Class<? extends KinematicParametersTab> tab) {
        return TestBundle.find(TestBundle.find(panel, tab), JTextArea.class).getText();
    }

    /**
     * The node has no constructor taking an index, so the field is set directly; the error stays
     * 0.0.
     */
    private static ProgramCorrespondencePointNode testpoint(int index) {
        ProgramCorrespondencePointNode point = new ProgramCorrespondencePointNode();
        point.indexNumber = index;
        return point;
    }

    @Test
    public void theProcessReportsShowInTheirTabsInOrder() {
        panel.receiveCalibrationLog("first");
        panel.receiveCalibrationLog("second");
        panel.receiveCalibrationStatusCode(3);
        panel.receiveParameterLog("a = 1");
        // Only the two calibration lines reach this log; the status code goes to the label and the
        // parameter line to the other tab.
        assertEquals("first\nsecond\n", log(DoCalibrationTab.class));
        assertEquals("Status code: 3", TestBundle.named(panel, JLabel.class, DoCalibrationTab.STATUS).getText());
        assertEquals("a = 1\n", log(KinematicParametersTab.class));
    }

    @Test
    public void updateErrorRules() {
        // Position 2 stands twice and a test point shares index 1: calibration points come first,
        // only the first match is set and the unknown id 8 is skipped.
        DefaultMutableTreeNode root = TestBundle.twoPlates();
        ((DefaultMutableTreeNode) root.getChildAt(2)).add(new CalibrationPointNode(2, null, null, null, null));
        root.add(testpoint(1));
        TestBundle.open(mainCalibration, root);
        panel.updateError(new int[] {1, 2, 8, 3}, new double[] {0.1, 0.2, 0.8, 0.3});
        Vector<Vector<CalibrationPointNode>> plates = panel.getRelative3DPlane();
        // Plate 1 holds positions 1 and 2, and plate 2 holds position 3 followed by the added
        // second 2, so ids 1, 2 and 3 take 0.1, 0.2 and 0.3.
        assertEquals(0.1, plates.get(0).get(0).error, 0);
        assertEquals(0.2, plates.get(0).get(1).error, 0);
        assertEquals(0.3, plates.get(1).get(0).error, 0);
        assertEquals(0.0, plates.get(1).get(1).error, 0);
        assertEquals(0.0, panel.getTestpoints().get(0).error, 0);

        // Selecting the node shows its card, whose text carries the error just set.
        panel.setSelectedNode(plates.get(1).get(0));
        assertTrue(TestBundle.named(panel, JLabel.class, CalibrationPointCard.INFO).getText().contains("Error: 0.3"));

        // A tree of test points alone: id 5 matches the second test point, and test point 4 keeps
        // 0.0.
        DefaultMutableTreeNode testpoints = new DefaultMutableTreeNode();
        testpoints.add(testpoint(4));
        testpoints.add(testpoint(5));
        TestBundle.open(mainCalibration, testpoints);
        panel.updateError(new int[] {5}, new double[] {0.5});
        assertEquals(0.0, panel.getTestpoints().get(0).error, 0);
        assertEquals(0.5, panel.getTestpoints().get(1).error, 0);
    }

    @Test
    public void selectedParametersComeFromTheSettingsOfTheOpenTreesKind() {
        JTable jointReplacement = TestBundle.find(TestBundle.find(panel, CalibrationSettingsJointReplacementCard.class), JTable.class);
        JTable planeSurface = TestBundle.find(TestBundle.find(panel, CalibrationSettingsPlaneSurfaceCard.class), JTable.class);
        jointReplacement.setRowSelectionInterval(0, 0);
        jointReplacement.addRowSelectionInterval(2, 2);
        planeSurface.setRowSelectionInterval(5, 5);

        DefaultMutableTreeNode root = TestBundle.twoPlates();
        TestBundle.open(mainCalibration, root);
        // The open tree holds the plane-surface settings node, so that card answers with its
        // selected row 5, Wrist 3.
        assertEquals("[[Wrist 3]]", panel.getSelectedParameters().toString());
        // Added straight to the root without addNode, yet the answer changes to the
        // joint-replacement rows 0 and 2, so the card is picked when the method runs.
        root.add(new CalibrationSettingsJointReplacementNode());
        assertEquals("[[Base], [Elbow]]", panel.getSelectedParameters().toString());
        // A tree without either settings node gives an empty result, whatever rows are selected.
        TestBundle.open(mainCalibration, new DefaultMutableTreeNode());
        assertEquals(0, panel.getSelectedParameters().size());
    }
}
