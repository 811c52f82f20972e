// Stand-in for libVLC's IMedia (org.videolan.android:libvlc-all, native code only; see LibVLC): the player states
// and the video track type that the app reads.
package org.videolan.libvlc.interfaces;

public interface IMedia {
    class State {
        public static final int NothingSpecial = 0;
        public static final int Opening = 1;
        public static final int Playing = 3;
        public static final int Paused = 4;
        public static final int Stopped = 5;
        public static final int Ended = 6;
    }

    class VideoTrack {
        public final int width;
        public final int height;

        public VideoTrack(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
