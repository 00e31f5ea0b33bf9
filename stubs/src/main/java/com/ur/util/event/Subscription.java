/* Stands in for the host GUI's event subscription. */
package com.ur.util.event;

public interface Subscription {
    void dispose();
}
