// Stand-in for libVLC's MediaPlayer (org.videolan.android:libvlc-all; its AAR holds the player as Android-only native
// code, which a JVM cannot load), with only the calls the app makes. It does not open or decode the stream: play,
// pause and stop change its state and send the events a player sends (on the listener's thread, as libVLC does);
// attachViews puts a surface into the layout's frame, which draws nothing. record(directory) starts a recording
// file in that directory under a name of its own, as libVLC does, and record(null) (or stop) ends it; the file is a
// small text placeholder that says what it is, and the end event carries its path.
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.util.VLCVideoLayout;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MediaPlayer {
    public interface EventListener {
        void onEvent(Event event);
    }

    public static class Event {
        public static final int Opening = 258;
        public static final int Playing = 260;
        public static final int Paused = 261;
        public static final int Stopped = 262;
        public static final int EncounteredError = 266;
        public static final int TimeChanged = 267;
        public static final int PositionChanged = 268;
        public static final int Vout = 274;
        public static final int RecordChanged = 286;

        public final int type;
        private final int voutCount;
        private final boolean recording;
        private final String recordPath;

        Event(int type, int voutCount, boolean recording, String recordPath) {
            this.type = type;
            this.voutCount = voutCount;
            this.recording = recording;
            this.recordPath = recordPath;
        }

        public int getVoutCount() {
            return voutCount;
        }

        public boolean getRecording() {
            return recording;
        }

        public String getRecordPath() {
            return recordPath;
        }
    }

    private final LibVLC libVLC;
    private Media media;
    private int state = IMedia.State.NothingSpecial;
    private EventListener listener;
    private Handler handler;
    private VLCVideoLayout layout;
    private File recording;

    public MediaPlayer(LibVLC libVLC) {
        this.libVLC = libVLC;
    }

    public synchronized void setEventListener(EventListener listener) {
        this.listener = listener;
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    private void send(int type, int voutCount, boolean recording, String recordPath) {
        Event event = new Event(type, voutCount, recording, recordPath);
        if (handler != null) handler.post(() -> {
            EventListener l = listener;
            if (l != null) l.onEvent(event);
        });
    }

    private void send(int type) {
        send(type, 0, false, null);
    }

    public IVLCVout getVLCVout() {
        return () -> layout != null;
    }

    /** The display manager (libVLC's util.DisplayManager) and subtitles are not used: the app passes null and false. */
    public void attachViews(VLCVideoLayout layout, Object displayManager, boolean subtitles, boolean textureView) {
        ViewGroup frame = (ViewGroup) layout.getChildAt(0);
        View surface = textureView ? new TextureView(layout.getContext()) : new SurfaceView(layout.getContext());
        frame.addView(surface, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.layout = layout;
        if (state == IMedia.State.Playing) send(Event.Vout, 1, false, null);
    }

    public void detachViews() {
        if (layout == null) return;
        ((ViewGroup) layout.getChildAt(0)).removeViewAt(0);
        layout = null;
        if (state == IMedia.State.Playing) send(Event.Vout, 0, false, null);
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public void play() {
        if (media == null || state == IMedia.State.Playing) return;
        if (state != IMedia.State.Paused) send(Event.Opening);
        state = IMedia.State.Playing;
        send(Event.Playing);
        if (layout != null) send(Event.Vout, 1, false, null);
    }

    public void pause() {
        if (state != IMedia.State.Playing) return;
        state = IMedia.State.Paused;
        send(Event.Paused);
    }

    public void stop() {
        if (state != IMedia.State.Playing && state != IMedia.State.Paused) return;
        endRecording();
        state = IMedia.State.Stopped;
        send(Event.Stopped);
    }

    public boolean isPlaying() {
        return state == IMedia.State.Playing;
    }

    public int getPlayerState() {
        return state;
    }

    /** No stream is decoded, so no video track is known. */
    public IMedia.VideoTrack getCurrentVideoTrack() {
        return null;
    }

    /**
     * With a directory: starts a recording there, when a stream is open and none is recording; with null: ends the
     * running recording. True when it did so.
     */
    public boolean record(String directory) {
        if (directory == null) return endRecording();
        if (recording != null || (state != IMedia.State.Playing && state != IMedia.State.Paused)) return false;
        String now = new SimpleDateFormat("yyyy-MM-dd-HH'h'mm'm'ss's'", Locale.US).format(new Date());
        File file = new File(directory, "vlc-record-" + now + "-" + media.uri.getLastPathSegment() + ".ts");
        try (Writer out = new FileWriter(file)) {
            out.write("Placeholder written by the libVLC stand-in (stubs/lib/org/videolan/libvlc), which decodes no stream:"
                    + " no video is in this file.\nRecording of " + media.uri + " started " + now + "\n");
        } catch (IOException e) {
            return false;
        }
        recording = file;
        send(Event.RecordChanged, 0, true, null);
        return true;
    }

    private boolean endRecording() {
        if (recording == null) return false;
        File file = recording;
        recording = null;
        try (Writer out = new FileWriter(file, true)) {
            out.write("ended " + new SimpleDateFormat("yyyy-MM-dd-HH'h'mm'm'ss's'", Locale.US).format(new Date()) + "\n");
        } catch (IOException e) {
            // the file keeps what it has
        }
        send(Event.RecordChanged, 0, false, file.getPath());
        return true;
    }

    public void release() {
        stop();
        listener = null;
        media = null;
    }
}
