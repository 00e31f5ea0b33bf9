/* Stands in for the host GUI's dialogs: prints the message, with no modal dialog. */
package gui.tools;

import com.ur.util.logging.Log;

public class URDialogCreator {
    public static void showErrorDialog(String message) {
        Log.error(message);
    }
}
