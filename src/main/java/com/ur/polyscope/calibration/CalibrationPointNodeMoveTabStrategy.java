package com.ur.polyscope.calibration;

import com.ur.polyscope.move.MoveTabPointStrategy;

/**
 * Move tab strategy for calibration positions.
 */
public class CalibrationPointNodeMoveTabStrategy implements MoveTabPointStrategy {
}
