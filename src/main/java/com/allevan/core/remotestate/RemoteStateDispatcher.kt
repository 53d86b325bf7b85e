package com.allevan.core.remotestate

/**
 * The remote-state dispatcher under the core package, where the Pelvalia and attendee code looks
 * it up; the same as remotestate.dispatch.RemoteStateDispatcher, and bound to the same instance
 * (see remotestate.dispatch.RemoteStateDispatchModule).
 */
interface RemoteStateDispatcher : remotestate.dispatch.RemoteStateDispatcher
