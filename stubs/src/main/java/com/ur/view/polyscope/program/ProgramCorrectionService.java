/* Stands in for the host GUI's program correction service type. */
package com.ur.view.polyscope.program;

public interface ProgramCorrectionService {
}
