package app.json;

import serialization.JsonSerializable;

/**
 * The JSON decoding whose companion the web-view feature names in its decoding-error logs (the
 * same companion as serialization.JsonSerializable's; JsonParsing is the geo map's name for it).
 */
public final class JsonDecoding {
    public static final Companion Companion = new Companion();

    public static final class Companion extends JsonSerializable.Companion {
        private Companion() {
        }
    }
}
