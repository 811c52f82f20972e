package de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery

import android.media.MediaScannerConnection
import android.net.Uri
import timber.log.Timber

/**
 * Passed to MediaScannerConnection.scanFile for downloaded gallery media; the galleries refresh
 * themselves, so a finished scan is only logged.
 */
class MediaScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        Timber.d("media scanned: %s -> %s", path, uri)
    }
}
