/* Stands in for the host GUI's persistence reader over XStream's reader and context. */
package com.ur.view.polyscope.persistence;

import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;

public class PersistReader {
    private final HierarchicalStreamReader reader;
    private final UnmarshallingContext context;

    public PersistReader(HierarchicalStreamReader reader, UnmarshallingContext context) {
        this.reader = reader;
        this.context = context;
    }

    public boolean hasMoreNodes() {
        return reader.hasMoreChildren();
    }

    public void moveToChildNode() {
        reader.moveDown();
    }

    public void moveToParentNode() {
        reader.moveUp();
    }

    public boolean isNode(String name) {
        return reader.getNodeName().equals(name);
    }

    public int getIntegerValue() {
        return Integer.parseInt(reader.getValue().trim());
    }

    /** Reads the current node as the given type. */
    public <T> T convertContainedValue(Class<T> type) {
        return type.cast(context.convertAnother(null, type));
    }
}
