package registration;

/**
 * Thrown by RegistrationFeature.decodeLayout when the user is already registered, so the
 * registration screen is not shown again.
 */
public final class AlreadyRegisteredException extends RegistrationException {

    public AlreadyRegisteredException() {
        super("[RegistrationException] The user is already registered.");
    }
}
