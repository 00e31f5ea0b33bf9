/* Stands in for the host GUI's program reader: a program file as XStream writes it. */
package gui.program;

import com.ur.polyscope.filemanager.FilePersistence;

import java.io.File;

public class ProgramRootNodeLoad {
    public static ProgramRootNode deserializeProgram(File file) {
        return (ProgramRootNode) new FilePersistence().load(file);
    }
}
