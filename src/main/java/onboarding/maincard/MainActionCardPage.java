/*
 * Turns a JSON element into MainActionCardData and then into an onboarding page fragment. decode
 * gets the shared Json instance from the app container, and buildLayout expects the object decode
 * returned. Before the fragment is built, the card's background image must resolve through the
 * image loader and load as a bitmap. A missing image throws UnmetParametersException and an
 * unloadable one throws DecodeException; both carry the card data encoded back to JSON.
 */
package onboarding.maincard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.images.ImageManagerException;
import app.images2.DrawableImageLoader;
import app.layout.AbstractLayoutProvider;
import app.locator.ServiceLocator;
import app.maps2.AppContainer;
import app.onboarding2.OnboardingPageFragment;
import app.registry.FeatureParams;
import app.container.Container;

import com.allevan.lorroren.onboarding.maincard.MainActionCardData;
import com.allevan.lorroren.onboarding.pages.OnboardingPageKey;

import kotlin.Unit;

import java.io.File;

import kotlinx.serialization.SerializersKt;

import kotlinx.serialization.json.JsonElement;

import onboarding.maincard2.MainActionCardFragment;

import serialization.JsonSerializable;

import kotlinx.serialization.SerializationException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

public final class MainActionCardPage extends AbstractLayoutProvider {

	/**
	 * Maps the card's backgroundImage value to a path; a null result means the card's parameters
	 * are unmet.
	 */
	public final DrawableImageLoader source;

	public MainActionCardPage(DrawableImageLoader source) {
		this.source = source;
	}

	@Override
	public JsonSerializable decode(JsonElement jsonElement) {
		JsonSerializable.SerializableCompanion serializableCompanion = JsonSerializable.Companion;
		Container container = AppContainer.getContainer();
		// The Json instance is looked up in the container on every call, with a Unit key and empty
		// params.
		Json json = (Json) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new FeatureParams(new Object[0])));
		Object decoded;
		try {
			// The serializer comes from the Json instance's serializers module, so any contextual
			// serializers registered there apply to MainActionCardData.
			decoded = json.decodeFromJsonElement(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(MainActionCardData.class)), jsonElement);
		} catch (SerializationException e) {
			// Logs the failure, naming the class of the JsonSerializable companion, then rethrows
			// the same exception so the caller still sees it.
			AppContainer.log(AppContainer.getContainer().getLogger(),
					"JsonElement decoding of " + String.valueOf(serializableCompanion.getClass()) + " went wrong: " + e.getMessage());
			throw e;
		}
		return (MainActionCardData) decoded;
	}

	@Override
	public OnboardingPageFragment buildLayout(JsonSerializable jsonSerializable, String s) throws LayoutException.DecodeException, LayoutException.UnmetParametersException, ImageManagerException.MissingConfigurationException {
		// Any JsonSerializable that is not a MainActionCardData fails this cast with
		// ClassCastException, before the null check below runs.
		MainActionCardData data = (MainActionCardData) jsonSerializable;
		Intrinsics.checkNotNullParameter(data, "params");
		String backgroundImage = source.resolveImageUrl(data.backgroundImage);

		if (backgroundImage == null) {
			throw new LayoutException.UnmetParametersException(JsonSerializable.SerializationHelper.encodeToJsonElement(data));
		}

		// A path that resolves is still rejected if its file cannot be loaded, so a broken image
		// fails here rather than at display time.
		if (!canDecode(backgroundImage)) {
			throw new LayoutException.DecodeException(JsonSerializable.SerializationHelper.encodeToJsonElement(data));
		}

		// The string s is passed through unchanged as the fragment's first argument.
		return new MainActionCardFragment(s, data);
	}

	// Checks that the image file can be decoded into a bitmap.
	private boolean canDecode(String imageName) {
		try {
			// The resolved value is used as a local file path. The copy made by createBitmap is
			// recycled at once, because only success matters, and any Throwable from loading or
			// copying makes the method return false.
			Bitmap.createBitmap(BitmapFactory.decodeFile(new File(imageName).getAbsolutePath())).recycle();
			return true;
		} catch (Throwable t) {
			return false;
		}
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
		}
	}

	/**
	 * Page key for this layout, with version 1.
	 */
	public static final OnboardingPageKey pageKey = new OnboardingPageKey("LorroRen.OnboardingPage.MainActionCard", 1);

	public static final Companion Companion = new Companion(null);
}
