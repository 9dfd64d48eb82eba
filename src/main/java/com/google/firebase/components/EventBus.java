/*
 * Routes published events to the handlers registered for each event type, running each handler on
 * its own executor. Until flushPendingEvents is called, publish only queues events. The flush
 * detaches the queue under the lock, and from then on publish looks up the handlers for the
 * event's exact type and hands each one to its executor. The handler table is guarded by the
 * instance lock. Each per-type map is a ConcurrentHashMap, so its entry set can be iterated
 * outside the lock while other threads subscribe or unsubscribe.
 */
package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventBus implements Publisher, Subscriber {
    /**
     * Keyed by the exact class returned by Event.getType(). A type's entry is removed once its
     * last handler unsubscribes, so an empty inner map is never kept.
     */
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> handlers = new HashMap<>();
    private final Executor executor;
    /**
     * Non-null means delivery has not started yet; flushPendingEvents sets it to null once and for
     * good.
     */
    private Queue<Event<?>> pendingEvents = new ArrayDeque<>();

    EventBus(Executor executor) {
        this.executor = executor;
    }

    public void publish(Event<?> event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            // The check and the add happen under the same lock as the flush's swap, so an event
            // can never be added to a queue the flush has already taken.
            if (this.pendingEvents != null) {
                this.pendingEvents.add(event);
                return;
            }
        }
        // Iterates outside the lock; a handler added or removed during this loop may or may not be
        // seen.
        for (Map.Entry<EventHandler<Object>, Executor> entry : getSubscribers(event)) {
            entry.getValue().execute(EventDelivery.create(entry, event));
        }
    }

    // Delivers an event to a single subscribed handler.
    static void deliver(Map.Entry entry, Event event) {
        ((EventHandler) entry.getKey()).handle(event);
    }

    private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getSubscribers(Event<?> event) {
        Map<EventHandler<Object>, Executor> classHandlers = this.handlers.get(event.getType());
        if (classHandlers == null) {
            return Collections.emptySet();
        }
        return classHandlers.entrySet();
    }

    public synchronized <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(executor);
        if (!this.handlers.containsKey(type)) {
            this.handlers.put(type, new ConcurrentHashMap<>());
        }
        ((ConcurrentHashMap) this.handlers.get(type)).put(handler, executor);
    }

    public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
        subscribe(type, this.executor, handler);
    }

    public synchronized <T> void unsubscribe(Class<T> type, EventHandler<? super T> handler) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(handler);
        if (this.handlers.containsKey(type)) {
            ConcurrentHashMap<EventHandler<Object>, Executor> classHandlers = this.handlers.get(type);
            classHandlers.remove(handler);
            if (classHandlers.isEmpty()) {
                this.handlers.remove(type);
            }
        }
    }

    final void flushPendingEvents() {
        Queue<Event<?>> localPendingEvents = null;
        synchronized (this) {
            if (this.pendingEvents != null) {
                localPendingEvents = this.pendingEvents;
                // Once the queue is null, the publish calls below take the direct path, and a
                // second flush finds null and does nothing.
                this.pendingEvents = null;
            }
        }
        if (localPendingEvents != null) {
            for (Event<?> event : localPendingEvents) {
                publish(event);
            }
        }
    }
}
