/*
 * Declares two properties backed by local storage under the "content" feature: a single forced
 * Content that defaults to null, and a set of Content that defaults to empty. Each property comes
 * from a StorageDelegate given a loader factory and a writer factory. When invoked with a storage
 * key and container, those factories build loaders that read and decode JSON and writers that
 * encode and store it. The KProperty array supplies the delegates' property metadata by index.
 */
package app.content;

import kotlin.reflect.KProperty;
import com.allevan.core.content.manager.Content;
import java.util.Set;

import kotlin.collections.EmptySet;

import storage.config.CoreStorage;
import storage.config.StorageContainer;
import storage.config.DefaultFactory;
import storage.config.StorageKey;
import com.allevan.core.localstorage.StorageFeature;
import com.allevan.core.localstorage.StorageDelegate;
import com.allevan.core.localstorage.LocalStorageProperty;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A class that stores all LocalStorage entries related to content data.
 */
public final class ContentStorage extends StorageFeature {
    /**
     * Index 0 describes forcedContent and index 1 describes contents. The constructor picks them
     * by these indexes, so reordering the entries would bind each delegate to the other property's
     * metadata.
     */
    public static final KProperty[] properties = {
        PropertyReferences
            .createReference(ContentStorage.class, "forcedContent",
                "getForcedContent$core_release()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0),
        PropertyReferences
            .createReference(ContentStorage.class, "contents",
                "getContents$core_release()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0)
    };

    public final LocalStorageProperty<Content> forcedContentProperty;

    public final LocalStorageProperty<Set<Content>> contentsProperty;

    /**
     * Creates a new ContentStorage instance.
     *
     * @param storage The storage to link to.
     */
    public ContentStorage(final CoreStorage storage) {
        // super must run first so the feature is named "content" and linked to storage before the
        // delegates are resolved with this as their owner.
        super("content", storage);

        // The loader factory's constructor arguments are not stored. Its invoke always builds
        // ForcedContentLoader with DefaultFactory.INSTANCE and a null default, so a missing forced
        // content yields null.
        forcedContentProperty = new StorageDelegate(
            null, new ForcedContentLoaderFactory(DefaultFactory.INSTANCE, null),
            new ForcedContentWriterFactory()).getValue(this, properties[0]);

        // ContentsLoaderFactory.invoke always uses EmptySet.INSTANCE as the default. A missing
        // stored value, or one that decodes to null, therefore yields an empty set rather than
        // null.
        contentsProperty = new StorageDelegate(
            null, new ContentsLoaderFactory(DefaultFactory.INSTANCE, EmptySet.INSTANCE),
            new ContentsWriterFactory()).getValue(this, properties[1]);
    }

    public static final class ForcedContentLoaderFactory
            extends Lambda implements Function2 {

        @Override
        public Object invoke(final Object o1, final Object o2) {
            // Kotlin's Function2 erases to Object parameters, so the key and container are cast
            // here. An argument of the wrong type fails with ClassCastException before the null
            // checks run.
            final StorageKey key = (StorageKey) o1;
            final StorageContainer container = (StorageContainer) o2;

            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(container, "container");

            return new ForcedContentLoader(
                key, container, DefaultFactory.INSTANCE, null);
        }

        /**
         * Both parameters are ignored; only the arity 2 reaches Lambda.
         */
        public ForcedContentLoaderFactory(final Function2 defaults, final Object defaultValue) {
            super(2);
        }

    }

    public static final class ForcedContentWriterFactory
            extends Lambda implements Function2 {

        @Override
        public Object invoke(final Object o1, final Object o2) {
            final StorageKey key = (StorageKey) o1;
            final StorageContainer container = (StorageContainer) o2;

            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(container, "container");

            // The writer takes container first and key second, the reverse of the order in which
            // invoke receives them.
            return new ForcedContentWriter(container, key);
        }

        public ForcedContentWriterFactory() {
            super(2);
        }

    }

    public static final class ContentsLoaderFactory
            extends Lambda implements Function2 {

        @Override
        public Object invoke(final Object o1, final Object o2) {
            final StorageKey key = (StorageKey) o1;
            final StorageContainer container = (StorageContainer) o2;

            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(container, "container");

            return new ContentsLoader(
                key, container, DefaultFactory.INSTANCE, EmptySet.INSTANCE);
        }

        /**
         * As with the forced-content factory, the defaults and defaultValue given here are
         * discarded; invoke hardcodes its own.
         */
        public ContentsLoaderFactory(final Function2 defaults, final Object defaultValue) {
            super(2);
        }

    }

    public static final class ContentsWriterFactory
            extends Lambda implements Function2 {

        @Override
        public Object invoke(final Object o1, final Object o2) {
            final StorageKey key = (StorageKey) o1;
            final StorageContainer container = (StorageContainer) o2;

            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(container, "container");

            // Arguments are swapped into the container-then-key order of ContentsWriter's
            // constructor.
            return new ContentsWriter(container, key);
        }

        public ContentsWriterFactory() {
            super(2);
        }

    }

}
