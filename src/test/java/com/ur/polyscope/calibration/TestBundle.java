/*
 * Shared helpers for the calibration tests. They start the bundle the way the host does and keep
 * its injector, install a tree as the current calibration container, build the two-plate fixture,
 * and find Swing components by depth-first search. open needs the MainCalibration that start
 * returns, so start must run first.
 */
package com.ur.polyscope.calibration;

import com.google.inject.Injector;
import com.google.inject.Module;
import com.ur.host.HostStart;

import java.awt.Component;
import java.awt.Container;
import java.util.Vector;
import java.util.function.Predicate;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.vecmath.Point3d;

/**
 * Starts the bundle as the host does, opens trees in it and finds the components the tests use.
 */
final class TestBundle {

    /**
     * Set by the latest start call; each start replaces it with a new injector.
     */
    static Injector injector;

    static MainCalibration start(Module... hostReplacements) throws Exception {
        injector = HostStart.startBundle(hostReplacements);
        return injector.getInstance(MainCalibration.class);
    }

    /**
     * Every container opened here is titled "plates". update() runs after setInstance so the main
     * calibration sees the new container rather than the previous one.
     */
    static CalibrationTreeContainer open(MainCalibration mainCalibration, DefaultMutableTreeNode root) {
        CalibrationTreeContainer container = new CalibrationTreeContainer("plates", root);
        CalibrationTreeContainer.setInstance(container);
        mainCalibration.update();
        return container;
    }

    /** Plane-surface settings, then plate 1 with positions 1 and 2, then plate 2 with position 3. */
    static DefaultMutableTreeNode twoPlates() {
        // Children in order: index 0 is the settings node, index 1 is plate 1 and index 2 is plate
        // 2, the paths the tests use.
        DefaultMutableTreeNode root = new DefaultMutableTreeNode();
        root.add(new CalibrationSettingsPlaneSurfaceNode());
        root.add(plate(1, 1, 2));
        root.add(plate(2, 3));
        return root;
    }

    static CalibrationPlaneNode plate(int id, int... positions) {
        Vector<CalibrationPointNode> points = new Vector<CalibrationPointNode>();
        for (int index : positions) {
            // Each point's position is (index, 0, 0), so position 3 sits at (3.0, 0.0, 0.0). The
            // other arguments stay null.
            points.add(new CalibrationPointNode(index, null, new Point3d(index, 0, 0), null, null));
        }
        return new CalibrationPlaneNode(id, points);
    }

    /**
     * Searches depth-first, testing each component before its children, and returns the first
     * match or null. The starting container itself is never tested.
     */
    static <T extends Component> T find(Container container, Class<T> type, Predicate<T> test) {
        for (Component component : container.getComponents()) {
            if (type.isInstance(component) && test.test(type.cast(component))) {
                return type.cast(component);
            }
            if (component instanceof Container) {
                T found = find((Container) component, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first component of exactly the given class. */
    static <T extends Component> T find(Container container, Class<T> type) {
        // Compares exact classes, so a subclass of type does not match, unlike the isInstance
        // check alone.
        return find(container, type, component -> component.getClass() == type);
    }

    static <T extends Component> T named(Container container, Class<T> type, String name) {
        // name.equals never matches a component whose name is unset (null).
        return find(container, type, component -> name.equals(component.getName()));
    }
}
