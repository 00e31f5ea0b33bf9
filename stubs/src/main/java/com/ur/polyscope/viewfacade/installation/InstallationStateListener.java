/* Stands in for the host GUI's installation event listener type. */
package com.ur.polyscope.viewfacade.installation;

public interface InstallationStateListener {
}
