/*
 * Uses an FTP client to exchange files with connected cameras: it pushes firmware archives, lists
 * a camera's gallery recursively and downloads selected items into local directories. The
 * connection target comes from the first camera that the Wi-Fi manager reports, falling back to
 * Singapur. Before either download method writes, requireInsideDirectory checks the local target
 * path. Blocking work runs inside Single.create, and only fetchGalleryItems sets its own
 * schedulers.
 */
package de.melledor.spo.hunting.connectivity.service

import android.content.Context
import androidx.databinding.ObservableArrayList
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.models.shared.WifiCPModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IFtpService
import de.melledor.spo.hunting.shared.data.database.providers.DelhiFirmwareProvider
import de.melledor.spo.hunting.shared.extensions.isImageName
import de.melledor.spo.hunting.shared.helpers.DateTimeHelper
import de.melledor.spo.hunting.shared.helpers.ZipUtils
import de.melledor.spo.hunting.shared.helpers.ftp.FTPUploadStatus
import de.melledor.spo.hunting.shared.helpers.ftp.IFTPClient
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.IOException

@Suppress("BlockingMethodInNonBlockingContext")
class FtpService(
    val ftpClient: IFTPClient,
    private val huntingWifiManager: IHuntingWifiManager,
    private val delhiFirmwareProvider: DelhiFirmwareProvider,
    private val context: Context,
) : IFtpService {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Each read unpacks the cached firmware archive. If it finds an .upd file and no connection is
     * open, it connects with the Delhi configuration, deletes .rec files under /update/ and
     * uploads the update, so reading this property has network side effects. A missing file or an
     * IOException yields UploadNewFailFail.
     */
    override val uploadStatus: FTPUploadStatus
        get() {
            val context = this.context
            var update: File? = null
            val archive = File(context.cacheDir, "delhi_firmware.zip")

            try {

                // The extraction target is created if it is missing, so extractZip has a directory
                // to write into.
                val firmwareDir = File(context.cacheDir, "delhi_firmware/delhi_firmware.zip")
                if (!firmwareDir.exists()) {
                    firmwareDir.mkdirs()
                }

                //Extract zip into firmware directory
                ZipUtils.extractZip(firmwareDir, FileInputStream(archive))

                // Check if there is an .upd file
                update =
                    firmwareDir.listFiles()?.firstOrNull { firmwareFile -> firmwareFile.extension == "upd" }
            } catch (e: IOException) {
                Timber.e(e)
            }
            // This covers both an extraction that threw an IOException and an archive that has no
            // .upd entry.
            if (update == null) {
                return FTPUploadStatus.UploadNewFailFail
            }

            // If a connection is already open, the upload is skipped and the failure status is
            // returned.
            if (!ftpClient.isConnected()) {
                var file = ""
                try {
                    //Connect to the Delhi
                    ftpClient.connect(ConnectedProductFtpConfiguration.Delhi)

                    // GET /update/ files and delete all that contains .rec
                    ftpClient.listFiles("/update/")
                        .forEach {
                            file = it.name
                            // The match is a case-insensitive substring test, so a name such as
                            // a.REC.bak is deleted too. Listed names are bare, which is why the
                            // /update/ prefix is added back.
                            if (file.contains(".rec", ignoreCase = true)) {
                                file =
                                    "/" + "update" + "/" + it.name
                                ftpClient.deleteFile(file)
                            }
                        }

                    //Upload update to the Delhi
                    return ftpClient.uploadUpdate(update)
                } catch (e: IOException) {
                    Timber.e(e)
                }
            }

            return FTPUploadStatus.UploadNewFailFail
        }


    override fun uploadGalleryItem(
        model: ICPGalleryItemModel,
        requestLocalPath: String,
        logAction: (ICPGalleryItemModel) -> Unit,
    ): ICPGalleryItemModel {
        val fullLocalSDCardPath = "$requestLocalPath/${model.name}"

        val targetFile = File(fullLocalSDCardPath)

        // The local name is built from the model name split on underscores: IMG_0042.jpg becomes
        // IMG_<date as ddMMYY>_0042 plus the original extension. A name with no underscore makes
        // the [1] lookup throw.
        val modelNameSplintered = model.name.split("_")
        val modelTypeNameSplintered = modelNameSplintered[1].split(".").first()
        val modelTypedName =
            "${modelNameSplintered[0]}_${DateTimeHelper.formatDateTime(model.date, "ddMMYY")}_${modelTypeNameSplintered}"

        val extension = targetFile.extension
        var targetWithoutIndex = File(targetFile.parent, "${modelTypedName}.${extension}")

        // Suffixes -1, -2 and so on are tried in turn: if IMG_x.jpg exists, the name becomes
        // IMG_x-1.jpg. The chosen name matches no existing file at the time of the check.
        var index = 1
        while (targetWithoutIndex.exists()) {
            targetWithoutIndex = File(targetFile.parent, "${modelTypedName}-${index}.${extension}")
            index++
        }

        // Throws IOException before any download if the built name resolves outside
        // requestLocalPath.
        requireInsideDirectory(File("$requestLocalPath/"), targetWithoutIndex)

        val downloadItem = model.file
        val itemPath = targetWithoutIndex.path
        val newItemName = targetWithoutIndex.name

        // The download runs before logAction is called, and the returned model carries the new
        // local name rather than the remote one.
        ftpClient.downloadFile(downloadItem, itemPath, model, context)
        logAction(model)
        return model.withUpdatedName(newItemName)
    }


    /**
     * Compares canonical paths, so '..' segments and symlinks are resolved first. The trailing
     * separator stops a sibling such as /data/gallery2 from passing as inside /data/gallery.
     */
    private fun requireInsideDirectory(baseDir: File, file: File) {
        val basePath = baseDir.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        if (!file.canonicalPath.startsWith(prefix)) {
            throw IOException("Gallery item path is outside of the target directory: ${file.path}")
        }
    }

    /**
     * Walks the tree depth-first from rootPathSegment, which needs a trailing '/' because child
     * paths are built by concatenation. It recurses into directories and keeps only names that
     * pass isImageName or contain mp4.
     */
    fun listGalleryItems(rootPathSegment: String): ArrayList<ICPGalleryItemModel> {
        val result = arrayListOf<ICPGalleryItemModel>()
        val files = ftpClient.listFiles(rootPathSegment)
        if (files.isNullOrEmpty()) {
            return result
        }

        for (file in files) {
            if (file.isDirectory) {
                val subItems = listGalleryItems(rootPathSegment + file.name + "/")
                result.addAll(subItems)
                continue
            }
            if (!file.name.isImageName() && !file.name.contains("mp4")) {
                continue
            }
            val fileType = when {
                file.name.isImageName() -> FileType.Image
                file.name.contains("mp4") -> FileType.Video
                else -> FileType.Unknown
            }
            result.add(
                CPGalleryItemModel(
                    file = rootPathSegment + file.name,
                    name = file.name,
                    date = DateTime(file.timestamp),
                    type = fileType
                ),
            )
        }
        return result
    }

    /**
     * @return Result status of the uploading
     */
    override fun uploadFile(
        firmwareFile: File,
        productNumber: String,
        uploadPath: String,
    ): FTPUploadStatus {
        // Returns failure at once if a connection is already open, instead of reusing it.
        if (ftpClient.isConnected()) {
            return FTPUploadStatus.UploadNewFailFail
        }

        try {
            //Connect to the Singapur
            ftpClient.connect(ConnectedProductFtpConfiguration.Singapur)

            // List the files in the upload path and delete all that contain .zip
            ftpClient.listFiles(uploadPath)
                .forEach { ftpFile ->
                    if (ftpFile.name.contains(".zip", ignoreCase = true)) {
                        // The name is appended directly to uploadPath, so uploadPath is expected
                        // to end with '/'.
                        val file = "$uploadPath${ftpFile.name}"

                        ftpClient.deleteFile(file)
                    }
                }

            //Upload update to the Singapur
            return ftpClient.uploadFile(firmwareFile, "$uploadPath/${firmwareFile.name}")
        } catch (e: IOException) {
            Timber.e(e)
        }

        return FTPUploadStatus.UploadNewFailFail
    }

    override fun deleteFile(remotePath: String): Boolean =
        ftpClient.deleteFile(remotePath)

    override fun uploadGalleryItemWithConfig(
        model: ICPGalleryItemModel,
        path: String,
        configuration: ConnectedProductFtpConfiguration,
    ): ICPGalleryItemModel {

        // The remote file name is used unchanged. Because the path check sits inside the try, a
        // path outside the directory is only logged and the model is returned as it was.
        val targetFile = File(path).resolve(model.name)
        val downloadItem = model.file

        // Connect and Use
        try {
            requireInsideDirectory(File(path), targetFile)
            if (!ftpClient.isConnected()) {
                ftpClient.connect(configuration)
            }
            ftpClient.downloadFile(
                downloadItem,
                targetFile.path,
                model,
                context,
            )
        } catch (e: IOException) {
            Timber.e(e)
        }

        return model
    }

    override fun processGalleryItems(
        selectedItems: ObservableArrayList<ICPGalleryItemModel>,
        ftpAction: (ICPGalleryItemModel) -> ICPGalleryItemModel,
    ): Single<List<ICPGalleryItemModel>> =
        currentConfiguration.flatMap { configuration ->
            Single.create<List<ICPGalleryItemModel>> { emitter ->
                val processedItems = arrayListOf<ICPGalleryItemModel>()
                try {
                    // Connects on every call, whatever the current state. Items are processed in
                    // order, and an IOException from connect or from an action fails the whole
                    // Single, discarding the items already processed.
                    ftpClient.connect(configuration)
                    selectedItems.forEach { processedItems.add(ftpAction(it)) }
                    emitter.onSuccess(processedItems)
                } catch (e: IOException) {
                    emitter.onError(e)
                }
            }
        }

    /**
     * Connects and lists the gallery from '/', running the blocking work on the computation
     * scheduler and delivering the result on the main thread.
     */
    override fun fetchGalleryItems(): Single<List<ICPGalleryItemModel>> = currentConfiguration.flatMap {
            configuration: ConnectedProductFtpConfiguration ->
        Single.create<List<ICPGalleryItemModel>> { emitter ->
            try {
                ftpClient.connect(configuration)
                emitter.onSuccess(listGalleryItems("/"))
            } catch (e: IOException) {
                emitter.onError(e)
            }
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The getter builds a new Single on each access and takes only the first camera emission.
     * Unknown models fall back to Singapur, and so does any error, including a stream that
     * completes without emitting.
     */
    private val currentConfiguration: Single<ConnectedProductFtpConfiguration>
        get() = huntingWifiManager.observeCameras()
            .firstOrError()
            .map {
                when (it) {
                    is WifiCPModel.Delhi -> ConnectedProductFtpConfiguration.Delhi
                    is WifiCPModel.Dti4 -> ConnectedProductFtpConfiguration.Dti4
                    is WifiCPModel.Singapur -> ConnectedProductFtpConfiguration.Singapur
                    is WifiCPModel.Tokio -> ConnectedProductFtpConfiguration.Tokio
                    else -> ConnectedProductFtpConfiguration.Singapur
                }
            }
            .onErrorResumeNext { Single.just(ConnectedProductFtpConfiguration.Singapur) }

}
