/* Stands in for the host GUI's program node: a tree node labelled with its name. */
package gui.program;

import javax.swing.tree.DefaultMutableTreeNode;

public class ProgramNode extends DefaultMutableTreeNode {
    public ProgramNode(String name) {
        super(name);
    }
}
