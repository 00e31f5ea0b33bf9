/* Stands in for the host GUI's TaskMonitor; the bundle calls nothing on it. */
package gui.swing.taskprogress;

public class TaskMonitor {
}
