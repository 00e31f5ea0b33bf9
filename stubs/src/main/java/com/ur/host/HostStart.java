/*
 * Stands in for the host GUI that loads the bundle: starts it in a Felix framework, binds it into a
 * Guice injector with the host's own objects, and shows its views in one window.
 */
package com.ur.host;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Module;
import com.google.inject.TypeLiteral;
import com.google.inject.util.Modules;
import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.lang.react.Recipe;
import com.ur.monitor.model.RobotIdentification;
import com.ur.polyscope.calibration.Activator;
import com.ur.swing.ComponentView;

import gui.installation.RobotInstallation;
import gui.installation.services.LookupServiceFacade;
import gui.program.KinematicsCalibration;

import java.awt.Component;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.apache.felix.framework.Felix;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;

public class HostStart {
    /** The robot this host runs on. */
    public static final RobotIdentification THIS_ROBOT = new RobotIdentification("20235500001");
    public static final KinematicsCalibration CURRENT_CALIBRATION = new KinematicsCalibration(1234);

    /**
     * Starts the bundle as the host does, without a window. The given modules replace host bindings.
     */
    public static Injector startBundle(Module... hostReplacements) throws Exception {
        Map<String, Object> config = new HashMap<String, Object>();
        config.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix").toString());
        config.put("felix.service.urlhandlers", "false");
        Felix framework = new Felix(config);
        framework.start();
        BundleContext context = framework.getBundleContext();
        new Activator().start(context);
        final ServicesBinder servicesBinder = (ServicesBinder) context.getService(context.getServiceReference(ServicesBinder.class.getName()));

        LookupServiceFacade.register(RobotInstallation.class, new RobotInstallation());
        final Recipe<KinematicsCalibration> calibrationRecipe = new Recipe<KinematicsCalibration>(CURRENT_CALIBRATION);
        Module host = new AbstractModule() {
            protected void configure() {
                bind(new TypeLiteral<Recipe<KinematicsCalibration>>() { }).toInstance(calibrationRecipe);
                bind(KinematicsCalibration.class).toProvider(calibrationRecipe.lastProvider());
                bind(RobotIdentification.class).toInstance(THIS_ROBOT);
            }
        };
        Injector injector = Guice.createInjector(Modules.override(host).with(hostReplacements), new AbstractModule() {
            protected void configure() {
                servicesBinder.bind(new Binder(binder()));
            }
        });
        servicesBinder.load(new Builder(injector));
        return injector;
    }

    public static void main(String[] args) throws Exception {
        final Set<ComponentView> views = startBundle().getInstance(Key.get(new TypeLiteral<Set<ComponentView>>() { }));
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame("Calibration");
            JTabbedPane tabs = new JTabbedPane();
            for (ComponentView view : views) {
                tabs.addTab(view.getClass().getSimpleName(), (Component) view);
            }
            frame.add(tabs);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setSize(1000, 650);
            frame.setVisible(true);
            views.iterator().next().enter(null);
        });
    }
}
