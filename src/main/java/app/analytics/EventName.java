/*
 * Wraps an event name as a value object. The constructor passes the name to TitleRegistry, which
 * stores it as the title for the default provider, and also keeps it in a field. That field alone
 * decides equality, hash code and string form, so two EventName instances with the same name are
 * equal even when their per-provider titles differ.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the name of an event to track.
 *
 * @property name The name.
 */
@SuppressWarnings("unused")
public final class EventName extends TitleRegistry {
    public final String name;

    @SuppressWarnings("CheckReturnValue")
    public EventName(final String name) {
        super(name);
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof EventName)) {
            return false;
        }

        EventName otherOut = (EventName) other;

        if (!Intrinsics.areEqual(name, otherOut.name)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The name is never null here because the constructor's check rejects a null name, so this
        // call cannot throw.
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "EventName(name=" + name + ')';
    }

    /**
     * Companion object.
     */
    public static final EventNameCompanion Companion = new EventNameCompanion(null);

    public static final class EventNameCompanion {
        public EventNameCompanion(final kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

}
