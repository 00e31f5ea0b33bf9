/* Stands in for the host GUI's program saver; the bundle calls nothing on it. */
package gui.program;

public class ProgramRootNodeSave {
}
