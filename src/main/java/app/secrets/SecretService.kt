package app.secrets

/**
 * The app's named secrets (e.g. "notificationRegistrationApi", the key that signs the push
 * registration requests), by name.
 */
class SecretService(@JvmField val values: Map<String, String>)
