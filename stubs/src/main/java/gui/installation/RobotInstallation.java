/* Stands in for the host GUI's robot installation; the bundle calls nothing on it. */
package gui.installation;

public class RobotInstallation {
}
