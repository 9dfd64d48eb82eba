package com.google.firebase.events;

/** Stand-in for Firebase's Publisher. */
public interface Publisher {
    void publish(Event<?> event);
}
