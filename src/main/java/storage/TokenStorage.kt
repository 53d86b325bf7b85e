package storage

/**
 * The local storage under the name the attendee service takes it by (app.attendee.AttendeePlugin hands
 * it a com.allevan.core.localstorage.LocalStorage): the attendee's credentials and state are kept there.
 */
typealias TokenStorage = com.allevan.core.localstorage.LocalStorage
