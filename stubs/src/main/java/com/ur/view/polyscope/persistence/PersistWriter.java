/* Stands in for the host GUI's persistence writer; the bundle writes nothing through it. */
package com.ur.view.polyscope.persistence;

public class PersistWriter {
}
