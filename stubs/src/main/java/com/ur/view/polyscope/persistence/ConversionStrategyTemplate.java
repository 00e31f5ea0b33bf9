/* Stands in for the host GUI's conversion strategy: an XStream converter for one type. */
package com.ur.view.polyscope.persistence;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.util.Collections;
import java.util.Map;

/**
 * Converts only the exact class given at construction; XStream's marshal hands the subclass a
 * fresh PersistWriter and drops the given writer and context.
 */
public abstract class ConversionStrategyTemplate<T> implements Converter {
    private final Class<T> type;

    protected ConversionStrategyTemplate(Class<T> type) {
        this.type = type;
    }

    public abstract void marshal(T toMarshal, PersistWriter writer);

    public abstract T unmarshal(PersistReader reader);

    /** The stored names of the type; by default its own name. */
    public Map<String, Class<? extends T>> getClassAliases(boolean forMarshalling) {
        return Collections.<String, Class<? extends T>>singletonMap(type.getName(), type);
    }

    public boolean canConvert(Class candidate) {
        return candidate == type;
    }

    public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
        marshal(type.cast(source), new PersistWriter());
    }

    public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
        return unmarshal(new PersistReader(reader, context));
    }
}
