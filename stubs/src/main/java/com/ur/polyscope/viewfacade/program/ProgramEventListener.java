/* Stands in for the host GUI's program event listener type. */
package com.ur.polyscope.viewfacade.program;

public interface ProgramEventListener {
}
