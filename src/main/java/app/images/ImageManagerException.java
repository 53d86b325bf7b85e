/*
 * Two throwables that carry only a message: one for image access without a configuration, one for
 * a missing placeholder. Each fixes its text by overriding getMessage.
 */
package app.images;

public abstract class ImageManagerException extends Throwable {
    /** The arguments are not used; the cause is always null. */
    public ImageManagerException(Throwable cause, int mask) {
        super((Throwable) null);
    }

    /**
     * Has no fields, so every instance reports the same text and has no cause.
     */
    public static final class MissingConfigurationException extends ImageManagerException {
        public MissingConfigurationException() {
            super(null, 1);
        }

        @Override
        public String getMessage() {
            return "[ImageManager] Can't access images without configuration.";
        }
    }

    public static final class MissingPlaceholderException extends ImageManagerException {
        public MissingPlaceholderException() {
            super(null, 1);
        }

        @Override
        public String getMessage() {
            return "[ImageManager] Can't find any placeholder.";
        }
    }
}
