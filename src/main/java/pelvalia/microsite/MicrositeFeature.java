/*
 * Resolves a microsite request as a web view. createFeature passes the raw JSON straight to the
 * initializer resolver under the web view key. decodeInfo checks that the same JSON decodes as
 * WebViewData and packs its string form into a RedirectionHash under this feature's key. Both
 * methods throw MissingParametersException on null input.
 */
package pelvalia.microsite;

import com.allevan.lorroren.navigation.feature.info.FeatureInfo;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.webview.data.WebViewData;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import app.features.WebViewFeature;
import app.locator.ServiceLocator;
import app.maps2.AppContainer;
import app.navigation.redirect.FragmentHolder;
import app.navigation.redirect.RedirectionHash;
import app.registry.FeatureParams;
import app.container.Container;

import feature.base.RegistrationFeatureRecipe;
import feature.initializer.FeatureInitializerException;
import feature.initializer.FeatureInitializerResolver;

import kotlin.Unit;

import kotlinx.serialization.SerializersKt;

import kotlinx.serialization.json.JsonElement;

import serialization.JsonSerializable;

import kotlinx.serialization.SerializationException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

/**
 * Microsite feature, gated by PelvaliaRegisteredCondition through the base recipe and shown as a web
 * view.
 */
public final class MicrositeFeature extends RegistrationFeatureRecipe {
	/**
	 * The same resolver given to the base recipe, kept here for createFeature.
	 */
	public final FeatureInitializerResolver scope;

	public MicrositeFeature(final FeatureInitializerResolver scope, final PelvaliaRegisteredCondition pelvaliaRegisteredCondition) {
		super(scope, pelvaliaRegisteredCondition);
		this.scope = scope;
		// The static key is set when the class initializes, before any constructor runs, so this
		// field always holds it.
		this.featureKey = MicrositeFeature.key;
	}

	public final FeatureKey featureKey;


	@Override
	public FragmentHolder createFeature(final JsonElement jsonElement) throws FeatureInitializerException.MissingParametersException {
		if (jsonElement != null) {
			// The JSON is forwarded without validation, and the FeatureInfo's third argument is
			// null.
			return this.scope.resolveLayout(new FeatureInfo(WebViewFeature.WEB_VIEW_KEY, jsonElement, null));
		}
		throw new FeatureInitializerException.MissingParametersException();
	}

	@Override
	public RedirectionHash decodeInfo(final JsonElement jsonElement) throws FeatureInitializerException.MissingParametersException, FeatureInitializerException.ParametersDecodingException {
		if (jsonElement != null) {
			try {
				final JsonSerializable.Companion serializableCompanion = JsonSerializable.Companion;
				final Container container = AppContainer.getContainer();
				final Json json = (Json)ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new FeatureParams(new Object[0])));
				Object decoded;
				try {
					// Decodes against WebViewData so that badly formed parameters fail here, not
					// later in the web view.
					decoded = json.decodeFromJsonElement(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(WebViewData.class)), jsonElement);
				}
				catch (SerializationException e) {
					// Same log message as other decoders, with a null third argument.
					AppContainer.log(AppContainer.getContainer().getLogger(),
							"JsonElement decoding of " + String.valueOf(serializableCompanion.getClass()) + " went wrong: " + e.getMessage(),
							null);
					throw e;
				}
				final WebViewData data = (WebViewData)decoded;
				// The hash stores the decoded data's own string form, not the input element.
				return new RedirectionHash(MicrositeFeature.key, data.toJsonString());
			}
			catch (Throwable t) {
				// Any Throwable, including the rethrown SerializationException or a failed
				// container lookup, becomes ParametersDecodingException with a null argument, so
				// the detail survives only in the log above.
				throw new FeatureInitializerException.ParametersDecodingException(null);
			}
		}
		throw new FeatureInitializerException.MissingParametersException();
	}

	@Override
	public FeatureKey featureKey() {
		return this.featureKey;
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
		}
	}

	/**
	 * Feature key, version 1; MicrositeModule binds its provider under this key.
	 */
	public static final FeatureKey key = new FeatureKey("Pelvalia.Microsite", 1);

	public static final Companion Companion = new Companion(null);
}
