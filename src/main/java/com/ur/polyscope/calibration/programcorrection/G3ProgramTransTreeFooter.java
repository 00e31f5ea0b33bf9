package com.ur.polyscope.calibration.programcorrection;

import com.ur.swing.extensible.FooterExtension;

/**
 * Footer of the program correction tree on G3 robots.
 */
public class G3ProgramTransTreeFooter implements FooterExtension {
}
