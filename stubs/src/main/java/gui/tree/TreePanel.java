/* Stands in for the host GUI's tree panel: a tree on the left, a placeholder on the right. */
package gui.tree;

import com.ur.swing.CardPanel;
import com.ur.swing.WidgetFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Puts the tree and a right-hand placeholder side by side; only addUpperToolbar shows the name
 * label and load and save icons. Load fires on press, save on click only while enabled, both
 * handlers are empty, and the constructor ignores both arguments.
 */
public class TreePanel extends CardPanel {
    protected final JTree tree = new JTree(new DefaultTreeModel(null));
    protected final JLabel saveIcon = new JLabel("Save", UIManager.getIcon("FileView.floppyDriveIcon"), JLabel.LEADING);
    protected final JLabel treeNameLabel = new JLabel();
    private final JPanel leftPanel = new JPanel(new BorderLayout());
    private final JPanel placeholderPanel = new JPanel(new BorderLayout());

    public TreePanel(WidgetFactory factory, SidePlaceholders placeholders) {
        setLayout(new GridLayout(1, 2));
        leftPanel.add(new JScrollPane(tree), BorderLayout.CENTER);
        add(leftPanel);
        add(placeholderPanel);
    }

    /** The tree's name and its load and save icons, above the tree. */
    protected void addUpperToolbar() {
        JLabel loadIcon = new JLabel("Load", UIManager.getIcon("FileView.directoryIcon"), JLabel.LEADING);
        loadIcon.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                handleLoadIconMousePressed(evt);
            }
        });
        saveIcon.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                if (saveIcon.isEnabled()) {
                    handleSaveIconMouseClicked(evt);
                }
            }
        });
        JPanel toolbar = new JPanel(new FlowLayout(FlowLayout.LEADING, 10, 5));
        toolbar.add(treeNameLabel);
        toolbar.add(loadIcon);
        toolbar.add(saveIcon);
        leftPanel.add(toolbar, BorderLayout.NORTH);
    }

    protected void handleLoadIconMousePressed(MouseEvent evt) {
    }

    protected void handleSaveIconMouseClicked(MouseEvent evt) {
    }

    public void setSaveEnabled(boolean enabled) {
        saveIcon.setEnabled(enabled);
    }

    public void insertComponentIntoPlaceholderPanel(Component component) {
        placeholderPanel.removeAll();
        placeholderPanel.add(component, BorderLayout.CENTER);
        placeholderPanel.revalidate();
    }

    public void expandTree() {
        for (int row = 0; row < tree.getRowCount(); row++) {
            tree.expandRow(row);
        }
    }

    public JTree getTree() {
        return tree;
    }

    public void selectObject(TreePath path) {
        tree.setSelectionPath(path);
        tree.scrollPathToVisible(path);
    }
}
