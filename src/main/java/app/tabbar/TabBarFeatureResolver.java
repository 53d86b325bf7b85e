/*
 * Turns the JSON parameters of the tab bar feature into a TabBarPresenter. decodeLayout rejects
 * missing JSON and fetches the shared Json decoder from the app container. It decodes TabBarData
 * with a serializer taken from that decoder's serializers module. It then pairs the data with the
 * injected resolver and the redirection info from decodeInfo. Any failure during that work
 * surfaces as a single ParametersDecodingException.
 */
package app.tabbar;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.tabBar.TabBarData;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.JsonElement;

import app.container.Container;
import app.locator.ServiceLocator;
import app.maps2.AppContainer;
import app.navigation.redirect.FragmentHolder;
import app.navigation.redirect.RedirectionHash;
import app.registry.FeatureParams;
import app.tabbar2.TabBarPresenter;
import feature.initializer.FeatureInitializerException;
import feature.initializer.FeatureInitializerResolver;
import feature.initializer.ParametersDecoder;
import serialization.JsonSerializable;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.SerializersKt;

final public class TabBarFeatureResolver implements ParametersDecoder {

    /**
     * The feature resolver, handed on unchanged to every TabBarPresenter this instance builds.
     */
    public final FeatureInitializerResolver resolver;

    public TabBarFeatureResolver(FeatureInitializerResolver resolver) { this.resolver = resolver; }

    @Override
    public FragmentHolder decodeLayout(JsonElement json) throws FeatureInitializerException.MissingParametersException, FeatureInitializerException.ParametersDecodingException {
        // A null element means no parameters were given. It is reported apart from bad parameters
        // and checked outside the try, so this exception is not wrapped.
        if (json == null) {
            throw new FeatureInitializerException.MissingParametersException();
        } else {
            try {
                JsonSerializable.SerializableCompanion decoding = JsonSerializable.Companion;
                //gets from the AppContainer an instance of the decoder
                Container container = AppContainer.getContainer();
                Object instance = container.get(
                        Reflection.getOrCreateKotlinClass(Json.class),
                        Unit.INSTANCE,
                        new FeatureParams(new Object[0])
                );
                // The container result is unwrapped before the cast; a failed lookup or cast lands
                // in the outer catch.
                Json decoder = (Json) ServiceLocator.unwrap(instance);
                //Decodes using the decoder
                //In case of exception log the error and throws again
                TabBarData featureData;
                try {
                    featureData = (TabBarData) decoder.decodeFromJsonElement(
                            SerializersKt.serializer(decoder.getSerializersModule(), Reflection.typeOf(TabBarData.class)),
                            json
                    );
                } catch (SerializationException exception) {
                    // Only serialization errors are logged; the rethrow below still reaches the
                    // outer catch, where it becomes a ParametersDecodingException.
                    AppContainer.log(
                            AppContainer.getContainer().getLogger(),
                            "JsonElement decoding of "+
                                    String.valueOf(decoding.getClass())+
                                    " went wrong: "+
                                    exception.getMessage());
                    throw exception;
                }
                return new TabBarPresenter(featureData, resolver,decodeInfo(json));
            } catch (Throwable exception) {
                throw new FeatureInitializerException.ParametersDecodingException(json != null ? json: null);
            }
        }
    }

    //Returns the redirection info for the TabBar feature key.
    @Override
    public RedirectionHash decodeInfo(JsonElement json) {
        // Ignores its argument, so every decode gets the same redirection info, built from KEY
        // with a null string.
        return new RedirectionHash(KEY, (String) null, 2);
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker defaults) {}
    }
    public static final Companion Companion = new Companion(null);
    /**
     * The feature key that TabBarModule binds this resolver to.
     */
    public static final FeatureKey KEY = new FeatureKey("LorroRen.TabBar",1);

}
