// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging), Google's push
// service, which this machine cannot reach: a Robolectric shadow of the members the app calls
// (getInstance, getToken, deleteToken), registered with its package instrumented in
// src/test/resources/robolectric.properties; the served firebase-messaging package stays on the class path.
// getToken gives this install's token: made at random on first use, kept in the app's shared preferences
// until deleteToken removes it, so the next getToken makes a new one. No message is ever pushed.
package stubs.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.datatransport.TransportFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.messaging.FirebaseMessaging;

import java.security.SecureRandom;
import java.util.concurrent.Executor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
    private static final String TOKEN_KEY = "token";
    private static FirebaseMessaging instance;

    @Implementation
    protected static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            // the constructor below runs instead of the real one, which needs the FirebaseApp that nothing initialises here
            try {
                instance = Shadow.newInstance(FirebaseMessaging.class,
                        new Class<?>[] {FirebaseApp.class, FirebaseInstanceIdInternal.class, FirebaseInstallationsApi.class,
                                TransportFactory.class, Subscriber.class, Class.forName("com.google.firebase.messaging.Metadata"),
                                Class.forName("com.google.firebase.messaging.GmsRpc"), Executor.class, Executor.class},
                        new Object[9]);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    @Implementation
    protected void __constructor__(FirebaseApp app, FirebaseInstanceIdInternal iid, FirebaseInstallationsApi installations,
            TransportFactory transport, Subscriber subscriber, @ClassName("com.google.firebase.messaging.Metadata") Object metadata,
            @ClassName("com.google.firebase.messaging.GmsRpc") Object rpc, Executor taskExecutor, Executor fileIoExecutor) {
    }

    @Implementation
    protected Task<String> getToken() {
        synchronized (ShadowFirebaseMessaging.class) {
            SharedPreferences prefs = prefs();
            String token = prefs.getString(TOKEN_KEY, null);
            if (token == null) {
                byte[] bytes = new byte[96];
                new SecureRandom().nextBytes(bytes);
                token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                prefs.edit().putString(TOKEN_KEY, token).commit();
            }
            return Tasks.forResult(token);
        }
    }

    @Implementation
    protected Task<Void> deleteToken() {
        synchronized (ShadowFirebaseMessaging.class) {
            prefs().edit().remove(TOKEN_KEY).commit();
            return Tasks.forResult(null);
        }
    }

    @Resetter
    public static synchronized void reset() {
        instance = null;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("stubs.firebase.messaging", Context.MODE_PRIVATE);
    }
}
