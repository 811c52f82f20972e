/*
 * Wraps an Apache Commons Net FTPClient to connect, log in, list, download, delete and upload
 * files, optionally over a supplied socket factory. connect must succeed first, and every other
 * call then reuses the same wrapped client and its session. A refused greeting or login leaves the
 * client disconnected. Before a transfer, downloadFile and both uploads switch to passive mode and
 * binary type, while listFiles sets passive mode only. downloadFile copies one remote file to a
 * local path and, on Android Q and later, also into the shared media store; uploadFile ends the
 * session after each upload, while uploadUpdate keeps it open.
 */
package de.melledor.spo.hunting.shared.helpers.ftp

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import de.melledor.spo.hunting.api.ApiClient
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import javax.net.SocketFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.apache.commons.net.PrintCommandListener
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient
import org.apache.commons.net.ftp.FTPFile
import org.apache.commons.net.ftp.FTPReply
import timber.log.Timber

/**
 * ftpClient is public so that FtpDataFetcher can run streamed retrievals directly on the same
 * session.
 */
class FtpClient(
    val ftpClient: FTPClient,
    val socketFactory: SocketFactory?
) : IFTPClient {
    init {
        // Every FTP command and reply is echoed to standard output, with the login password masked.
        ftpClient.addProtocolCommandListener(PrintCommandListener(PrintWriter(System.out), true))
    }

    /**
     * Connect and login to the server.
     */
    override fun connect(ftpConfiguration: ConnectedProductFtpConfiguration): Boolean {

        // The stand-in setting (ApiClient.deviceUrl) replaces the device's host and port
        val address = ApiClient.deviceUrl("http://${ftpConfiguration.hostName}:${ftpConfiguration.port}/").toHttpUrl()
        val host = address.host
        val port = address.port
        val userName = ftpConfiguration.userName
        val password = ftpConfiguration.password

        // This is set before connect() so that the control connection is opened through the given
        // factory.
        ftpClient.setSocketFactory(this.socketFactory)
        var result = false

        Timber.d("Connecting to FTP...")

        //connect to the server
        ftpClient.connect(host, port)
        Timber.d("FTP connected")
        // check if successfully connected
        val reply = ftpClient.replyCode
        // Login happens only after a 2xx greeting. For example, 220 goes on to login, while 421
        // skips it and ends in disconnect.
        if (FTPReply.isPositiveCompletion(reply)) {
            Timber.d("FTP logging")
            //login to the server.
            if (ftpClient.login(userName, password)) {
                Timber.d("FTP logged")
                result = true
            }
        }
        //when unsuccessful disconnect
        if (!result) {
            // This also runs when the greeting was positive but the login returned false, so no
            // half-open session is left behind.
            disconnect()
        }
        return result
    }

    /**
     * Downloads file.
     *
     * @param remoteFilePath file path on the FTP server
     * @param localFilePath  file path on the local storage
     * @return true if successfully completed, false if not
     */
    override fun downloadFile(
        remoteFilePath: String,
        localFilePath: String,
        model: ICPGalleryItemModel,
        context: Context
    ): Boolean {
        // result stays false unless the remote path matches exactly one entry, and in that case
        // nothing is written.
        var result = false
        ftpClient.enterLocalPassiveMode()
        ftpClient.setFileType(FTP.BINARY_FILE_TYPE)
        val download = File(localFilePath)
        // Exactly one listed entry is required, as when the path names a single file.
        val existingFTPFiles = ftpClient.listFiles(remoteFilePath)
        if (existingFTPFiles.size == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val fileDetails = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, model.name)
                    put(MediaStore.Images.Media._ID, model.id)
                }
                // Only FileType.Image is saved as a JPEG under Pictures; every other type is saved
                // as an MP4 under Movies.
                val mediaUri = if (model.type == FileType.Image) {
                    fileDetails.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    fileDetails.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES
                    )
                    val uri =
                        context.contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            fileDetails
                        )
                    uri
                } else {
                    fileDetails.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                    fileDetails.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_MOVIES
                    )
                    val uri =
                        context.contentResolver.insert(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            fileDetails
                        )
                    uri
                }
                // The !! throws if insert or openOutputStream returns null. The buffer is 1024 *
                // 1024 = 1,048,576 bytes.
                context.contentResolver.openOutputStream(mediaUri!!)!!.use { outputStream ->
                    ftpClient.bufferSize = 1024 * 1024
                    result = ftpClient.retrieveFile(remoteFilePath, outputStream)
                }
            }
            // This runs on every API level, after the media-store copy on Q and later, so result
            // reflects only this last retrieval.
            FileOutputStream(download).use { outputStream ->
                ftpClient.bufferSize = 1024 * 1024
                result = ftpClient.retrieveFile(remoteFilePath, outputStream)
            }
        }
        return result
    }

    override fun listFiles(remoteDirPath: String): List<FTPFile> {
        // Passive mode is set because a listing opens a data connection.
        ftpClient.enterLocalPassiveMode()
        return ftpClient.listFiles(remoteDirPath).toList()
    }

    /**
     * Disconnect the FTP connection
     */
    override fun disconnect() {
        Timber.d("Disconnecting from FTP...")
        // Nothing happens when no session is open, so repeated calls do nothing further.
        if (ftpClient.isConnected) {
            try {
                // logout sends QUIT. The finally block disconnects in every case, including after
                // an IOException, so the socket is closed even when logout fails.
                if (!ftpClient.logout()) {
                    ftpClient.disconnect()
                }
            } catch (e: IOException) {
                Timber.e(e)
            } finally {
                ftpClient.disconnect()
            }
        }
    }

    override fun isConnected(): Boolean = ftpClient.isConnected

    override fun deleteFile(s: String): Boolean {
        // The path goes straight to DELE with no mode setup, since no data connection is needed.
        // It returns false when the server rejects the command.
        return ftpClient.deleteFile(s)
    }

    @Throws(IOException::class)
    override fun uploadFile(file: File, destinationPath: String): FTPUploadStatus {
        ftpClient.enterLocalPassiveMode()
        ftpClient.setFileType(FTP.BINARY_FILE_TYPE)

        // The local stream is closed in the finally block, even when storeFile throws.
        val inputStream: InputStream = FileInputStream(file)
        val status = try {
            if (ftpClient.storeFile(destinationPath, inputStream)) {
                FTPUploadStatus.UploadNewFileSuccess
            } else FTPUploadStatus.UploadNewFailFail
        } finally {
            inputStream.close()
            // The session ends after every upload, whether it succeeded or threw, so connect()
            // must be called again before the next operation.
            disconnect()
        }

        return status
    }
    /**
     * The file is written to a fixed remote path and, unlike uploadFile, the session stays
     * connected afterwards.
     */
    @Throws(IOException::class)
    override fun uploadUpdate(file: File): FTPUploadStatus {
        ftpClient.enterLocalPassiveMode()
        ftpClient.setFileType(FTP.BINARY_FILE_TYPE)

        val inputStream: InputStream = FileInputStream(file)
        val status = try {
            if (ftpClient.storeFile("/update/delhi.upd", inputStream)) {
                FTPUploadStatus.UploadNewFileSuccess
            } else FTPUploadStatus.UploadNewFailFail
        } finally {
            inputStream.close()
        }

        return status
    }
}
