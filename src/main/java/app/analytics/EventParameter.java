package app.analytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a parameter of an event to track.
 *
 * @property name The name.
 */
@SuppressWarnings("unused")
public final class EventParameter extends TitleRegistry {
    public final String name;

    /**
     * Unlike EventName, no check is made here. The name must be non-null because hashCode
     * dereferences it.
     */
    public EventParameter(final String name) {
        super(name);
        this.name = name;
    }

    /**
     * Equality rests only on the name. The titles map inherited from TitleRegistry is ignored,
     * even after setTitle.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof EventParameter)) {
            return false;
        }

        EventParameter otherOut = (EventParameter) other;

        if (!Intrinsics.areEqual(name, otherOut.name)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "EventParameter(name=" + name + ')';
    }

    /**
     * Companion object.
     */
    public static final EventParameterCompanion Companion = new EventParameterCompanion(null);

    /** The standard "item_id" and "item_name" parameters (EventProviders), as Kotlin callers name them. */
    public static EventParameter itemId() {
        return EventProviders.itemId(Companion);
    }

    public static EventParameter itemName() {
        return EventProviders.itemName(Companion);
    }

    public static final class EventParameterCompanion {
        public EventParameterCompanion(final kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    /**
     * The standard "item_id" and "item_name" parameters, as Kotlin callers name them
     * (EventParameter.itemId); the same instances as EventProviders'.
     */
    public static final EventParameter itemId = EventProviders.itemId(Companion);
    public static final EventParameter itemName = EventProviders.itemName(Companion);

}
