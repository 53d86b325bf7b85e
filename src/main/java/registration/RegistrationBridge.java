package registration;

import android.webkit.JavascriptInterface;

import com.allevan.pelvalia.registration.model.RegistrationData;

import he.r_2;

import te.l_2;

public final class RegistrationBridge {
  public final l_2<RegistrationData, r_2> onRegistrationData;

  public RegistrationBridge(l_2<? super RegistrationData, r_2> onRegistrationData) {
    this.onRegistrationData = (l_2<RegistrationData, r_2>) onRegistrationData;
  }

  /**
   * Called from page JavaScript, not on the main thread. The string is decoded as RegistrationData
   * JSON and passed to the callback.
   */
  @JavascriptInterface
  public final void sendDataToPTWebView(String jsonDataObjAsStr) {
    ue.l_2.d(jsonDataObjAsStr, "jsonDataObjAsStr");
    this.onRegistrationData.j(wh.a_2.d.b(RegistrationData.Companion.serializer(), jsonDataObjAsStr));
  }
}
