/*
 * Checks the event bus's ordering and routing with a handler that records each payload in a list.
 * Events published before the first flushPendingEvents are held, then released by that flush in
 * publish order. After it, publishing delivers directly on the subscriber's executor. Routing goes
 * by the exact event type, and null arguments are refused.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class EventBusTest {
    private final List<Object> handled = new ArrayList<>();
    /**
     * Records payloads in arrival order, so the list doubles as a delivery log.
     */
    private final EventHandler<Object> handler = event -> handled.add(event.getPayload());
    /**
     * Runnable::run runs each task on the calling thread, so assertions can follow publish without
     * waiting.
     */
    private final EventBus bus = new EventBus(Runnable::run);

    @Test
    public void eventsWaitForTheFlushThenArriveInOrder() {
        bus.subscribe(String.class, handler);
        bus.publish(new Event<>(String.class, "first"));
        bus.publish(new Event<>(String.class, "second"));
        // Nothing arrives before the first flush, even though a subscriber is present.
        assertTrue(handled.isEmpty());

        bus.flushPendingEvents();
        assertEquals(List.of("first", "second"), handled);
        // A second flush adds nothing: the held events were released once.
        bus.flushPendingEvents();
        assertEquals(2, handled.size());
    }

    @Test
    public void afterTheFlushEachSubscriberRunsOnItsOwnExecutor() {
        List<Runnable> queued = new ArrayList<>();
        // Queues tasks instead of running them, so the test decides when delivery happens.
        Executor own = queued::add;
        bus.subscribe(String.class, own, handler);
        // Flushed first, so the publish below goes straight to the subscriber instead of being
        // held.
        bus.flushPendingEvents();

        bus.publish(new Event<>(String.class, "now"));
        // The delivery went to the subscriber's own executor, not the inline default, so nothing
        // has run yet.
        assertTrue(handled.isEmpty());
        queued.forEach(Runnable::run);
        assertEquals(List.of("now"), handled);
    }

    @Test
    public void onlyTheExactSubscribedTypeIsDelivered() {
        // Flushed before subscribing, so each publish below is delivered at once.
        bus.flushPendingEvents();
        bus.subscribe(Integer.class, handler);
        bus.subscribe(CharSequence.class, handler);
        bus.subscribe(String.class, handler);
        bus.unsubscribe(String.class, handler);

        bus.publish(new Event<>(String.class, "text"));
        // A String event reaches neither the CharSequence subscription nor the String one, which
        // was removed.
        assertTrue(handled.isEmpty());
        bus.publish(new Event<>(Integer.class, 7));
        assertEquals(List.of(7), handled);
    }

    @Test
    public void nullsAreRefused() {
        // Each null argument is expected to throw at once rather than be stored.
        assertThrows(NullPointerException.class, () -> bus.publish(null));
        assertThrows(NullPointerException.class, () -> bus.subscribe(null, handler));
        assertThrows(NullPointerException.class, () -> bus.subscribe(String.class, null));
        assertThrows(NullPointerException.class, () -> bus.unsubscribe(null, handler));
    }
}
