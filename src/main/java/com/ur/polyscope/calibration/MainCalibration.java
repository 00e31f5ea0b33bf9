package com.ur.polyscope.calibration;

import com.ur.polyscope.calibration.communication.CalibPlaneSocket;
import com.ur.polyscope.calibration.filemanager.CalibrationFileManagerConfiguration;
import com.ur.polyscope.calibration.persistence.CalibrationPlaneNodeConverter;
import com.ur.polyscope.calibration.persistence.CalibrationPointNodeConverter;
import com.ur.polyscope.filemanager.FilePersistence;
import com.ur.util.logging.Log;

import java.io.File;
import java.util.Enumeration;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

/**
 * Joins the calibration panel, its socket and the calibration files.
 */
@Singleton
public class MainCalibration {

    private final CalibrationPanel calibrationPanel;
    private final FilePersistence filePersistence;
    private final CalibPlaneSocket socket;

    @Inject
    public MainCalibration(CalibrationPanel calibrationPanel, FilePersistence filePersistence) {
        this.calibrationPanel = calibrationPanel;
        this.filePersistence = filePersistence;
        this.socket = new CalibPlaneSocket(calibrationPanel);
        calibrationPanel.setMainCalibration(this);
    }

    public CalibPlaneSocket getSocket() {
        return socket;
    }

    public CalibrationPanel getCalibrationPanel() {
        return calibrationPanel;
    }

    /**
     * The file the user picks becomes the open tree, named after the file. Cancelling changes nothing.
     */
    public void loadCalibration() {
        File file = filePersistence.chooseFile(new CalibrationFileManagerConfiguration("Load calibration"), false);
        if (file == null) {
            return;
        }
        try {
            DefaultMutableTreeNode root = (DefaultMutableTreeNode) filePersistence.load(file,
                    new CalibrationPlaneNodeConverter(), new CalibrationPointNodeConverter());
            // The converters read no parent, so the plates get theirs here.
            for (Enumeration<?> e = root.children(); e.hasMoreElements();) {
                ((MutableTreeNode) e.nextElement()).setParent(root);
            }
            // Exits while the old tree is still open, so the panel stops listening to it.
            calibrationPanel.exit();
            CalibrationTreeContainer.setInstance(new CalibrationTreeContainer(file.getName(), root));
            calibrationPanel.enter(null);
        } catch (RuntimeException e) {
            Log.error("Could not load calibration file: " + file, e);
        }
    }

    /**
     * Writes the open tree to the file the user picks, in the form that loadCalibration reads.
     */
    public void saveCalibration() {
        CalibrationTreeContainer container = CalibrationTreeContainer.getInstance();
        if (container == null) {
            return;
        }
        File file = filePersistence.chooseFile(new CalibrationFileManagerConfiguration("Save calibration"), true);
        if (file == null) {
            return;
        }
        try {
            filePersistence.save(file, container.getTreeModel().getRoot(),
                    new CalibrationPlaneNodeConverter(), new CalibrationPointNodeConverter());
            container.setSaved();
            calibrationPanel.updateSaveIcon();
        } catch (Exception e) {
            Log.error("Could not save calibration file: " + file, e);
        }
    }

    /**
     * The calibration panel shows the open tree, or an empty tree when none is open.
     */
    public void update() {
        calibrationPanel.exit();
        if (CalibrationTreeContainer.getInstance() == null) {
            calibrationPanel.getTree().setModel(new DefaultTreeModel(null));
            calibrationPanel.setSaveEnabled(false);
        } else {
            calibrationPanel.enter(null);
        }
    }
}
