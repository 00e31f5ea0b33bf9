/* Stands in for the host GUI's main program node. */
package gui.program;

public class MainProgram extends ProgramNode {
    public MainProgram() {
        super("Robot Program");
    }
}
