@file:JvmName("Credentials")

package util

import app.maps2.AppContainer
import storage.config.ScopeNode
import storage.config.StateStores

/** The attendee's stored credentials (token, user id) below this storage scope: AppContainer.getStateStores. */
fun ScopeNode.credentials(): StateStores = AppContainer.getStateStores(this)
