package com.ur.polyscope.calibration;

import com.ur.view.polyscope.program.ProgramCorrectionService;

/**
 * The bundle's program correction service.
 */
public class ProgramCorrectionServiceImpl implements ProgramCorrectionService {
}
