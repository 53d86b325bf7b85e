/*
 * Models a permission request outcome as one of four stateless variants, each exposed as an
 * INSTANCE singleton. The variants are made JSON serializable by looking up the
 * kotlinx.serialization serializer for the AccessState class and handing encoding to
 * JsonSerializable's shared helper.
 */
package permissions;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.SerializersKt;

import serialization.JsonSerializable;

public abstract class AccessState implements JsonSerializable<AccessState> {

    /**
     * The variant constructors pass a null marker to reach this overload; the argument is ignored.
     */
    public AccessState(DefaultConstructorMarker marker) {}

    public AccessState() {}

    public static final class Granted extends AccessState {

        public static final Granted INSTANCE = new Granted();

        public Granted() {
            super(null);
        }
    }

    public static final class Denied extends AccessState {

        public static final Denied INSTANCE = new Denied();

        public Denied() {
            super(null);
        }
    }

    public static final class Pending extends AccessState {

        public static final Pending INSTANCE = new Pending();

        public Pending() {
            super(null);
        }
    }

    public static final class Dismissed extends AccessState {

        public static final Dismissed INSTANCE = new Dismissed();

        public Dismissed() {
            super(null);
        }
    }

    /**
     * Resolved for the base class rather than the concrete variant; the raw cast widens the result
     * to the interface's KSerializer of AccessState.
     */
    @Override
    public KSerializer<AccessState> getSerializer() {
        return (KSerializer<AccessState>) (KSerializer) SerializersKt.serializer(Reflection.getOrCreateKotlinClass(AccessState.class));
    }

    @Override
    public JsonElement toJsonElement() {
        return JsonSerializable.SerializationHelper.encodeToJsonElement(this);
    }

    @Override
    public String toJsonString() {
        return JsonSerializable.SerializationHelper.encodeToString(this);
    }

    @Override
    public Json getJsonFormat() {
        return JsonSerializable.SerializationHelper.defaultJson(this);
    }
}
