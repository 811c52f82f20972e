// Stand-in for libVLC's IVLCVout (org.videolan.android:libvlc-all, native code only; see LibVLC): the player's
// video output, of which the app asks only whether views are attached.
package org.videolan.libvlc.interfaces;

public interface IVLCVout {
    boolean areViewsAttached();
}
