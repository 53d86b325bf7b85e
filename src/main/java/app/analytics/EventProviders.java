package app.analytics;

import he.d_2;
import he.j_2;

import collection.util.l_2;
import collection.util.m_2;

/**
 * Holds one shared provider per standard parameter, each built from a factory singleton.
 */
@SuppressWarnings("unused")
public final class EventProviders {

    public static final d_2 itemIdProvider =
            ld.a_2.v(ItemIdFactory.instance);

    public static final d_2 itemNameProvider =
            ld.a_2.v(ItemNameFactory.instance);

    public static final d_2 itemCategoryProvider =
            ld.a_2.v(ItemCategoryFactory.instance);

    /**
     * uriProvider has no accessor here, so its value is reached through the field.
     */
    public static final d_2 uriProvider =
            ld.a_2.v(UriFactory.instance);

    /**
     * The companion only serves as a receiver and is checked. The result comes from the shared
     * provider, cast to EventParameter.
     */
    public static final EventParameter itemId(final EventParameter.EventParameterCompanion companion) {
        l_2.d(companion, "<this>");
        return (EventParameter) ((j_2) itemIdProvider).getValue();
    }

    public static final EventParameter itemName(final EventParameter.EventParameterCompanion companion) {
        l_2.d(companion, "<this>");
        return (EventParameter) ((j_2) itemNameProvider).getValue();
    }

    public static final EventParameter itemCategory(final EventParameter.EventParameterCompanion companion) {
        l_2.d(companion, "<this>");
        return (EventParameter) ((j_2) itemCategoryProvider).getValue();
    }

    // Factories

    public static final class ItemIdFactory
            extends m_2 implements te.a_2 {

        public static final ItemIdFactory instance = new ItemIdFactory();
        /**
         * Each call builds a new EventParameter named "item_id". The accessors read it through
         * itemIdProvider rather than calling this.
         */
        @Override public Object b() {
            return new EventParameter("item_id");
        }

        public ItemIdFactory() {
            super(0);
        }

    }

    public static final class ItemNameFactory
            extends m_2 implements te.a_2 {

        public static final ItemNameFactory instance = new ItemNameFactory();
        @Override public Object b() {
            return new EventParameter("item_name");
        }

        public ItemNameFactory() {
            super(0);
        }

    }

    public static final class ItemCategoryFactory
            extends m_2 implements te.a_2 {

        public static final ItemCategoryFactory instance = new ItemCategoryFactory();
        @Override public Object b() {
            return new EventParameter("item_category");
        }

        public ItemCategoryFactory() {
            super(0);
        }

    }

    public static final class UriFactory
            extends m_2 implements te.a_2 {

        public static final UriFactory instance = new UriFactory();
        @Override public Object b() {
            return new EventParameter("uri");
        }

        public UriFactory() {
            super(0);
        }

    }
}
