// Stand-in for libVLC's LibVLC (org.videolan.android:libvlc-all; its AAR holds the player as Android-only native
// code, which a JVM cannot load), with only the calls the app makes: the instance its players and media are made
// from. There is no native instance behind it; MediaPlayer says what the player does instead of decoding.
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LibVLC {
    final Context appContext;
    final List<String> options;

    public LibVLC(Context context, List<String> options) {
        this.appContext = context.getApplicationContext();
        this.options = new ArrayList<>(options);
    }

    /** Nothing native to free. */
    public void release() {
    }
}
