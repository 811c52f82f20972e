/*
 * Builds gallery items from the media files in a local directory; it also filters usage records
 * and wraps files into upload models. The one key string plays three roles: the directory path in
 * subscribe, the device serial number matched in test and the first argument of each
 * BallisticUploadImageModel in filterDone. subscribe always ends in success. A missing path, a
 * plain file or any exception during the scan yields an empty list rather than an error.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import com.annimon.stream.function.Predicate
import de.melledor.spo.hunting.ballistic.models.BallisticUploadImageModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPLocalGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.shared.extensions.isImageExtension
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import org.jdeferred.DoneFilter
import org.joda.time.DateTime
import java.io.File

class LocalGalleryScanner(val key: String) : DoneFilter<Any, Any>, Predicate<VictoryUsageDataTableModel>,
        SingleOnSubscribe<List<CPLocalGalleryItemModel>> {

    override fun subscribe(emitter: SingleEmitter<List<CPLocalGalleryItemModel>>) {
        val connectedProductSubject = ConnectedProductsService.productChangedSubject
        val galleryFile = File(key)
        try {
            var localItems: List<CPLocalGalleryItemModel> = emptyList()

            if (galleryFile.exists() && galleryFile.isDirectory) {
                // A null result from listFiles throws on this non-null declaration, and the catch
                // below turns that into an empty list.
                val files: Array<File?> = galleryFile.listFiles()

                val fileNames: MutableList<File> = mutableListOf()
                for (item in files) {
                    val extension = item!!.extension
                    // A file is kept when its extension passes isImageExtension or contains mp4
                    // anywhere. The mp4 check is case-sensitive.
                    if (extension.isImageExtension() || extension.contains("mp4")) {
                        fileNames.add(item)
                    }
                }
                // Anything that isImageExtension rejects is typed as Video. Every item gets the
                // Singapur FTP configuration, and its date is the file's last-modified time.
                localItems = fileNames.map {
                    CPLocalGalleryItemModel(file = it.absolutePath,
                            name = it.name,
                            date = DateTime(it.lastModified()),
                            type = if (it.extension.isImageExtension()) FileType.Image else FileType.Video,
                            ftpConfiguration = ConnectedProductFtpConfiguration.Singapur)
                }
            }

            emitter.onSuccess(localItems)
        } catch (e: Exception) {
            emitter.onSuccess(emptyList())
        }
    }

    override fun test(item: VictoryUsageDataTableModel): Boolean {
        // Matches only records whose deviceSerialNumber equals key exactly.
        return item.deviceSerialNumber == key
    }

    override fun filterDone(result: Any?): Any {
        // The result must be a File, or the cast throws.
        return BallisticUploadImageModel(key, result as File)
    }
}
