/* Stands in for the host GUI's event manager: keeps the listener types whose events are vetoed. */
package com.ur.util.event;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Singleton;

@Singleton
public class EventManager {
    private final Set<Class<?>> vetoes = new HashSet<Class<?>>();

    /** Vetoes events to the listener type until the returned subscription is disposed. */
    public Subscription addVeto(final Class<?> listenerType) {
        vetoes.add(listenerType);
        return () -> vetoes.remove(listenerType);
    }

    public boolean isVetoed(Class<?> listenerType) {
        return vetoes.contains(listenerType);
    }
}
