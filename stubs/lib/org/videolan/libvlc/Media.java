// Stand-in for libVLC's Media (org.videolan.android:libvlc-all, native code only; see LibVLC), with only the calls
// the app makes: the stream address and the options given for it. Nothing is opened or parsed.
package org.videolan.libvlc;

import android.net.Uri;

import org.videolan.libvlc.interfaces.IMedia;

import java.util.ArrayList;
import java.util.List;

public class Media implements IMedia {
    final LibVLC libVLC;
    final Uri uri;
    final List<String> options = new ArrayList<>();

    public Media(LibVLC libVLC, Uri uri) {
        this.libVLC = libVLC;
        this.uri = uri;
    }

    /** The real one picks hardware decoding; nothing is decoded here. */
    public void setDefaultMediaPlayerOptions() {
    }

    public void addOption(String option) {
        options.add(option);
    }

    /** The player that the media was set on keeps it. */
    public void release() {
    }
}
