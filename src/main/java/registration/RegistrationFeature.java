/*
 * Decodes the JSON parameters of the registration feature into a redirection key and into the
 * screen that shows registration in a web view. decodeInfo turns the parameters into a
 * RedirectionHash that carries the feature key and the data re-encoded as a JSON string.
 * decodeLayout first refuses if the user is already registered. It then decodes the same
 * parameters, reads the registration URL and analytics from the configuration state, resolves the
 * URL through local storage, and pairs the web data with the hash from decodeInfo.
 */
package registration;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;
import com.allevan.pelvalia.registration.model.RegistrationConfiguration;
import com.allevan.pelvalia.registration.ui.RegistrationData;
import com.allevan.pelvalia.registration.ui.RegistrationWebData;

import app.activitydetail.ScreenDataWrapper;
import app.maps2.AppContainer;
import app.navigation.redirect.FragmentHolder;
import app.navigation.redirect.RedirectionHash;
import app.registration.RegistrationState;
import app.registry.FeatureParams;

import feature.initializer.FeatureInitializerException;
import feature.initializer.ParametersDecoder;

import kotlin.Unit;

import app.container.Container;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import kotlinx.serialization.SerializersKt;

import kotlinx.serialization.json.JsonElement;

import app.locator.ServiceLocator;

import serialization.JsonSerializable;

import com.allevan.core.localstorage.LocalStorage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RegistrationFeature implements ParametersDecoder {
  public static final Companion Companion = new Companion(null);
  /**
   * The same key is placed in every RedirectionHash this class builds.
   */
  public static final FeatureKey featureKey = new FeatureKey("Pelvalia.Registration", 1);
  public final LocalStorage storage;
  public final RegistrationState configRepository;
  public final PelvaliaRegisteredCondition registeredCondition;

  public RegistrationFeature(LocalStorage storage, RegistrationState configRepository) {
    this.storage = storage;
    this.configRepository = configRepository;
    // The condition is built over the same local storage, and decodeLayout checks it on every
    // call.
    registeredCondition = new PelvaliaRegisteredCondition(storage);
  }

  @Override
    public RedirectionHash decodeInfo(final JsonElement params) {
        if (params == null) {
            // mask 2 leaves the second argument at its default value
            return new RedirectionHash(featureKey, null, 2);
        } else {
            try {
                final JsonSerializable.Companion companion = JsonSerializable.Companion;
                final Container container = AppContainer.getContainer();
                // The Json instance is fetched from the app container on each call, so its
                // serializers module decides how RegistrationData is decoded.
                final kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), Unit.INSTANCE, new FeatureParams(new Object[0])));
                final Object decoded;
                try {
                    decoded = json.decodeFromJsonElement(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(RegistrationData.class)), params);
                } catch (final kotlinx.serialization.SerializationException e) {
                    // The log message names the class of the JsonSerializable companion, not the
                    // type being decoded.
                    AppContainer.log(AppContainer.getContainer().getLogger(),
                            "JsonElement decoding of " + String.valueOf(companion.getClass()) + " went wrong: " + e.getMessage(),
                            null);
                    // The exception is rethrown after logging, and the outer catch turns it into a
                    // null result.
                    throw e;
                }
                final RegistrationData data = (RegistrationData) decoded;
                // A null decode result throws here, and the outer catch also turns that into null.
                Objects.requireNonNull(data);
                return new RedirectionHash(featureKey, data.toJsonString());
            } catch (final Throwable th) {
                return null;
            }
        }
    }

  @Override  // feature.initializer.ParametersDecoder
  public FragmentHolder decodeLayout(JsonElement JsonElement) throws FeatureInitializerException.MissingParametersException,
      FeatureInitializerException.ParametersDecodingException, UnsupportedEncodingException, AlreadyRegisteredException {
    // The registered check runs before the null-params check, so an already registered user gets
    // AlreadyRegisteredException even when no params are given.
    PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData conditionData = new PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData(true);
    if(registeredCondition.isSatisfied(conditionData)) {
      throw new AlreadyRegisteredException();
    }

    if(JsonElement == null) {
      throw new FeatureInitializerException.MissingParametersException();
    }

    RegistrationData registrationData;
    try {
      JsonSerializable.Companion companion = JsonSerializable.Companion;
      Container container = AppContainer.getContainer();
      kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), Unit.INSTANCE, new FeatureParams(new Object[0])));
      Object decoded;
      try {
        decoded = json.decodeFromJsonElement(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(RegistrationData.class)), JsonElement);
      } catch (kotlinx.serialization.SerializationException e) {
        AppContainer.log(AppContainer.getContainer().getLogger(),
            "JsonElement decoding of " + String.valueOf(companion.getClass()) + " went wrong: " + e.getMessage(),
            null);
        throw e;
      }
      registrationData = (RegistrationData) decoded;
    }
    catch(Throwable e) {
      // Any failure becomes a ParametersDecodingException carrying the raw element. This includes
      // the Json lookup and the SerializationException that was already logged.
      throw new FeatureInitializerException.ParametersDecodingException(JsonElement);
    }

    // The URL comes from the current configuration value; a null configuration counts as a missing
    // parameter.
    RegistrationConfiguration configuration = configRepository.configuration.getValue();
    RegistrationConfiguration.Analytics analytics = null;
    String url;
    if (configuration == null) {
      url = null;
    } else {
      url = configuration.getRegistrationUrl();
    }
    if (url == null) {
      throw new FeatureInitializerException.MissingParametersException();
    }

    // The storage resolves the configured URL before it is placed in the web data.
    String url2 = this.storage.resolveUrl(url);
    // The analytics come from a second read of the configuration value; if it is null or has no
    // analytics, the parameters count as missing.
    RegistrationConfiguration configuration1 = configRepository.configuration.getValue();
    if (configuration1 != null) {
      analytics = configuration1.analytics;
    }
    if (analytics == null) {
      throw new FeatureInitializerException.MissingParametersException();
    }
    RegistrationWebData webData = new RegistrationWebData(url2, registrationData, analytics);
    // decodeInfo decodes the same element a second time; checkNotNull throws if that decode
    // returns null.
    RedirectionHash hash = decodeInfo(JsonElement);
    Intrinsics.checkNotNull(hash);
    return new ScreenDataWrapper(webData, hash);
  }

  /**
   * Companion has no members; its constructor ignores the marker argument.
   */
  public static final class Companion {
    public Companion(DefaultConstructorMarker $constructor_marker) {
    }
  }
}
