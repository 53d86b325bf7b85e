/*
 * Groups the checked failures a ParametersDecoder can raise while turning JSON parameters into a
 * feature layout: no parameters, parameters that can't be decoded, and decoded parameters that
 * don't qualify. Each subclass builds its message on every getMessage call rather than passing one
 * to the superclass, so the text always reflects the stored JSON.
 */
package feature.initializer;

import kotlinx.serialization.json.JsonElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Exceptions that can be thrown while initializing a feature.
 */
public abstract class FeatureInitializerException extends Throwable {
    /**
     * Parameters couldn't be decoded.
     */
    public static final class ParametersDecodingException extends FeatureInitializerException {
        
        /**
         * The failed parameters.
         */
        public final JsonElement element;
        
        /**
         * A null element is accepted; string concatenation in getMessage then prints it as null.
         */
        public ParametersDecodingException(@Nullable JsonElement element) {
            super();
            this.element = element;
        }
        
        @NotNull
        @Override
        public String getMessage() {
            return "[FeatureInitializerException] Couldn't decode parameters " + element;
        }
    }
    
    /**
     * Parameters were missing or null
     */
    public static final class MissingParametersException extends FeatureInitializerException {
        /**
         * Carries no data, so the message is a fixed text.
         */
        @Nullable
        @Override public String getMessage() {
            return "[FeatureInitializerException] "
                .concat("Couldn't retrieve Layout, parameters were required but not provided.");
        }
    }
    
    /**
     * Parameters don't meet the requirements to show this layout
     */
    public static final class UnmetParametersException extends FeatureInitializerException {
        public final JsonElement parameters;
        
        /**
         * Keeps the JSON that failed the check; String.valueOf in getMessage prints null when it
         * is absent.
         */
        public UnmetParametersException(@Nullable JsonElement parameters) {
            super();
            this.parameters = parameters;
        }
        
        @Nullable
        @Override public String getMessage() {
            return "[FeatureInitializerException] "
                .concat("Provided parameters doesn't meet the requirements to show this layout : ")
                .concat(String.valueOf(parameters));
        }
        
    }
}
