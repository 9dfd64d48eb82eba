/*
 * Captures one subscription entry and one event so that an executor can run the delivery later.
 * Running it passes both, unchanged, to EventBus.deliver.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;

import java.util.Map;

/**
 * Hands one event to one subscribed handler, on that handler's executor.
 */
final class EventDelivery implements Runnable {
    private final Map.Entry entry;
    private final Event event;

    private EventDelivery(Map.Entry entry, Event event) {
        this.entry = entry;
        this.event = event;
    }

    /**
     * Returns the plain Runnable type, so callers hold only something to execute.
     */
    static Runnable create(Map.Entry entry, Event event) {
        return new EventDelivery(entry, event);
    }

    @Override
    public void run() {
        EventBus.deliver(entry, event);
    }
}
