/*
 * Checks what HostStart.startBundle binds for each generation. By default the component views are
 * the calibration panel and the G3 program-correction panel, and the panel is the same instance
 * MainCalibration holds. With the polyscope.generation property set to g5, only the calibration
 * panel is a view, and ProgramTransPanel resolves to the G5 panel.
 */
package com.ur.polyscope.calibration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import com.ur.host.HostStart;
import com.ur.polyscope.calibration.programcorrection.G3ProgramTransPanel;
import com.ur.polyscope.calibration.programcorrection.G5ProgramTransPanel;
import com.ur.polyscope.calibration.programcorrection.ProgramTransPanel;
import com.ur.swing.ComponentView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class StartTest {

    @Test
    public void theStartBindsTheViewsOfEachGenerationAndSetsTheMainCalibration() throws Exception {
        Injector g3 = HostStart.startBundle();
        assertEquals(classes(CalibrationPanel.class, G3ProgramTransPanel.class), viewClasses(g3));
        CalibrationPanel panel = g3.getInstance(CalibrationPanel.class);
        assertEquals(CalibrationPanel.PLATES_SETUP_TREE, panel.getTree().getName());
        assertSame(panel, g3.getInstance(MainCalibration.class).getCalibrationPanel());

        // System properties are JVM-wide, so the property is cleared in finally; later starts in
        // the same JVM then begin as G3 again.
        System.setProperty("polyscope.generation", "g5");
        try {
            Injector g5 = HostStart.startBundle();
            assertEquals(classes(CalibrationPanel.class), viewClasses(g5));
            assertEquals(G5ProgramTransPanel.class, g5.getInstance(ProgramTransPanel.class).getClass());
        } finally {
            System.clearProperty("polyscope.generation");
        }
    }

    /**
     * Collects the concrete classes of the multibound view set. Comparing sets ignores order, and
     * the anonymous TypeLiteral is needed to key the generic Set type.
     */
    private static Set<Class<?>> viewClasses(Injector injector) {
        Set<Class<?>> classes = new HashSet<Class<?>>();
        for (ComponentView view : injector.getInstance(Key.get(new TypeLiteral<Set<ComponentView>>() { }))) {
            classes.add(view.getClass());
        }
        return classes;
    }

    private static Set<Class<?>> classes(Class<?>... classes) {
        return new HashSet<Class<?>>(Arrays.asList(classes));
    }
}
