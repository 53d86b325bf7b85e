/*
 * Turns a raw JSON parameter element into a typed parameter object and then into an onboarding
 * page fragment. createLayout rejects null input, hands decoding to the subclass's decode and
 * building to buildLayout, and turns a SerializationException into a DecodeException that carries
 * the offending element. It rethrows every throwable, checked LayoutException subclasses included,
 * through sneakyThrow, so the LayoutProvider signature needs no throws clause.
 */
package app.layout;

import app.images.ImageManagerException;
import app.onboarding2.OnboardingPageFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.SerializationException;

import kotlinx.serialization.json.JsonElement;

import serialization.JsonSerializable;

/**
 * Base layout provider that decodes the JSON parameters into a single parameter type and builds the layout from them.
 */
public abstract class AbstractLayoutProvider<T extends JsonSerializable<T>> implements LayoutProvider {
    
    /**
     * Build the new layout fragment.
     *
     * @param parameters The parameters provided to the layout; {@code null} raises a {@link LayoutException.MissingParametersException}
     */
    @Override
    public OnboardingPageFragment<T> createLayout(JsonElement parameters, String pageId) {
        try {
            // The null check sits inside the outer try, so MissingParametersException also leaves
            // through sneakyThrow, unwrapped.
            if (parameters == null) throw new LayoutException.MissingParametersException();

            try {
                // The inner try covers both decode and buildLayout, so a SerializationException
                // from either becomes a DecodeException; only the parameters element is kept, not
                // the caught exception.
                return buildLayout(decode(parameters), pageId);
            } catch (SerializationException ignored) {
                throw new LayoutException.DecodeException(parameters);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler this path ends
            // here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Expected to signal unreadable input with SerializationException, which createLayout
     * translates into DecodeException.
     */
    public abstract T decode(JsonElement parameters);

    /**
     * Build the layout with the given parameters.
     */
    public abstract OnboardingPageFragment<T> buildLayout(T parameters, String origin) throws LayoutException.DecodeException, LayoutException.UnmetParametersException, ImageManagerException.MissingConfigurationException;

    // Rethrows checked layout exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so the same throwable object leaves unchanged while
        // the caller's inferred E lets it pass undeclared.
        throw (E) thrown;
    }

    
    /**
     * Extends Throwable directly, so subclasses are checked throwables; the marker argument is
     * ignored and every subclass passes null.
     */
    public static abstract class LayoutException extends Throwable {

        public LayoutException(DefaultConstructorMarker marker) {
        }

        public static final class DecodeException extends LayoutException {

            public DecodeException(JsonElement element) {
                super(null);
                this.element = element;
            }

            public final JsonElement element;

            @Override
            public String getMessage() {
                // The superclass here is LayoutException, so an element {"a":1} gives
                // "[LayoutException] Decoding parameters failed : {"a":1}.".
                return '[' + getClass().getSuperclass().getSimpleName() + "] Decoding parameters failed : " + this.element + '.';
            }

        }

        public static final class MissingParametersException extends LayoutException {

            public MissingParametersException() {
                super(null);
            }

            @Override
            public String getMessage() {
                return '[' + getClass().getSuperclass().getSimpleName() + "] Couldn't retrieve Layout, parameters were required but not provided.";
            }

        }

        public static final class UnmetParametersException extends LayoutException {

            public UnmetParametersException(JsonElement element) {
                super(null);
                this.element = element;
            }

            public final JsonElement element;

            @Override
            public String getMessage() {
                return '[' + getClass().getSuperclass().getSimpleName() + "] Provided parameters doesn't meet the requirements to show this layout : " + element + '.';
            }
        }
    }
}
