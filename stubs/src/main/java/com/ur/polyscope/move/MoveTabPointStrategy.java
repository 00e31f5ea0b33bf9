/* Stands in for the host GUI's move tab extension point. */
package com.ur.polyscope.move;

public interface MoveTabPointStrategy {
}
