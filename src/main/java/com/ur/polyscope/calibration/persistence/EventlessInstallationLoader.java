/*
 * Loads the installation a program refers to while installation-state and program events are
 * vetoed, so listeners of those types are held off during the load. The vetoes are taken before
 * any file is touched and disposed in finally, whether loading succeeds, falls back or throws.
 * Injection shares one instance.
 */
package com.ur.polyscope.calibration.persistence;

import com.ur.polyscope.viewfacade.installation.InstallationStateListener;
import com.ur.polyscope.viewfacade.program.ProgramEventListener;
import com.ur.util.event.EventManager;
import com.ur.util.event.Subscription;
import com.ur.util.logging.Log;
import com.ur.view.polyscope.persistence.installation.RobotInstallationPersistence;

import gui.installation.RobotInstallation;
import gui.installation.services.LookupServiceFacade;
import gui.program.ProgramRootNode;
import gui.tools.LanguagePack;
import gui.tools.URDialogCreator;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventlessInstallationLoader {

    private final EventManager eventManager;

    @Inject
    public EventlessInstallationLoader(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    /**
     * Tries "<installation name>.installation" first in the program's own directory and then
     * beside programFile. If neither yields an installation, it shows an error and returns the one
     * from the lookup service. On an exception it logs and returns whatever was loaded so far,
     * which may be null.
     */
    public RobotInstallation loadRobotInstallation(File programFile, ProgramRootNode program) {
        RobotInstallation installationLoaded = null;
        Subscription installationStateListenerSubscription = null;
        Subscription programEventListenerSubscription = null;
        try {
            installationStateListenerSubscription = eventManager.addVeto(InstallationStateListener.class);
            programEventListenerSubscription = eventManager.addVeto(ProgramEventListener.class);

            File fileFirstTry = new File(program.getDirectory(), program.getInstallationFileName() + ".installation");
            File fileSecondTry = new File(programFile.getParent(), program.getInstallationFileName() + ".installation");
            if (fileFirstTry.exists()) {
                installationLoaded = RobotInstallationPersistence.load(fileFirstTry);
            } else if (fileSecondTry.exists()) {
                installationLoaded = RobotInstallationPersistence.load(fileSecondTry);
            }

            if (installationLoaded == null) {
                URDialogCreator.showErrorDialog(LanguagePack.getErrorMessages().unableToFindRobotInstallation(program.getInstallationFileName()));
                installationLoaded = LookupServiceFacade.get(RobotInstallation.class);
            }

        } catch (Exception e) {
            Log.error("Could not load installation file: ", e);
        } finally {
            // The null checks cover an exception from the first addVeto, which leaves one or both
            // subscriptions unset.
            if (installationStateListenerSubscription != null) {
                installationStateListenerSubscription.dispose();
            }
            if (programEventListenerSubscription != null) {
                programEventListenerSubscription.dispose();
            }
        }
        return installationLoaded;
    }
}
