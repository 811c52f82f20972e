/*
 * Turns a jdeferred failure into a call of onFailOnUiThread on the Android main thread; the
 * failure value is not passed on.
 */
package de.melledor.spo.hunting.shared.commands;

import android.os.Handler;
import android.os.Looper;

import org.jdeferred.FailCallback;

/**
 * Elementare Rückfallmeldung für die Ui
 */
public abstract class UiThreadFailCallback<Exception> implements FailCallback<Exception> {

    public abstract void onFailOnUiThread();

    @Override
    public final void onFail(Exception result) {
        // The call is posted to the main looper's queue, not run inline, even when the failure
        // arrives on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                onFailOnUiThread();
            }
        });
    }
}
