package registration;

/**
 * Failure of the registration feature while it builds its layout (see
 * ParametersDecoder.decodeLayout).
 */
public abstract class RegistrationException extends Exception {

    public RegistrationException(String message) {
        super(message);
    }
}
