// Stand-in for libVLC's VLCVideoLayout (org.videolan.android:libvlc-all, native code only; see LibVLC): a frame that
// holds the player's surface frame as its first child; MediaPlayer.attachViews puts the video surface into that
// frame and detachViews takes it out. The surface draws nothing, as no stream is decoded.
package org.videolan.libvlc.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class VLCVideoLayout extends FrameLayout {
    public VLCVideoLayout(Context context) {
        super(context);
        addView(new FrameLayout(context), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
