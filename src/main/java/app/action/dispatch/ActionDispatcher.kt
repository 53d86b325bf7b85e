package app.action.dispatch

import app.action.Action

/** Carries out the [Action]s dispatched through the container (FragmentUtils.dispatchAction). */
interface ActionDispatcher {
    fun dispatch(action: Action)
}
