/* Stands in for the host GUI's loaded program: its name, folder, installation name, components and main program. */
package gui.program;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Construction adds the main program as its tree child; getComponent returns the first listed
 * component that is an instance of the type.
 */
public class ProgramRootNode extends ProgramNode {
    private final File directory;
    private final String installationFileName;
    private final List<Object> components;
    private final MainProgram mainProgram;

    public ProgramRootNode(String name, File directory, String installationFileName, MainProgram mainProgram, Object... components) {
        super(name);
        this.directory = directory;
        this.installationFileName = installationFileName;
        this.mainProgram = mainProgram;
        this.components = new ArrayList<Object>(Arrays.asList(components));
        add(mainProgram);
    }

    public String getName() {
        return (String) getUserObject();
    }

    public File getDirectory() {
        return directory;
    }

    public String getInstallationFileName() {
        return installationFileName;
    }

    public MainProgram getMainProgram() {
        return mainProgram;
    }

    /** The program's component of the given type, or null. */
    public <T> T getComponent(Class<T> type) {
        for (Object component : components) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
        }
        return null;
    }
}
