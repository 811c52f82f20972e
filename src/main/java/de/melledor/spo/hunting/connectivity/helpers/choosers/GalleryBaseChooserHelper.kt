/*
 * Turns a gallery item into a content URI and hands it to the subclass's onFileReady, which builds
 * the share intent. Items are stored under a per-product folder in external storage. If the file
 * is already there, it is shared at once; otherwise DownloadManager fetches it, and
 * DownloadCompleteReceiver later resolves the finished file. progressState is set to Progress when
 * a download is queued and to Error when it fails, and subclasses set Content once they launch the
 * chooser. Downloads only reach onFileReady while the receiver is registered, between
 * registerDownloadReceiver and unregisterDownloadReceiver.
 */
package de.melledor.spo.hunting.connectivity.helpers.choosers

import android.accounts.NetworkErrorException
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Environment

import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.connectivity.helpers.ui.GalleryPathProvider
import de.melledor.spo.hunting.connectivity.helpers.ui.IGalleryPathProvider
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.corecommand.rx.ProgressState
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper

import java.io.File

abstract class GalleryBaseChooserHelper(
    private val context: Context,
    galleryPathProvider: GalleryPathProvider
) {

    /**
     * Only getItemUri uses this, for items that have no remote file reference.
     */
    private val pathProvider: IGalleryPathProvider<ICPGalleryItemModel> = galleryPathProvider
    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    /**
     * One receiver instance is kept so that unregisterDownloadReceiver removes exactly the object
     * that was registered.
     */
    private val downloadCompleteReceiver = DownloadCompleteReceiver(this)

    val progressState = ObservableField<ProgressState>()

    /**
     * Bind Download Receiver and listen for download complete events.
     * Guard: Make Sure, it is call matching to "unregisterDownloadReceiver" to avoid a CrashException
     * "android.app.IntentReceiverLeaked: Activity ... has leaked IntentReceiver {...} that was
     * originally registered here. Are you missing a call to unregisterReceiver()?"
     */
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    internal fun registerDownloadReceiver(context: Context) {
        // The receiver is exported so that the system DownloadManager's completion broadcast can
        // reach it.
        context.registerReceiver(downloadCompleteReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED)
    }

    internal fun unregisterDownloadReceiver(context: Context) {
        context.unregisterReceiver(downloadCompleteReceiver)
    }

    /**
     * Check if file is available on local storage, select and enqueue the download if not.
     */
    internal fun shareOrDownload(model: ICPGalleryItemModel) {
        // productName and name are inserted as they are. For example, productName "X" and name
        // "a.jpg" give "/MELLEDOR HUNTING/MELLEDOR HUNTING X/a.jpg" under the storage root.
        val destinationFolder = "/MELLEDOR HUNTING/MELLEDOR HUNTING ${model.productName}/"
        // requireInside throws IllegalArgumentException if a value such as ".." in productName
        // moves the folder outside external storage.
        val destinationFolderDirectory = requireInside(Environment.getExternalStorageDirectory(), getStorageFile(destinationFolder))

        val fileName = "$destinationFolder${model.name}"
        // The file must resolve inside the product folder, so a name with path segments cannot
        // point elsewhere.
        val fileDestination = requireInside(destinationFolderDirectory, getStorageFile(fileName))

        when {
            destinationFolderDirectory.exists() -> {
                when {
                    fileDestination.exists() -> {
                        // Get URI for the file to use in sharing implicit Activities
                        val uri = FileProvider.getUriForFile(context, "de.melledor.spo.hunting.provider", fileDestination)
                        this.onFileReady(uri)
                    }
                    else -> enqueueDownload(model, destinationFolder)
                }
            }
            else -> {
                // Create folder and enqueue download
                destinationFolderDirectory.mkdir()
                // The same relative folder string is passed to DownloadManager, so the download
                // lands where the existence check above looks.
                enqueueDownload(model, destinationFolder)
            }
        }
    }

    /**
     * This is called either at once from shareOrDownload or getItemUri callers, or later from
     * DownloadCompleteReceiver on the broadcast thread.
     */
    abstract fun onFileReady(contentUri: Uri)

    internal fun launchChooser(intent: Intent) {
        val shareIntent = Intent.createChooser(intent, "")
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The read grant lets the chosen app open FileProvider content URIs.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(shareIntent)
    }

    internal fun getItemUri(model: ICPGalleryItemModel): Uri {
        val uri: Uri
        // A non-empty file value is used directly as the URI. Otherwise the file is looked up
        // under the path that pathProvider gives for this model.
        if (model.file.isNotEmpty()) {
            uri = model.file.toUri()

        } else {
            // Get URI for the file to use in sharing implicit Activities
            val destinationFolder = pathProvider.providePath(model)
            // File(folder, ".") resolves to the folder itself, so this only rejects names that
            // escape the folder.
            val fileName = requireInside(File(destinationFolder, "."), File(destinationFolder, model.name))
            uri = FileProvider.getUriForFile(context, "de.melledor.spo.hunting.provider", fileName)
        }
        return uri
    }

    private fun enqueueDownload(model: ICPGalleryItemModel, destinationFolder: String) {
        // When offline, this throws before anything is queued, and progressState stays unchanged.
        if (!SystemServiceHelper.isOnline(context))
            throw NetworkErrorException()

        val uri = model.file.toUri()
        val request = DownloadManager.Request(uri)
        val type = context.contentResolver?.getType(uri)
        // Setup the request to be downloaded by the Download Manager
        request.apply {
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
            setMimeType(type)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            setDestinationInExternalPublicDir(destinationFolder, model.name)
        }
        // Start downloading the file
        downloadManager.enqueue(request)
        // Only Progress is set here; the completion or error state arrives later through
        // DownloadCompleteReceiver.
        progressState.setFieldValue(ProgressState.Progress)
    }

    private class DownloadCompleteReceiver(private val helper: GalleryBaseChooserHelper) : BroadcastReceiver() {
        @Suppress("DEPRECATION")
        override fun onReceive(context: Context, intent: Intent) {
            // If the extra is missing, the ID defaults to 0, and the query is filtered by that
            // value.
            val referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
            val query = DownloadManager.Query()
            query.setFilterById(referenceId)

            // Verify if download was successful and provide file URI to parent
            val c: Cursor = helper.downloadManager.query(query)
            // If the cursor has no row, nothing happens and progressState stays at Progress.
            c.use { if (c.moveToFirst()) {
                if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                    val uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                    val uri = uriString.toUri()
                    // COLUMN_LOCAL_URI is read as a file URI. Its path is wrapped again with
                    // FileProvider so that other apps receive a content URI.
                    val uriFromFile = File(uri.path)
                    val contentUri = FileProvider.getUriForFile(context, "de.melledor.spo.hunting.provider", uriFromFile)
                    helper.onFileReady(contentUri)

                } else {
                    // Download failed, report the error state
                    helper.progressState.setFieldValue(ProgressState.Error)
                }
            } }
        }
    }

    companion object {
        /**
         * These flags match the ones launchChooser adds to the chooser itself.
         */
        fun createIntent(action: String) = Intent(action).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        private fun getStorageFile(folderName: String): File {
            val storageDirectory = Environment.getExternalStorageDirectory().absolutePath

            // This is plain concatenation, so folderName must start with a separator, as the
            // folder built in shareOrDownload does.
            return File(storageDirectory + folderName)
        }

        private fun requireInside(base: File, file: File): File {
            // The trailing separator stops a sibling such as "/data2" from passing as inside
            // "/data". It also means base itself is rejected.
            val basePath = base.canonicalPath + File.separator
            require(file.canonicalPath.startsWith(basePath)) { "Path is outside of ${base.path}" }
            return file
        }
    }
}
