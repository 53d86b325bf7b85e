/*
 * Receives registration data from JavaScript in a WebView as a JSON string, decodes it into
 * RegistrationData, and passes the result to the callback given at construction.
 */
package registration;

import android.webkit.JavascriptInterface;

import com.allevan.pelvalia.registration.model.RegistrationData;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class RegistrationBridge {
  public final Function1<RegistrationData, Unit> onRegistrationData;

  public RegistrationBridge(Function1<? super RegistrationData, Unit> onRegistrationData) {
    this.onRegistrationData = (Function1<RegistrationData, Unit>) onRegistrationData;
  }

  @JavascriptInterface
  public final void sendDataToPTWebView(String jsonDataObjAsStr) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonDataObjAsStr, "jsonDataObjAsStr");
    // If the JSON is malformed the decode throws, and the callback is not called.
    this.onRegistrationData.invoke(kotlinx.serialization.json.Json.Default.decodeFromString(RegistrationData.Companion.serializer(), jsonDataObjAsStr));
  }
}
