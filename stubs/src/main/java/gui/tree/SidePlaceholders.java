/* Stands in for the host GUI's SidePlaceholders; the bundle calls nothing on it. */
package gui.tree;

public class SidePlaceholders {
}
