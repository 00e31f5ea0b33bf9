/*
 * Rebuilds one calibration point from persisted data stored under a legacy class name. unmarshal
 * looks among the child elements for the one carrying that name and passes its contents to
 * loadCalibrationPoint. loadCalibrationPoint reads the index, tool axis-angle, tool position, tool
 * offset and joint vector from named fields and builds the point from them. getClassAliases maps
 * the legacy name to this class when reading, so old files resolve here.
 */
package com.ur.polyscope.calibration.persistence;

import com.ur.monitor.model.JointPositionVector;
import com.ur.polyscope.calibration.CalibrationPointNode;
import com.ur.view.polyscope.persistence.ConversionStrategyTemplate;
import com.ur.view.polyscope.persistence.PersistReader;
import com.ur.view.polyscope.persistence.PersistWriter;

import java.util.Collections;
import java.util.Map;

import javax.vecmath.Point3d;

public class CalibrationPointNodeConverter extends ConversionStrategyTemplate<CalibrationPointNode> {

    public CalibrationPointNodeConverter() {
        super(CalibrationPointNode.class);
    }

    @Override
    public void marshal(CalibrationPointNode toMarshal, PersistWriter writer) {
    }

    @Override
    public CalibrationPointNode unmarshal(PersistReader reader) {
        // Stays null when no child has the legacy name, and the caller then gets null. If several
        // children match, the last one read wins.
        CalibrationPointNode result = null;

        while (reader.hasMoreNodes()) {
            reader.moveToChildNode();

            if (reader.isNode("gui.program.calibration.CalibrationPointNode")) {
                reader.moveToChildNode();
                result = loadCalibrationPoint(reader);
                reader.moveToParentNode();
            }

            reader.moveToParentNode();
        }

        return result;
    }

    private CalibrationPointNode loadCalibrationPoint(PersistReader reader) {
        // A field missing from the data keeps its default here, 0 for the index and null for the
        // others, and is passed to the constructor unchanged.
        int index = 0;
        Point3d toolAxisAngle = null;
        Point3d toolPosition = null;
        Point3d toolOffset = null;
        JointPositionVector jointPositionVector = null;

        while (reader.hasMoreNodes()) {
            reader.moveToChildNode();

            // The checks are independent ifs, but a child has one name, so at most one branch
            // reads it; unknown names are skipped.
            if (reader.isNode("indexNumber")) {
                index = reader.getIntegerValue();
            }

            if (reader.isNode("toolAxisAngle")) {
                toolAxisAngle = reader.convertContainedValue(Point3d.class);
            }

            if (reader.isNode("toolPosition")) {
                toolPosition = reader.convertContainedValue(Point3d.class);
            }

            if (reader.isNode("toolOffset")) {
                toolOffset = reader.convertContainedValue(Point3d.class);
            }

            if (reader.isNode("jointPositionVector")) {
                jointPositionVector = reader.convertContainedValue(JointPositionVector.class);
            }

            // Steps out of the current field so the next hasMoreNodes checks the next sibling.
            reader.moveToParentNode();
        }

        return new CalibrationPointNode(index, toolAxisAngle, toolPosition, toolOffset, jointPositionVector);
    }

    @Override
    public Map<String, Class<? extends CalibrationPointNode>> getClassAliases(boolean forMarshalling) {
        if (forMarshalling) {
            return super.getClassAliases(forMarshalling);
        } else {
            return Collections.singletonMap("gui.program.calibration.CalibrationPointNode", CalibrationPointNode.class);
        }
    }
}
