package com.google.firebase.events;

/** Stand-in for Firebase's EventHandler: receives the events it is subscribed to. */
public interface EventHandler<T> {
    void handle(Event<T> event);
}
