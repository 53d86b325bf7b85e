/*
 * Declares a single no-argument method, onAttendeeReady, that returns nothing.
 */
package com.allevan.pelvalia.services.attendee;

public interface AttendeeCallback {
    void onAttendeeReady();
}
