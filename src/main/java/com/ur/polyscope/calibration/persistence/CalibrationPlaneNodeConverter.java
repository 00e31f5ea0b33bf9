/*
 * Rebuilds a calibration plane from persisted data written under legacy class names. unmarshal
 * walks the plane's child elements: a tree-node element yields the point list through
 * loadDefaultMutableTreeNodeFeature, and the legacy plane element yields the plane id. Each
 * moveToChildNode is paired with a moveToParentNode, so the reader ends at the level where it
 * began. getClassAliases lets the legacy plane name resolve to this class when reading.
 */
package com.ur.polyscope.calibration.persistence;

import com.ur.polyscope.calibration.CalibrationPlaneNode;
import com.ur.polyscope.calibration.CalibrationPointNode;
import com.ur.view.polyscope.persistence.ConversionStrategyTemplate;
import com.ur.view.polyscope.persistence.PersistReader;
import com.ur.view.polyscope.persistence.PersistWriter;

import java.util.Collections;
import java.util.Map;
import java.util.Vector;

public class CalibrationPlaneNodeConverter extends ConversionStrategyTemplate<CalibrationPlaneNode> {

    public CalibrationPlaneNodeConverter() {
        super(CalibrationPlaneNode.class);
    }

    @Override
    public void marshal(CalibrationPlaneNode toMarshal, PersistWriter writer) {
    }

    @Override
    public CalibrationPlaneNode unmarshal(PersistReader reader) {
        Vector<CalibrationPointNode> points = new Vector<CalibrationPointNode>();
        // Stays 0 when no legacy plane element is present, so the plane is then built with id 0.
        int myId = 0;
        while (reader.hasMoreNodes()) {
            reader.moveToChildNode();

            // The point list sits one level below this element, inside an element named children.
            if (reader.isNode("javax.swing.tree.DefaultMutableTreeNode")) {
                reader.moveToChildNode();
                loadDefaultMutableTreeNodeFeature(points, reader);
                reader.moveToParentNode();
            }

            else if (reader.isNode("gui.program.calibration.CalibrationPlaneNode")) {
                // The id value lies two levels below the plane element, so the reader descends
                // twice and must climb back twice before the outer step out.
                reader.moveToChildNode();
                reader.moveToChildNode();
                myId = reader.getIntegerValue();
                reader.moveToParentNode();
                reader.moveToParentNode();
            }

            // Leaves the child entered at the top of the loop; without it the next hasMoreNodes
            // would test the wrong level.
            reader.moveToParentNode();
        }

        return new CalibrationPlaneNode(myId, points);
    }

    @Override
    public Map<String, Class<? extends CalibrationPlaneNode>> getClassAliases(boolean forMarshalling) {
        if (forMarshalling) {
            return super.getClassAliases(forMarshalling);
        } else {
            // The legacy name maps to this class only for reading; when marshalling, the parent's
            // aliases apply.
            return Collections.singletonMap("gui.program.calibration.CalibrationPlaneNode", CalibrationPlaneNode.class);
        }
    }

    /**
     * Appends to result instead of returning a list. Only an element named children contributes,
     * and any other sibling is stepped over.
     */
    private void loadDefaultMutableTreeNodeFeature(Vector<CalibrationPointNode> result, PersistReader reader) {
        while (reader.hasMoreNodes()) {
            reader.moveToChildNode();

            if (reader.isNode("children")) {
                while (reader.hasMoreNodes()) {
                    reader.moveToChildNode();
                    // Each entry is converted as a CalibrationPointNode, so points are added in
                    // the order they are stored.
                    result.add(reader.convertContainedValue(CalibrationPointNode.class));
                    reader.moveToParentNode();
                }
            }
            reader.moveToParentNode();
        }
    }
}
