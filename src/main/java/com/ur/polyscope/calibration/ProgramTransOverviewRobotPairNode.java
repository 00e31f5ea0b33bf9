/*
 * Tree node that pairs two robot identities, each with its own checksum. All four values are fixed
 * at construction and exposed by getters. Its label depends on whether the two identities match.
 */
package com.ur.polyscope.calibration;

import com.ur.monitor.model.RobotIdentification;

import javax.swing.tree.DefaultMutableTreeNode;

public class ProgramTransOverviewRobotPairNode extends DefaultMutableTreeNode
        implements Cloneable {

    private int checksum1 = 0;
    private int checksum2 = 0;
    private final RobotIdentification robotName1;
    private final RobotIdentification robotName2;


    public ProgramTransOverviewRobotPairNode(int checksum1, RobotIdentification robotName1, int checksum2, RobotIdentification robotName2) {
        this.checksum1 = checksum1;
        this.robotName1 = robotName1;
        this.checksum2 = checksum2;
        this.robotName2 = robotName2;
    }

    @Override
    public String toString() {
        // Matching identities give a fixed label. Otherwise the label names the first robot
        // through its own string form.
        if (robotName1.matches(robotName2)) {
            return "Older revision to this robot";
        }
        return String.format("SN: %s robot to this robot", robotName1);
    }

    public int getChecksum1() {
        return checksum1;
    }

    public int getChecksum2() {
        return checksum2;
    }

    public RobotIdentification getRobotName1() {
        return robotName1;
    }

    public RobotIdentification getRobotName2() {
        return robotName2;
    }

}
