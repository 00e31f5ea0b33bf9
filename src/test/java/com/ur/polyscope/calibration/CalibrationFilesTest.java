/*
 * Checks that MainCalibration saves and loads calibration trees through the real converters, with
 * the file persistence replaced by ChosenFile so that no dialog opens. Each test sets FILES.chosen
 * to the file the user would pick, or to null to cancel, before calling loadCalibration or
 * saveCalibration, and writes its files into a temporary folder. The tests cover a round trip, a
 * file written out by hand and how the converters treat missing parts.
 */
package com.ur.polyscope.calibration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ur.polyscope.calibration.persistence.CalibrationPlaneNodeConverter;
import com.ur.polyscope.calibration.persistence.CalibrationPointNodeConverter;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.FilePersistence;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import javax.swing.JLabel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.vecmath.Point3d;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CalibrationFilesTest {

    /** The host's file persistence, with the user's file choice given by the test. */
    static class ChosenFile extends FilePersistence {
        /**
         * Shared by all tests through the static FILES, so each test sets it before it loads or
         * saves.
         */
        File chosen;

        public File chooseFile(FileManagerConfiguration configuration, boolean save) {
            return chosen;
        }
    }

    private static final ChosenFile FILES = new ChosenFile();
    private static MainCalibration mainCalibration;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startBundle() throws Exception {
        // Binding FILES makes MainCalibration receive this instance.
        mainCalibration = TestBundle.start(binder -> binder.bind(FilePersistence.class).toInstance(FILES));
    }

    private static DefaultMutableTreeNode openRoot() {
        return (DefaultMutableTreeNode) CalibrationTreeContainer.getInstance().getTreeModel().getRoot();
    }

    private File write(String name, String xml) throws IOException {
        File file = folder.newFile(name);
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private Object read(String xml) throws IOException {
        // TemporaryFolder.newFile refuses an existing name, so the time stamp gives each read its
        // own file.
        return FILES.load(write("part" + System.nanoTime(), xml), new CalibrationPlaneNodeConverter(), new CalibrationPointNodeConverter());
    }

    @Test
    public void aSavedTreeLoadsBackTheSame() throws Exception {
        CalibrationTreeContainer container = TestBundle.open(mainCalibration, TestBundle.twoPlates());
        // The new position gets number 4, one above the tree's 3, and addNode marks the tree
        // unsaved.
        container.addNode(new CalibrationPointNode(openRoot()), (CalibrationPlaneNode) openRoot().getChildAt(2));
        JLabel saveIcon = TestBundle.named(mainCalibration.getCalibrationPanel(), JLabel.class, CalibrationPanel.SAVE_ICON);
        // The save icon is enabled while the tree has unsaved changes.
        assertTrue(saveIcon.isEnabled());
        FILES.chosen = new File(folder.getRoot(), "saved.calib");
        mainCalibration.saveCalibration();
        assertTrue(container.isSaved());
        assertFalse(saveIcon.isEnabled());

        // With the instance cleared, the lookups after loadCalibration can only see a container
        // that it created.
        CalibrationTreeContainer.setInstance(null);
        mainCalibration.loadCalibration();
        assertEquals("saved.calib", CalibrationTreeContainer.getInstance().getName());
        DefaultMutableTreeNode root = openRoot();
        // Loading also gives the panel's tree the new root.
        assertSame(root, mainCalibration.getCalibrationPanel().getTree().getModel().getRoot());
        assertEquals("[Plane surface settings, Plate: 1, Plate: 2]", Collections.list(root.children()).toString());
        CalibrationPlaneNode plate2 = (CalibrationPlaneNode) root.getChildAt(2);
        assertEquals("[Position: 3, Position: 4]", Collections.list(plate2.children()).toString());
        assertEquals(new Point3d(3, 0, 0), ((CalibrationPointNode) plate2.getChildAt(0)).toolPosition);
        // A loaded position's parent is its plate.
        assertSame(plate2, plate2.getChildAt(0).getParent());

        // removeNode works only because the plate has a parent, which loadCalibration's loop sets;
        // a parentless node would make the model throw.
        CalibrationTreeContainer.getInstance().removeNode(plate2);
        assertEquals(2, root.getChildCount());
    }

    @Test
    public void aStoredFileReadsThroughTheConvertersAndCancelChangesNothing() throws Exception {
        // One plate with id 7 holds positions 5 and 2. Position 5 carries an axis angle and one
        // joint position, and position 2 has only its number. The element names use another
        // package, yet the converters still read them as this package's nodes.
        FILES.chosen = write("stored.calib", "<javax.swing.tree.DefaultMutableTreeNode serialization='custom'>"
                + "<javax.swing.tree.DefaultMutableTreeNode><default><allowsChildren>true</allowsChildren><children>"
                + "<gui.program.calibration.CalibrationPlaneNode serialization='custom'>"
                + "<javax.swing.tree.DefaultMutableTreeNode><default><children>"
                + point(5, "<toolAxisAngle><x>0.1</x><y>0.2</y><z>0.3</z></toolAxisAngle>"
                        + "<jointPositionVector><positions><double>1.5</double></positions></jointPositionVector>")
                + point(2, "") + "</children></default></javax.swing.tree.DefaultMutableTreeNode>"
                + "<gui.program.calibration.CalibrationPlaneNode><default><myId>7</myId></default></gui.program.calibration.CalibrationPlaneNode>"
                + "</gui.program.calibration.CalibrationPlaneNode>"
                + "</children></default><object-array/></javax.swing.tree.DefaultMutableTreeNode></javax.swing.tree.DefaultMutableTreeNode>");
        mainCalibration.loadCalibration();
        CalibrationTreeContainer loaded = CalibrationTreeContainer.getInstance();
        CalibrationPlaneNode plate = (CalibrationPlaneNode) openRoot().getChildAt(0);
        assertEquals(Integer.valueOf(7), plate.getId());
        // Children keep the order of the file and are not sorted by number.
        assertEquals("[Position: 5, Position: 2]", Collections.list(plate.children()).toString());
        CalibrationPointNode point = (CalibrationPointNode) plate.getChildAt(0);
        assertEquals(new Point3d(0.1, 0.2, 0.3), point.toolAxisAngle);
        assertEquals("[1.5]", point.jointPositionVector.toString());
        assertSame(openRoot(), plate.getParent());

        // A null choice acts as a cancel, so the same container stays open.
        FILES.chosen = null;
        mainCalibration.loadCalibration();
        assertSame(loaded, CalibrationTreeContainer.getInstance());
    }

    /**
     * Builds a position element with the given number and the extra field elements inside its
     * default block.
     */
    private static String point(int index, String fields) {
        return "<gui.program.calibration.CalibrationPointNode serialization='custom'><gui.program.calibration.CalibrationPointNode><default>"
                + "<indexNumber>" + index + "</indexNumber>" + fields
                + "</default></gui.program.calibration.CalibrationPointNode></gui.program.calibration.CalibrationPointNode>";
    }

    @Test
    public void converterRules() throws Exception {
        // A plate element without content reads with id 0 and no children.
        CalibrationPlaneNode noId = (CalibrationPlaneNode) read("<gui.program.calibration.CalibrationPlaneNode/>");
        assertEquals(Integer.valueOf(0), noId.getId());
        assertEquals(0, noId.getChildCount());

        // A position element without the default block reads as null.
        assertNull(read("<gui.program.calibration.CalibrationPointNode><other/></gui.program.calibration.CalibrationPointNode>"));

        // An empty default block gives number 0 and null for every pose field.
        CalibrationPointNode bare = (CalibrationPointNode) read("<gui.program.calibration.CalibrationPointNode>"
                + "<gui.program.calibration.CalibrationPointNode><default/></gui.program.calibration.CalibrationPointNode>"
                + "</gui.program.calibration.CalibrationPointNode>");
        assertEquals(Integer.valueOf(0), bare.getIndexNumber());
        assertNull(bare.toolAxisAngle);
        assertNull(bare.toolPosition);
        assertNull(bare.toolOffset);
        assertNull(bare.jointPositionVector);
    }
}
