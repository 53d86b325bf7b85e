// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase is not served):
// a plain Service that, like the real one, hands a new registration token over to onNewToken when
// it is started with Firebase's new-token intent (action NEW_TOKEN_ACTION, the token as the
// "token" extra). Nothing is fetched from or sent to Firebase.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    /** The action of the intent that brings a new token. */
    public static final String NEW_TOKEN_ACTION = "com.google.firebase.messaging.NEW_TOKEN";

    /** Called with each new registration token; the app sends it to its own server. */
    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && NEW_TOKEN_ACTION.equals(intent.getAction())) onNewToken(intent.getStringExtra("token"));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
