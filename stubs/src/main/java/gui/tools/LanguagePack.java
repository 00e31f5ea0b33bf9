/* Stands in for the host GUI's translated texts. */
package gui.tools;

/**
 * Returns fresh ErrorMessages with fixed English text.
 */
public class LanguagePack {
    public static ErrorMessages getErrorMessages() {
        return new ErrorMessages();
    }

    public static class ErrorMessages {
        public String unableToFindRobotInstallation(String installationName) {
            return "Unable to find the robot installation " + installationName + ". The current installation is used.";
        }
    }
}
