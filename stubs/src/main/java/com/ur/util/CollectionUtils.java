/* Stands in for the host GUI's collection helpers. */
package com.ur.util;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class CollectionUtils {
    /** The elements of the given type, in order. */
    public static <T> List<T> filter(Enumeration<?> elements, Class<T> type) {
        List<T> result = new ArrayList<T>();
        while (elements.hasMoreElements()) {
            Object element = elements.nextElement();
            if (type.isInstance(element)) {
                result.add(type.cast(element));
            }
        }
        return result;
    }
}
