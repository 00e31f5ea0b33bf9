package com.ur.polyscope.calibration;

/**
 * A test point of program correction, numbered as the calibration process reports it.
 */
public class ProgramCorrespondencePointNode extends BasicTreeNode {
    int indexNumber;
    double error;
}
