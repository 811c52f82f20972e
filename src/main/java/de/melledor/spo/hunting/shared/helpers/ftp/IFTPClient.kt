/*
 * Contract for FTP session operations, which FtpClient implements over Apache Commons Net. connect
 * must return true before the other calls. Uploads report an FTPUploadStatus and may throw
 * IOException while reading the local file or during the transfer.
 */
package de.melledor.spo.hunting.shared.helpers.ftp

import android.content.Context
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import java.io.File
import java.io.IOException
import org.apache.commons.net.ftp.FTPFile

interface IFTPClient {
    fun connect(ftpConfiguration: ConnectedProductFtpConfiguration): Boolean
    fun downloadFile(remoteFilePath: String, localFilePath: String, item: ICPGalleryItemModel, context: Context): Boolean
    fun deleteFile(remoteFilePath: String): Boolean
    fun disconnect()
    fun listFiles(remoteDirPath: String): List<FTPFile>
    fun isConnected(): Boolean
    @Throws(IOException::class)
    fun uploadFile(file: File, destinationPath: String): FTPUploadStatus
    @Throws(IOException::class)
    fun uploadUpdate(file: File): FTPUploadStatus
}
