/*
 * Tests the program-correction side of the bundle. A program built in memory is written with
 * FilePersistence into a per-test temporary folder, then loaded into a container node that sits
 * under an empty open calibration tree. The tests check the tree the load produces, its result
 * codes and where the program's installation is read from. They also check robot-pair labels, the
 * G3 and G5 panels, and the G5 access screen. The bundle and its injector are started once and
 * shared, while containerInOpenTree opens a new tree on each call.
 */
package com.ur.polyscope.calibration;

import static com.ur.polyscope.calibration.ProgramTransProgramContainerNode.LoadProgram.FAILED_TO_LOAD;
import static com.ur.polyscope.calibration.ProgramTransProgramContainerNode.LoadProgram.MISSING_KINEMATICS;
import static com.ur.polyscope.calibration.ProgramTransProgramContainerNode.LoadProgram.MISSING_KINEMATICS_CHECKSUM;
import static com.ur.polyscope.calibration.ProgramTransProgramContainerNode.LoadProgram.SUCCESS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.inject.Injector;
import com.ur.host.HostStart;
import com.ur.monitor.model.RobotIdentification;
import com.ur.polyscope.calibration.persistence.EventlessInstallationLoader;
import com.ur.polyscope.calibration.programcorrection.G3ProgramTransPanel;
import com.ur.polyscope.calibration.programcorrection.G5ProgramCorrectionAccessScreen;
import com.ur.polyscope.calibration.programcorrection.G5ProgramTransPanel;
import com.ur.polyscope.calibration.programcorrection.ProgramCorrectionAccessListener;
import com.ur.polyscope.calibration.programcorrection.ProgramTransPanel;
import com.ur.polyscope.calibration.programcorrection.ProgramTransSettingsAndOverviewTab;
import com.ur.polyscope.filemanager.FilePersistence;
import com.ur.polyscope.viewfacade.installation.InstallationStateListener;
import com.ur.polyscope.viewfacade.program.ProgramEventListener;
import com.ur.swing.flippable.FlippablePanel;
import com.ur.util.event.EventManager;

import gui.installation.RobotInstallation;
import gui.installation.services.LookupServiceFacade;
import gui.program.KinematicsCalibration;
import gui.program.MainProgram;
import gui.program.MotionDefiningNode;
import gui.program.ProgramMetaDataComponent;
import gui.program.ProgramRootNode;
import gui.program.ProgramRootNodeLoad;
import gui.program.calibration.KinematicDataComponent;
import gui.program.position.WaypointNode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static com.ur.polyscope.visualizer.viewfacade.PositionNodeType.FIXED;
import static com.ur.polyscope.visualizer.viewfacade.PositionNodeType.RELATIVE;

public class ProgramCorrectionTest {

    /**
     * Shared by every test; TestBundle.start runs once for the class.
     */
    private static MainCalibration mainCalibration;
    private static Injector injector;

    /**
     * Each test gets its own empty folder, so program and installation files never leak between
     * tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startBundle() throws Exception {
        mainCalibration = TestBundle.start();
        injector = TestBundle.injector;
    }

    /** A program made on this robot: MoveL with two fixed and one relative waypoint, MoveJ with a fixed one. */
    private File saveProgram(String name, File programDirectory, KinematicsCalibration kinematics) throws Exception {
        // MoveL stores poses and MoveJ stores joint angles; the loaded tree labels MoveJ's fixed
        // waypoint "Joint Angle Moves not supported".
        MotionDefiningNode moveL = new MotionDefiningNode("MoveL", MotionDefiningNode.PositionType.POSE);
        moveL.add(new WaypointNode("Waypoint_1", FIXED, moveL));
        moveL.add(new WaypointNode("Waypoint_2", FIXED, moveL));
        moveL.add(new WaypointNode("Waypoint_3", RELATIVE, moveL));
        MotionDefiningNode moveJ = new MotionDefiningNode("MoveJ", MotionDefiningNode.PositionType.JOINT_ANGLES);
        moveJ.add(new WaypointNode("Waypoint_4", FIXED, moveJ));
        MainProgram main = new MainProgram();
        main.add(moveL);
        main.add(moveJ);
        // The file is always written to the temporary folder's root. programDirectory is only what
        // the saved program records, which lets a test put the installation beside the file or in
        // that recorded folder.
        File file = new File(folder.getRoot(), name);
        // The installation name "default" matches the default.installation files the tests write.
        // HostStart.THIS_ROBOT is recorded as the robot the program was made on.
        new FilePersistence().save(file, new ProgramRootNode("pick", programDirectory, "default", main,
                new KinematicDataComponent(kinematics), new ProgramMetaDataComponent(HostStart.THIS_ROBOT)));
        return file;
    }

    /**
     * Each call makes an empty root the current tree and adds an injected container node under it,
     * so the node loads into an open tree.
     */
    private static ProgramTransProgramContainerNode containerInOpenTree() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode();
        TestBundle.open(mainCalibration, root);
        ProgramTransProgramContainerNode node = injector.getInstance(ProgramTransProgramContainerNode.class);
        CalibrationTreeContainer.getInstance().addNode(node, root);
        return node;
    }

    /**
     * Renders the node's text, then its children's renderings in brackets, recursively. For
     * example, a node P with a child A that has a leaf B gives "P [A [B]]"; a leaf gives just its
     * text.
     */
    private static String labels(TreeNode node) {
        List<String> children = new ArrayList<String>();
        for (int i = 0; i < node.getChildCount(); i++) {
            children.add(labels(node.getChildAt(i)));
        }
        return node + (children.isEmpty() ? "" : " " + children);
    }

    @Test
    public void aLoadedProgramFillsTheTreeBesideItsInstallation() throws Exception {
        // The installation sits in the folder root beside the program file. The program records
        // "moved" as its directory, and that folder is never created.
        new FilePersistence().save(folder.newFile("default.installation"), new RobotInstallation());
        File program = saveProgram("pick.urp", new File(folder.getRoot(), "moved"), new KinematicsCalibration(42));
        ProgramTransProgramContainerNode node = containerInOpenTree();

        assertEquals(SUCCESS, node.loadProgram(program));
        // Both motion nodes and the relative waypoint are labelled "Not a fixed waypoint". MoveL's
        // fixed waypoints keep their names.
        assertEquals("P:pick [Not a fixed waypoint [Waypoint_1, Waypoint_2, Not a fixed waypoint],"
                + " Not a fixed waypoint [Joint Angle Moves not supported]]", labels(node));
        // Child 1 of the first group is Waypoint_2's pair node. It carries the kinematics saved
        // with the program, so its checksum is 42.
        assertEquals(Integer.valueOf(42), ((ProgramTransKeyPairNode) node.getChildAt(0).getChildAt(1)).kinematics.getJointChecksum());
        assertEquals("default", node.getPlaceName());
        assertNotNull(node.getRobotInstallation());
        // The node holds an installation read from the file, not the one HostStart registered with
        // LookupServiceFacade.
        assertNotSame(LookupServiceFacade.get(RobotInstallation.class), node.getRobotInstallation());
        // Only the serial recorded at save time, that of THIS_ROBOT, counts as this robot.
        assertTrue(node.isProgramForThisRobot(new RobotIdentification("20235500001")));
        assertFalse(node.isProgramForThisRobot(new RobotIdentification("20235500002")));
    }

    @Test
    public void loadProgramResults() throws Exception {
        File programDirectory = folder.newFolder("programs");
        // No kinematics gives MISSING_KINEMATICS. A calibration without a checksum gives
        // MISSING_KINEMATICS_CHECKSUM. A file that does not exist gives FAILED_TO_LOAD.
        assertEquals(MISSING_KINEMATICS, containerInOpenTree().loadProgram(saveProgram("a.urp", programDirectory, null)));
        assertEquals(MISSING_KINEMATICS_CHECKSUM, containerInOpenTree().loadProgram(saveProgram("b.urp", programDirectory, new KinematicsCalibration(null))));
        assertEquals(FAILED_TO_LOAD, containerInOpenTree().loadProgram(new File(programDirectory, "missing.urp")));
        // Built by hand with a check that rejects every program and a supplier of
        // HostStart.CURRENT_CALIBRATION. An otherwise valid program must then fail and add no
        // children.
        ProgramTransProgramContainerNode refusing = new ProgramTransProgramContainerNode(injector.getInstance(EventlessInstallationLoader.class),
                injector.getInstance(ProgramTransPanel.class), (program, calibration) -> false, () -> HostStart.CURRENT_CALIBRATION);
        assertEquals(FAILED_TO_LOAD, refusing.loadProgram(saveProgram("c.urp", programDirectory, new KinematicsCalibration(1))));
        assertEquals(0, refusing.getChildCount());
    }

    @Test
    public void theInstallationComesFromTheProgramsFolderFirstElseTheLookupService() throws Exception {
        EventlessInstallationLoader loader = injector.getInstance(EventlessInstallationLoader.class);
        File programDirectory = folder.newFolder("programs");
        File program = saveProgram("pick.urp", programDirectory, new KinematicsCalibration(1));
        RobotInstallation lookedUp = LookupServiceFacade.get(RobotInstallation.class);
        // Neither the folder root nor the program directory holds an installation yet, so the
        // lookup service's own instance comes back.
        assertSame(lookedUp, loader.loadRobotInstallation(program, ProgramRootNodeLoad.deserializeProgram(program)));

        // Saving an installation into the recorded program directory makes the loader return a
        // newly read installation instead.
        new FilePersistence().save(new File(programDirectory, "default.installation"), new RobotInstallation());
        assertNotSame(lookedUp, loader.loadRobotInstallation(program, ProgramRootNodeLoad.deserializeProgram(program)));
        EventManager eventManager = injector.getInstance(EventManager.class);
        // After loading, neither listener type may be left vetoed on the shared event manager.
        assertFalse(eventManager.isVetoed(InstallationStateListener.class));
        assertFalse(eventManager.isVetoed(ProgramEventListener.class));
    }

    @Test
    public void robotPairLabels() {
        RobotIdentification robot = new RobotIdentification("20235500001");
        // When the two serials match, the label reads "Older revision to this robot". With serial
        // "7" as the second robot, it names the first robot's serial instead: "SN: 20235500001
        // robot to this robot".
        assertEquals("Older revision to this robot", new ProgramTransOverviewRobotPairNode(1, robot, 2, new RobotIdentification("20235500001")).toString());
        assertEquals("SN: 20235500001 robot to this robot", new ProgramTransOverviewRobotPairNode(1, robot, 2, new RobotIdentification("7")).toString());
    }

    @Test
    public void theG3ScreenExitsTheOpenTreeAndOnlyItAddsItselfAsACard() {
        // TestBundle.open always titles the container "plates", which the info label repeats.
        TestBundle.open(mainCalibration, TestBundle.twoPlates());
        G3ProgramTransPanel g3 = injector.getInstance(G3ProgramTransPanel.class);
        JLabel info = TestBundle.named(g3, JLabel.class, ProgramTransSettingsAndOverviewTab.INFO);
        assertEquals("Calibration tree: plates", info.getText());
        // The button text is matched exactly, spaces included.
        TestBundle.find(g3, JButton.class, button -> " Exit ".equals(button.getText())).doClick();
        // Exit clears both the current container and the panel's tree model root, and the info
        // label reports that no tree is open.
        assertNull(CalibrationTreeContainer.getInstance());
        assertNull(mainCalibration.getCalibrationPanel().getTree().getModel().getRoot());
        assertEquals("No calibration tree is open", info.getText());

        FlippablePanel flippablePanel = new FlippablePanel();
        injector.getInstance(G5ProgramTransPanel.class).addTo(flippablePanel);
        // The G5 panel adds nothing to the flippable panel, while the G3 panel adds itself as the
        // first component.
        assertEquals(0, flippablePanel.getComponentCount());
        g3.addTo(flippablePanel);
        assertSame(g3, flippablePanel.getComponent(0));
    }

    @Test
    public void theG5AccessScreenFlipsAndTellsEveryListener() {
        // The method reference and the lambda are two distinct objects, so the set keeps both
        // listeners.
        List<Boolean> told = new ArrayList<Boolean>();
        Set<ProgramCorrectionAccessListener> listeners = new HashSet<ProgramCorrectionAccessListener>(Arrays.asList(
                told::add, enabled -> told.add(enabled)));
        G5ProgramCorrectionAccessScreen screen = new G5ProgramCorrectionAccessScreen(listeners);
        // Each click flips the access state and tells both listeners. The first click tells them
        // true and the second false, so the list is [true, true, false, false] whatever order the
        // set uses.
        screen.actionPerformed(null);
        screen.actionPerformed(null);
        assertEquals(Arrays.asList(true, true, false, false), told);
    }
}
