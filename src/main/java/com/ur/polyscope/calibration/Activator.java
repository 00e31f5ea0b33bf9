/*
 * Registers a new ServiceBinderImpl with the OSGi framework under the ServicesBinder interface
 * name when the bundle starts; stopping the bundle does nothing.
 */
package com.ur.polyscope.calibration;

import com.ur.injection.ServicesBinder;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {
    public void start(BundleContext context) throws Exception {
        ServiceBinderImpl serviceImpl = new ServiceBinderImpl();
        
        context.registerService(ServicesBinder.class.getName(), serviceImpl, null);
    }

    public void stop(BundleContext context) throws Exception {
    }
}
