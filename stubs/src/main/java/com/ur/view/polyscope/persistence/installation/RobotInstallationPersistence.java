/* Stands in for the host GUI's installation reader: an installation file as XStream writes it. */
package com.ur.view.polyscope.persistence.installation;

import com.ur.polyscope.filemanager.FilePersistence;

import gui.installation.RobotInstallation;

import java.io.File;

public class RobotInstallationPersistence {
    public static RobotInstallation load(File file) {
        return (RobotInstallation) new FilePersistence().load(file);
    }
}
