package app.action

/**
 * Something the app is asked to do, handed to the [app.action.dispatch.ActionDispatcher] bound
 * in the container (FragmentUtils.dispatchAction).
 */
interface Action
