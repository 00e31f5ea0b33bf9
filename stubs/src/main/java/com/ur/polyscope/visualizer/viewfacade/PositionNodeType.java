/* Stands in for the host GUI's kind of waypoint position. */
package com.ur.polyscope.visualizer.viewfacade;

public enum PositionNodeType {
    FIXED, RELATIVE, VARIABLE
}
