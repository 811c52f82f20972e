/*
 * Glide DataFetcher that streams one remote file from the FTP server described by an FtpInfoModel.
 * loadData connects when needed, opens a streaming retrieval and hands the stream to Glide.
 * cleanup then closes that stream, finishes the pending FTP command and disconnects. cancel only
 * closes the stream and leaves command completion and disconnect to cleanup.
 */
package de.melledor.spo.hunting.shared.helpers.ftp

import android.os.NetworkOnMainThreadException
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import de.melledor.spo.hunting.shared.models.FtpInfoModel
import java.io.IOException
import java.io.InputStream
import javax.net.SocketFactory
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient

class FtpDataFetcher(
    private val ftpInfo: FtpInfoModel,
    socketFactory: SocketFactory?,
) : DataFetcher<InputStream> {
    /**
     * Each fetcher owns its own FTPClient, so separate loads never share a session.
     */
    private val ftpClient: FtpClient = FtpClient(FTPClient(), socketFactory)
    /**
     * Only ftpInfo.ftpModel.path is ever used as a key, so the map holds at most one stream.
     */
    private val streams = mutableMapOf<String, InputStream>()
    /**
     * This is true only after the server accepted the transfer, and it tells cleanup that a final
     * reply is still pending.
     */
    private var transferStarted = false

    override fun cleanup() {
        try {
            // The data stream is closed before completePendingCommand, which Commons Net requires
            // in order to read the transfer's final reply.
            streams[ftpInfo.ftpModel.path]?.close()
            streams.remove(ftpInfo.ftpModel.path)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NetworkOnMainThreadException) {
            e.printStackTrace()
        }
        try {
            if (transferStarted) {
                // The flag is cleared before the call, so a repeated cleanup does not wait for the
                // reply a second time.
                transferStarted = false
                ftpClient.ftpClient.completePendingCommand()
            }
            ftpClient.disconnect()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun cancel() {
        try {
            streams[ftpInfo.ftpModel.path]?.close()
            streams.remove(ftpInfo.ftpModel.path)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    /**
     * REMOTE tells Glide the bytes came over the network, and Glide's disk-cache strategy uses
     * this when deciding whether to cache the source data.
     */
    override fun getDataSource(): DataSource = DataSource.REMOTE

    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in InputStream?>,
    ) {
        val isConnected = ftpClient.isConnected()
        // A refused login fails the load through the callback.
        if (!isConnected && !ftpClient.connect(ftpInfo.ftpConfig)) {
            callback.onLoadFailed(IOException("FTP login failed"))
            return
        }
        val path = ftpInfo.ftpModel.path
        ftpClient.ftpClient.enterLocalPassiveMode()
        ftpClient.ftpClient.setFileType(FTP.BINARY_FILE_TYPE)
        // retrieveFileStream returns null when the server refuses the transfer; the load then
        // fails through the callback.
        val stream: InputStream? = ftpClient.ftpClient.retrieveFileStream(path)
        if (stream == null) {
            callback.onLoadFailed(IOException("Transfer refused: " + ftpClient.ftpClient.replyString))
            return
        }
        // The flag is set before onDataReady, so cleanup completes the command even if Glide stops
        // reading early.
        transferStarted = true
        streams.put(ftpInfo.ftpModel.path, stream)
        callback.onDataReady(stream)
    }
}
