package com.google.firebase.components;

import com.google.firebase.events.Event;

import java.util.Map;

/**
 * Hands one event to one subscribed handler, on that handler's executor.
 */
final class zzi implements Runnable {
    private final Map.Entry entry;
    private final Event event;

    private zzi(Map.Entry entry, Event event) {
        this.entry = entry;
        this.event = event;
    }

    static Runnable zza(Map.Entry entry, Event event) {
        return new zzi(entry, event);
    }

    @Override
    public void run() {
        EventBus.access$1300(entry, event);
    }
}
