/*
 * Supplies shared EventParameter instances for standard parameter names, each built on first
 * access. Each Lazy wraps a zero-argument factory whose invoke creates the parameter. The
 * accessors read the Lazy's value, so repeated calls return the same instance. uriProvider has no
 * accessor here; it is reached through its public field.
 */
package app.analytics;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("unused")
public final class EventProviders {

    /**
     * LazyKt.lazy without a mode argument uses synchronized initialization, so concurrent first
     * reads still create only one parameter.
     */
    public static final Lazy itemIdProvider =
            LazyKt.lazy(ItemIdFactory.instance);

    public static final Lazy itemNameProvider =
            LazyKt.lazy(ItemNameFactory.instance);

    public static final Lazy itemCategoryProvider =
            LazyKt.lazy(ItemCategoryFactory.instance);

    public static final Lazy uriProvider =
            LazyKt.lazy(UriFactory.instance);

    public static final EventParameter itemId(final EventParameter.EventParameterCompanion companion) {
        // The companion is only checked for null and is otherwise unused. It serves as the
        // receiver of a Kotlin extension on EventParameter's companion, so its value never affects
        // the result.
        Intrinsics.checkNotNullParameter(companion, "<this>");
        // The cast holds because ItemIdFactory.invoke returns an EventParameter. The first call
        // creates it with the name "item_id", and later calls return that same object.
        return (EventParameter) ((Lazy) itemIdProvider).getValue();
    }

    public static final EventParameter itemName(final EventParameter.EventParameterCompanion companion) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        return (EventParameter) ((Lazy) itemNameProvider).getValue();
    }

    public static final EventParameter itemCategory(final EventParameter.EventParameterCompanion companion) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        return (EventParameter) ((Lazy) itemCategoryProvider).getValue();
    }

    // Factories

    public static final class ItemIdFactory
            extends Lambda implements Function0 {

        /**
         * One shared factory instance is handed to LazyKt.lazy, and its invoke runs at most once
         * for that Lazy.
         */
        public static final ItemIdFactory instance = new ItemIdFactory();
        @Override public Object invoke() {
            return new EventParameter("item_id");
        }

        public ItemIdFactory() {
            // The 0 given to Lambda is the function's arity, matching Function0's no-argument
            // invoke.
            super(0);
        }

    }

    public static final class ItemNameFactory
            extends Lambda implements Function0 {

        public static final ItemNameFactory instance = new ItemNameFactory();
        @Override public Object invoke() {
            return new EventParameter("item_name");
        }

        public ItemNameFactory() {
            super(0);
        }

    }

    public static final class ItemCategoryFactory
            extends Lambda implements Function0 {

        public static final ItemCategoryFactory instance = new ItemCategoryFactory();
        @Override public Object invoke() {
            return new EventParameter("item_category");
        }

        public ItemCategoryFactory() {
            super(0);
        }

    }

    public static final class UriFactory
            extends Lambda implements Function0 {

        public static final UriFactory instance = new UriFactory();
        @Override public Object invoke() {
            return new EventParameter("uri");
        }

        public UriFactory() {
            super(0);
        }

    }
}
