/*
 * IllegalArgumentException with a fixed message and one shared instance, whose stack trace is
 * captured when the class initializes.
 */
package app.content4;

public final class MissingParamsException extends IllegalArgumentException {
        public static final MissingParamsException INSTANCE = new MissingParamsException();

        public MissingParamsException() {
                super("ParameterizedCondition was missing actual Params");
        }
}
