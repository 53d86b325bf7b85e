/*
 * Decodes JSON navigation parameters into WidgetCollectionData and turns them either into a
 * RedirectionHash keyed by this feature's FeatureKey or into a fragment source for a named widget
 * collection. Both paths fetch the Json instance from the application container, log serialization
 * failures and rethrow them. decodeInfo then swallows every failure and returns null, while
 * decodeLayout turns only serialization failures into ParametersDecodingException. decodeLayout
 * reads the named collection from the WidgetCollectionResolver given to the constructor.
 */
package widget.collection;

import widgetcollection.WidgetCollectionFragmentSource;
import app.maps2.AppContainer;
import app.navigation.redirect.FragmentHolder;
import app.navigation.redirect.RedirectionHash;
import app.registry.FeatureParams;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.ui.widgetcollection.WidgetCollectionData;
import com.allevan.lorroren.widgets.ui.widgetcollection.WidgetCollectionFragment;

import app.container.Container;

import feature.initializer.FeatureInitializerException.MissingParametersException;
import feature.initializer.FeatureInitializerException.ParametersDecodingException;
import feature.initializer.ParametersDecoder;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import app.locator.ServiceLocator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import widget.collection.WidgetCollectionResolver;

import serialization.JsonSerializable;

/**
 * Implementation of a {@link ParametersDecoder} for the widget collection feature
 */
public final class WidgetCollectionInitializer implements ParametersDecoder{
    public static final Companion Companion = new Companion();
    
    @Nullable
    @Override
    public RedirectionHash decodeInfo(@Nullable JsonElement parameters) {
        RedirectionHash redirectionHash;
        
        // Null parameters return null at once, without touching the container or logging.
        if (parameters == null) {
            return null;
        }
        
        try {
            // Decode with the shared Json instance, logging decoding failures before rethrowing
            JsonSerializable.Companion serializableCompanion = JsonSerializable.Companion;
            Container container = AppContainer.getContainer();
            // The Json instance is fetched from the application container on every call, with the
            // Unit qualifier and no parameters.
            Json json = (Json) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(Json.class), kotlin.Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
            Object decoded;
            try {
                // Builds the serializer for WidgetCollectionData from the Json's serializers
                // module and decodes the element with it.
                decoded = json.decodeFromJsonElement(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(WidgetCollectionData.class)), parameters);
            } catch (SerializationException e) {
                AppContainer.logError(AppContainer.getContainer().getLogger(),
                        "JsonElement decoding of " + String.valueOf(serializableCompanion.getClass()) + " went wrong: " + e.getMessage());
                // Rethrown after logging so the outer catch sees the failure and returns null.
                throw e;
            }
            WidgetCollectionData data = (WidgetCollectionData) decoded;
            // The hash pairs this feature's key with the collection name from the decoded data.
            redirectionHash = new RedirectionHash(Companion.getFeatureKey(), data.getName());
        } catch (Throwable e) {
            // Every failure, including a container lookup or cast failure, ends as a null result,
            // so this method never throws.
            redirectionHash = null;
        }
    
        return redirectionHash;
    }
    
    /**
     * Companion
     */
    public static final class Companion {
        /**
         * Key shared by decodeInfo's RedirectionHash and the module's feature binding, so both
         * refer to the same feature.
         */
        private static final FeatureKey featureKey = new FeatureKey("LorroRen.WidgetCollection", 1);
        
        /**
         * Private, so the static Companion field is the only instance.
         */
        private Companion() {
        }
    
        /**
         * {@link FeatureKey} registered for this Feature
         */
        public final FeatureKey getFeatureKey() {
            return featureKey;
        }
    }
    
    /**
     * Source used to retrieve Configuration
     */
    public final WidgetCollectionResolver source;
    
    /**
     * Creates a new {@link WidgetCollectionInitializer}
     *
     * @param source Source used to retrieve Configuration
     */
    public WidgetCollectionInitializer(WidgetCollectionResolver source) {
        // Stored as given; decodeLayout uses it to find collections by name.
        this.source = source;
    }
    
    @NotNull
    @Override
    public FragmentHolder decodeLayout(@Nullable JsonElement parameters) throws
        MissingParametersException, ParametersDecodingException {
    
        try {
            WidgetCollectionData data;
            // Null parameters skip decoding and reach the MissingParametersException below.
            if (parameters == null) {
                data = null;
            } else {
                // Decode with the shared Json instance, logging decoding failures before rethrowing
                JsonSerializable.Companion serializableCompanion = JsonSerializable.Companion;
                Container container = AppContainer.getContainer();
                Json json = (Json) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(Json.class), kotlin.Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0))));
                Object decoded;
                try {
                    decoded = json.decodeFromJsonElement(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(WidgetCollectionData.class)), parameters);
                } catch (SerializationException e) {
                    AppContainer.logError(AppContainer.getContainer().getLogger(),
                            "JsonElement decoding of " + String.valueOf(serializableCompanion.getClass()) + " went wrong: "
                            + e.getMessage());
                    // Rethrown so the catch at the end of the method turns it into
                    // ParametersDecodingException.
                    throw e;
                }
                data = (WidgetCollectionData) decoded;
            }
        
            if (data == null) {
                throw new MissingParametersException();
            }
    
            final List<WidgetCollectionConfiguration.Instance.WidgetInfo> widgets;
            // Looks the collection up by the decoded name; a missing instance and an instance with
            // null widgets both end in the same IllegalArgumentException.
            final WidgetCollectionConfiguration.Instance instance = source.findInstance(data.getName());
                
            widgets = instance != null
                ? instance.getWidgets()
                : null;
            if (widgets == null) {
                // Unchecked, so the SerializationException handler doesn't catch it and it reaches
                // the caller unchanged.
                throw new IllegalArgumentException("Couldn't find Widget Collection with name " + data.getName());
            }
    
            // The fragment data combines the instance's header and widgets with the screen name
            // from the decoded analytics.
            WidgetCollectionFragment.WidgetCollectionListData listData = new WidgetCollectionFragment.WidgetCollectionListData(
                instance.getHeader(),
                widgets,
                new WidgetCollectionFragment.WidgetCollectionListData.Analytics(data.getAnalytics().getScreenName())
            );
            return new WidgetCollectionFragmentSource(listData);
        } catch (SerializationException e) {
            throw new ParametersDecodingException(parameters);
        }
    }
}
