/* Stands in for the host GUI's lookup service: what the host registers at start. */
package gui.installation.services;

import java.util.HashMap;
import java.util.Map;

public class LookupServiceFacade {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<Class<?>, Object>();

    public static <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    public static <T> T get(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
