package com.ur.polyscope.calibration;

import com.ur.swing.CardPanel;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Settings card of a plane-surface calibration: one row a joint, the selected rows being the
 * parameters to calibrate.
 */
public class CalibrationSettingsPlaneSurfaceCard extends CardPanel {

    private static final String[] JOINTS = {"Base", "Shoulder", "Elbow", "Wrist 1", "Wrist 2", "Wrist 3"};

    private final DefaultTableModel parameters = new DefaultTableModel(new Object[] {"Joint"}, 0) {
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable table = new JTable(parameters);

    public CalibrationSettingsPlaneSurfaceCard(MainCalibration mainCalibWindow) {
        for (String joint : JOINTS) {
            parameters.addRow(new Vector<String>(Collections.singleton(joint)));
        }
        setLayout(new BorderLayout());
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public void updateCard(Object obj) {
        enter(obj);
    }

    /**
     * The rows the user selected, in table order; none selected gives an empty vector.
     */
    public Vector<Vector<String>> getSelectedParameters() {
        Vector<Vector<String>> selected = new Vector<Vector<String>>();
        for (int row : table.getSelectedRows()) {
            selected.add(new Vector<String>(Arrays.asList((String) parameters.getValueAt(row, 0))));
        }
        return selected;
    }
}
