/*
 * Contract for JSON-serializable types that expose a string key.
 */
package app.content2;

import serialization.JsonSerializable;

public interface Keyed<T extends Keyed<T>> extends JsonSerializable<T> {
    String getKey();
}
