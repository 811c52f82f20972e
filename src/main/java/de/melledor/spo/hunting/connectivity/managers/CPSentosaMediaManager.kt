/*
 * Lists, deletes and downloads media on a Sentosa device. Listing runs a MediaListingTask built
 * with this manager on the io scheduler, and deletion sends all names in one request through the
 * device data service. Video download drives the HCNetSDK native library on the calling thread. It
 * opens a transfer by file name, starts it with a playback-control call, then polls progress until
 * the transfer ends. On success it rewrites the file without its first 40 bytes; on failure it
 * reads the SDK's last error code and message and throws them as SentosaVideoDownloadException.
 */
package de.melledor.spo.hunting.connectivity.managers

import com.hcnetsdk.jna.HCNetSDKJNAInstance
import com.hikvision.netsdk.HCNetSDK
import com.hikvision.netsdk.INT_PTR
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.connectivity.exceptions.SentosaVideoDownloadException
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaDeleteMediaApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaMediaFileApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPSentosaDataDeviceService
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import javax.inject.Inject

class CPSentosaMediaManager @Inject constructor(internal val connectionManager: ICPSentosaConnectionManager, private val deviceDataService: IApiCPSentosaDataDeviceService) : ICPSentosaMediaManager {

    companion object {
        private const val INITIAL_VALUE = 0
        /**
         * Reads the last error code through the JNA binding, while getErrorMessage goes through
         * the Java HCNetSDK instance.
         */
        internal fun getLastErrorCode(): Int = HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()

        /**
         * Wraps the code in an INT_PTR so the SDK can look up the matching message text.
         */
        internal fun getErrorMessage(errorCode: Int): String = HCNetSDK.getInstance().NET_DVR_GetErrorMsg(INT_PTR().apply { iValue = errorCode })

        // Decodes the bytes up to the first null terminator
        internal fun bytesToString(data: ByteArray) = data.decodeToString(endIndex = data.indexOfFirst { it == 0.toByte() }.let { if (it < 0) data.size else it })
    }

    /**
     * The listing runs on the io scheduler and is delivered on the main thread.
     */
    override fun loadMediaFiles(): Single<ArrayList<SentosaGalleryModel>> = Single.fromCallable(MediaListingTask(this)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Each name becomes a SentosaMediaFileApiModel. The promise is turned into a Single that
     * subscribes on io and is observed on the main thread.
     */
    override fun deleteMedia(fileNames: List<String>) = deviceDataService.deleteMedia(SentosaDeleteMediaApiModel(fileNames.map { fileName -> SentosaMediaFileApiModel(fileName) }))
            .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())

    /**
     * Blocks the caller, sleeping between polls, until the file is complete, so it must not run on
     * the main thread. It returns the item with its path set to filePath.
     */
    @Throws(SentosaVideoDownloadException::class, IOException::class, InterruptedException::class)
    override fun downloadVideo(video: ICPSentosaGalleryItemModel, filePath: String): ICPSentosaGalleryItemModel {
        var downloadStatus = INITIAL_VALUE
        val downloadHandle = HCNetSDK.getInstance().NET_DVR_GetFileByName(connectionManager.getFirmwareVersion(), video.name, filePath)
        var errorCode = INITIAL_VALUE
        // A negative handle means the transfer never opened, so there is nothing to stop before
        // throwing.
        if (downloadHandle < INITIAL_VALUE) {
            errorCode = getLastErrorCode()
            throw SentosaVideoDownloadException(getErrorMessage(errorCode), errorCode)
        }
        // The transfer is started by sending PLAYSTART for the handle; if this call fails, the
        // method throws at once.
        if (!HCNetSDKJNAInstance.getInstance().NET_DVR_PlayBackControl_V40(downloadHandle, HCNetSDK.NET_DVR_PLAYSTART, null, 0, null, null)) {
            errorCode = getLastErrorCode()
            throw SentosaVideoDownloadException(getErrorMessage(errorCode), errorCode)
        }
        // Poll the download position every 100 ms: 100 means finished, above 100 an error
        while (1 == 1) {
            Thread.sleep(100)
            downloadStatus = HCNetSDK.getInstance().NET_DVR_GetDownloadPos(downloadHandle)
            // At 100 the transfer is stopped before the file is read, so the whole download is on
            // disk when trimmed.
            if (downloadStatus == 100) {
                HCNetSDK.getInstance().NET_DVR_StopGetFile(downloadHandle)
                val sourceFile = File(filePath)
                // Drop the first 40 bytes of the downloaded file
                val fileBytes = sourceFile.readBytes()
                // For example, a 1,040-byte download leaves 1,000 bytes. A file shorter than 40
                // bytes makes copyOfRange throw.
                val videoByteArray = fileBytes.copyOfRange(40, fileBytes.size)
                // Opening the output stream truncates the same file, so the trimmed bytes replace
                // its old contents. use closes the stream even when the write fails.
                val sourceStream = sourceFile.outputStream()
                sourceStream.use { it.write(videoByteArray) }
                break
            } else if (downloadStatus > 100 || downloadStatus < INITIAL_VALUE) {
                // Statuses from 0 to 99 keep the loop polling; any other value stops the transfer
                // and throws.
                HCNetSDK.getInstance().NET_DVR_StopGetFile(downloadHandle)
                errorCode = getLastErrorCode()
                throw SentosaVideoDownloadException(getErrorMessage(errorCode), errorCode)
            }
        }
        return video.withUpdatedFilePath(filePath)
    }

}
