package remotestate

/**
 * The remote-state dispatcher under the name the attendee service takes it by (app.attendee.AttendeePlugin
 * hands it a com.allevan.core.remotestate.RemoteStateDispatcher): the attendee's merged state is sent
 * through it as "pelvalia".
 */
typealias EventConfigSource = com.allevan.core.remotestate.RemoteStateDispatcher
