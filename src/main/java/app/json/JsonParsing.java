package app.json;

import serialization.JsonSerializable;

/**
 * The JSON decoding whose companion features (geo map, web view) name in their decoding-error logs (the same companion
 * as serialization.JsonSerializable's).
 */
public final class JsonParsing {
    public static final Companion Companion = new Companion();

    public static final class Companion extends JsonSerializable.Companion {
        private Companion() {
        }
    }
}
