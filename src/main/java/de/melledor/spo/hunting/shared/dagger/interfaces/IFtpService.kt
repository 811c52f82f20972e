/*
 * Declares gallery and FTP file transfer: listing gallery items, uploading them by URL or by
 * device configuration, transforming a list of items, and uploading or deleting single files. The
 * item uploads, file upload and delete return their results directly rather than through a Single.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import androidx.databinding.ObservableArrayList
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.shared.helpers.ftp.FTPUploadStatus
import io.reactivex.Single
import java.io.File

interface IFtpService {
    val uploadStatus: FTPUploadStatus

    fun fetchGalleryItems(): Single<List<ICPGalleryItemModel>>
    /**
     * Reports progress by passing the item to the callback, and returns an ICPGalleryItemModel
     * directly.
     */
    fun uploadGalleryItem(
        file: ICPGalleryItemModel,
        url: String,
        onProgressCallback: (file: ICPGalleryItemModel) -> Unit
    ): ICPGalleryItemModel

    fun uploadGalleryItemWithConfig(
        item: ICPGalleryItemModel,
        deviceSerial: String,
        configurations: ConnectedProductFtpConfiguration
    ): ICPGalleryItemModel

    /**
     * The transformer maps one gallery item to another, and the result is emitted as a plain List.
     */
    fun processGalleryItems(
        items: ObservableArrayList<ICPGalleryItemModel>,
        transformer: (media: ICPGalleryItemModel) -> ICPGalleryItemModel
    ): Single<List<ICPGalleryItemModel>>

    fun uploadFile(fileToUpload: File, sub: String, serialNumber: String): FTPUploadStatus
    fun deleteFile(remotePath: String): Boolean
}
