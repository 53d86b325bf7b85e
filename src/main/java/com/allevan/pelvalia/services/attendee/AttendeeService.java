package com.allevan.pelvalia.services.attendee;

/**
 * The attendee service under the name the registration module resolves and its view model takes
 * (see the constructor descriptor in feature.base.RegistrationModule$register$4): the attendee
 * callback that is told when a registration has been saved, so that the attendee is fetched.
 */
public interface AttendeeService extends AttendeeCallback {
}
