/*
 * Plays an RTSP stream from the view model through libVLC into a VLCVideoLayout, records it to
 * files and saves JPEG snapshots of the shown frame. The expected order is initVlc (creates
 * LibVLC, the player and its media), attachVideoLayout, startPlayback, and finally release.
 * Recording is split across two calls: startRecording sets recordingPath and recordingPending, and
 * onEvent later reads them, moves the finished file, copies it to MediaStore on Android Q and
 * later, and clears them. Wi-Fi is disabled in initVlc, and release starts a scan again only for
 * one specific stream.
 */
package de.melledor.spo.hunting.connectivity.managers

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.TextureView
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.RequiresApi
import com.kbeanie.multipicker.utils.FileUtils
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel
import de.melledor.spo.hunting.shared.extensions.childrenOf
import de.melledor.spo.hunting.shared.helpers.DateTimeHelper
import org.joda.time.DateTime
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.interfaces.IMedia
import org.videolan.libvlc.util.VLCVideoLayout
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Keeps the context only through a WeakReference. Once the context is collected, showError
 * silently does nothing, and every use through `!!` throws a NullPointerException.
 */
class CPLivestreamManager(
    context: Context,
    val viewModel: CPLivestreamBaseViewModel?,
    val wifiManager: IHuntingWifiManager
) : MediaPlayer.EventListener {

    /**
     * Stays null until initVlc runs with a live context. Every call on it uses `?.`, so before
     * that point those calls do nothing.
     */
    var mediaPlayer: MediaPlayer? = null

    var libVlc: LibVLC? = null

    /**
     * Kept so takeSnapshot can reach the TextureView that the player renders into.
     */
    var videoLayout: VLCVideoLayout? = null

    /**
     * Full target file path set by startRecording. The recording event moves libVLC's own output
     * file to this path and then resets it to null.
     */
    var recordingPath: String? = null

    var isMelledorStream: Boolean = false

    var isH264Stream: Boolean = false

    /**
     * Set only for the matching stream. setupMedia reads it when the media is rebuilt, and the
     * recording event clears it.
     */
    var recordingPending: Boolean = false

    val contextRef = WeakReference(context)

    fun showError() {
        contextRef.get()?.let {
            Toast.makeText(it, R.string.error_occurred, Toast.LENGTH_LONG).show()
        }
    }

    fun setPlayingState(state: Boolean) {
        viewModel?.isStreamVisible?.set(state)
    }

    fun attachVideoLayout(streamingView: VLCVideoLayout) {
        videoLayout = streamingView

        Timber.e("vlc attachViews")

        // If mediaPlayer is null, the comparison is not `false`, so nothing is attached. The
        // layout is still stored.
        if (mediaPlayer?.vlcVout?.areViewsAttached() == false) {
            mediaPlayer?.attachViews(streamingView, null, false, true)
        }
    }

    fun initVlc() {

        Timber.e("vlc init manager")

        // Both flags come from exact string equality with fixed URLs. Any other URL leaves both
        // false and falls back to the default caching options.
        isMelledorStream = viewModel?.streamUrl == "rtsp://192.168.1.1:8554/melledor"
        isH264Stream = viewModel?.streamUrl == "rtsp://192.168.11.220:554/1/h264major"

        // This pairs with release(), which starts a scan again only when isMelledorStream is true.
        wifiManager.disableWifi()

        val options = ArrayList<String>()

        options.add("--file-caching=2000")
        options.add("--no-audio")
        options.add("--aout=none")
        options.add("--rtsp-tcp")

        // Example: the matching stream gets network caching 1000 and live caching 400. Every other
        // stream gets 150 and 150.
        if (isMelledorStream) {
            options.addAll(highCachingVlcOptions)
        }
        else {
            options.addAll(defaultVlcOptions)
        }

        options.add("--no-spu")
        options.add("--avcodec-hurry-up")
        options.add("--no-avcodec-corrupted")
        options.add("--avcodec-fast")
        options.add("--drop-late-frames")
        options.add("--skip-frames")

        if(isH264Stream) {
            options.add("--sout-transcode-vb=1024000")//VBITRATE
            options.add("--sout-transcode-ab=1024000")//ABITRATE

            options.add("--sout-rtp-rtcp-mux")
            options.add("--sout-rtp-port-video=554")
        }

        // If the context is already gone, neither LibVLC nor the player is created, but setupMedia
        // is still called.
        contextRef.get()?.let {
            libVlc = LibVLC(it, options)
            mediaPlayer = MediaPlayer(libVlc)
            mediaPlayer?.setEventListener(this)
        }

        setupMedia()
    }

    fun setupMedia() {

        Timber.e("vlc setupVlcPlayer")

        val media = Media(libVlc, Uri.parse(viewModel?.streamUrl))
        media.setDefaultMediaPlayerOptions()

        // Options with a leading colon apply only to this media. The matching stream uses 200 ms
        // network caching, and others use 150 ms.
        if (isMelledorStream) {
            media.addOption(":network-caching=200")
            media.addOption(":drop-late-frames")
            media.addOption(":skip-frames")
            media.addOption(":avcodec-hurry-up")
            media.addOption(":avcodec-fast")

            if (recordingPending) {
                media.addOption((recordingPath ?: "").trimIndent())
            }
        }
        else {
            media.addOption(":network-caching=150")
        }

        mediaPlayer?.setMedia(media)
        // The local media handle is released as soon as it is handed to the player.
        media.release()
    }

    fun startPlayback() {

        Timber.e("vlc start playback")

        // A null player, or one already playing, is left alone. The view model is marked visible
        // immediately, without waiting for the Playing event.
        if (mediaPlayer?.isPlaying == false) {
            mediaPlayer?.play()
            viewModel?.isStreamVisible?.set(true)
        }
    }

    fun stopPlayback() {

        Timber.e("vlc stop playback")

        mediaPlayer?.stop()
    }

    fun release() {
        // The listener is cleared first so that no events reach this manager during teardown. The
        // player is released before the LibVLC instance it was created from.
        mediaPlayer?.setEventListener(null)
        mediaPlayer?.release()
        libVlc?.release()

        if (isMelledorStream)
            wifiManager.startScan()
    }

    override fun onEvent(event: MediaPlayer.Event?) {

        event?.let {
            when (it.type) {
                MediaPlayer.Event.Playing -> setPlayingState(true)
                MediaPlayer.Event.Stopped -> {
                    setPlayingState(false)

                    // the stream has ended, so set it up again and restart it
                    if (mediaPlayer?.playerState == IMedia.State.Ended) {
                        setupMedia()
                        startPlayback()
                    }
                }
                MediaPlayer.Event.EncounteredError -> {
                    setPlayingState(false)
                    Timber.e("VLC error occured")
                }

                // recording state changed
                286 -> {
                    if (it.recording) {
                        // This returns from the whole of onEvent, so the generic event log at the
                        // end is skipped for these events.
                        return
                    }

                    val recorded = it.recordPath
                    val target = recordingPath

                    Timber.e("recorded path: $recorded")

                    // The rename result is ignored. recordCommand receives the target path whether
                    // or not the move succeeded.
                    if (recorded != null && target != null) {
                        try {
                            File(recorded).renameTo(File(target))
                        }
                        catch (e: Exception) {
                            Timber.e(e)
                        }

                        viewModel?.recordCommand?.execute(target)

                        // On Q and later, the recording is also copied byte by byte into the
                        // shared Movies collection as a new MediaStore entry.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                            val uri: Uri = Uri.fromFile(File(target))
                            val fileName = target.split("/").last()

                            val values: ContentValues = ContentValues()
                            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                            values.put(MediaStore.Video.Media.TITLE, fileName)
                            values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
                            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                            values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                            values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
                            // IS_PENDING 1 keeps the new entry hidden from other apps until the
                            // copy finishes and it is set back to 0.
                            values.put(MediaStore.Video.Media.IS_PENDING, 1)

                            val collection =
                                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

                            val contentResolver: ContentResolver = contextRef.get()!!.contentResolver

                            val pendingUri = contentResolver.insert(collection, values)

                            try {
                                contextRef.get()!!.contentResolver.openFileDescriptor(pendingUri!!, "w")!!.use { file ->
                                FileOutputStream(file.fileDescriptor).use { fos ->

                                val input: InputStream = contextRef.get()!!.contentResolver.openInputStream(uri)!!

                                input.use {
                                val buf = ByteArray(8192)
                                var len: Int = 0

                                // Copies in 8192-byte chunks until read returns -1 (end of
                                // stream). A read of 0 also ends the loop.
                                while (input.read(buf).also { len = it } > 0) {
                                    fos.write(buf, 0, len)
                                }
                                }
                                }
                                }

                                values.clear()
                                values.put(MediaStore.Video.Media.IS_PENDING, 0)
                                values.put(MediaStore.Video.Media.IS_PENDING, 0)
                                contextRef.get()!!.contentResolver.update(pendingUri, values, null, null)

                                val fileLocation = File(
                                    "${Environment.getExternalStorageDirectory()}${File.separator}${Environment.DIRECTORY_MOVIES}${fileName}"
                                )
                            }
                            catch (e: Exception) {
                                e.printStackTrace()
                                // On any failure during the copy, the half-written MediaStore row
                                // is deleted and an error toast is shown.
                                pendingUri?.let { contentResolver.delete(it, null, null) }
                                showError()
                            }
                        }

                        // The reset happens only when both paths were non-null. Otherwise the
                        // pending state stays set.
                        recordingPath = null
                        recordingPending = false
                    }
                }

                MediaPlayer.Event.Vout -> Timber.e("VLC vout count: " + it.voutCount)
            }
        }

        event?.let {
            if (it.type != MediaPlayer.Event.PositionChanged && it.type != MediaPlayer.Event.TimeChanged) {
                Timber.e("VLC event: " + it.type)
            }
        }
    }

    fun startRecording() {

        // dirExists turns false only when an exception is thrown. A mkdir that returns false still
        // counts as success, and mkdir creates only the last directory level.
        var dirExists = false

        try {
            val recordingDirFile = File(getRecordingDirectory())

            if (!recordingDirFile.exists()) {
                recordingDirFile.mkdir()
            }

            dirExists = true
        } catch (e: Exception) {
        }

        if (dirExists) {

            val recordingFileName = "VID_${
                DateTimeHelper.formatDateTime(
                    DateTime.now(),
                    "ddMMYY_HHmmss"
                )
            }.mp4"
            recordingPath = getRecordingDirectory() + File.separator + recordingFileName

            if (isMelledorStream) {
                recordingPending = true
            }

            // libVLC is given only the directory, not recordingPath. The actual output file comes
            // back as recordPath in the recording event.
            val result = mediaPlayer?.record(getRecordingDirectory())

            // A null player counts as failure, so isLiveActive is set to false.
            viewModel?.isLiveActive?.set(result ?: false)
            Timber.d("VLC: recording start result : $result")
        } else {
            showError()
        }
    }

    fun stopRecording() {

        val result = mediaPlayer?.record(null)

        Timber.d("VLC: recording stop result: $result")

        // A successful stop (true) sets isLiveActive to false. A failed or null result sets it to
        // true.
        viewModel?.isLiveActive?.set(!(result ?: false))
    }

    fun takeSnapshot() {

        var dirExists: Boolean = false

        try {
            val recordingDirFile = File(getRecordingDirectory())

            if (!recordingDirFile.exists()) {
                recordingDirFile.mkdir()
            }

            dirExists = true
        } catch (e: Exception) {
        }

        if (dirExists) {

            val recordingFileName = "IMG_${
                DateTimeHelper.formatDateTime(
                    DateTime.now(),
                    "ddMMYY_HHmmss"
                )
            }.jpg"
            val path = getRecordingDirectory() + File.separator + recordingFileName

            // Takes the layout's first child, then that child's first child. The cast throws if
            // that grandchild exists but is not a TextureView.
            val surfaceView = videoLayout?.childrenOf()?.get(0)

            val textureView = (surfaceView as? ViewGroup)
                ?.let {
                    it.childrenOf().toList()
                }
                ?.firstOrNull() as TextureView?

            textureView?.let {
                mediaPlayer?.currentVideoTrack?.let { track ->
                    if (it.width != 0 && it.height != 0) {
                        videoWidth = it.width
                        videoHeight = it.height
                    }
                }

                if (videoWidth == 0 || videoHeight == 0) {
                    showError()
                    return
                }

                var image = Bitmap.createBitmap(videoWidth, videoHeight, bitmapConfig)
                image = it.getBitmap(image)

                // The track's own size is used when it is known and non-zero. Otherwise the
                // surface size stands in.
                val currentVideoWidth = valueOrDefault(videoWidth, mediaPlayer?.currentVideoTrack?.width)

                val currentVideoHeight = valueOrDefault(videoHeight, mediaPlayer?.currentVideoTrack?.height)

                // crop the surface image to the video's aspect ratio and scale it to the video's size
                val newWidth = videoHeight * currentVideoWidth / currentVideoHeight

                // Example: a 1920x1080 surface showing a 640x480 track gives newWidth 1080*640/480
                // = 1440 and xOffset (1920-1440)/2 = 240. A 1440x1080 crop is then scaled to
                // 640x480. If newWidth exceeds the surface width, the offset is negative, cropping
                // throws, and the uncropped image is kept.
                val xOffset = (videoWidth - newWidth) / 2

                try {
                    image = Bitmap.createScaledBitmap(
                        Bitmap.createBitmap(image, xOffset, 0, newWidth, videoHeight),
                        currentVideoWidth, currentVideoHeight, false
                    )
                } catch (ex: Exception) {
                }

                // The JPEG is written at quality 100 to the app directory, and on Q and later a
                // second copy goes to shared Pictures. A failure shows a toast, but
                // snapshotCommand still runs with the path.
                try {
                    FileOutputStream(path).use { out ->
                        image.compress(
                            Bitmap.CompressFormat.JPEG,
                            100,
                            out
                        )
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        createImageOutputStream(contextRef.get()!!, recordingFileName).use { out ->
                            image.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        }
                    }
                } catch (ex: Exception) {
                    showError()
                }

                viewModel?.snapshotCommand?.execute(path)
            }
        } else {
            showError()
        }
    }

    /**
     * Builds the directory from the stream label. It throws if the context has been collected.
     */
    fun getRecordingDirectory() : String =
        FileUtils.getExternalFilesDir(viewModel?.streamLabel, contextRef.get()!!)

    @RequiresApi(Build.VERSION_CODES.Q)
    fun createImageOutputStream(context: Context, imageName: String): OutputStream {

        val contentValues = ContentValues().apply {

            put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
            put(MediaStore.MediaColumns._ID, UUID.randomUUID().toString())
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }

        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        // Throws a NullPointerException if the insert or the stream opening returns null.
        return uri?.let { context.contentResolver.openOutputStream(it) }!!
    }

    companion object {

        val defaultVlcOptions = arrayOf("--network-caching=150", "--live-caching=150")
        val highCachingVlcOptions = arrayOf("--network-caching=1000", "--live-caching=400")

        /**
         * Example: (1080, null) or (1080, 0) returns 1080, while (1080, 720) returns 720.
         */
        fun valueOrDefault(defaultValue: Int, value: Int?) =
            if (value == null || value == 0)
                defaultValue
            else value
    }

    val bitmapConfig = Bitmap.Config.ARGB_8888
    /**
     * Fallback snapshot size of 1920x1080, overwritten by takeSnapshot once a real surface size is
     * known.
     */
    var videoWidth = 1920
    var videoHeight = 1080
}
