/*
 * Exchanges UDP datagrams over one lazily created, broadcast-enabled socket, which both calls
 * share until closeSocket clears it. sendPacket turns a hex string into bytes and sends them to
 * the host and port parsed from deviceAddress, and may block for a reply that it returns as plain
 * text. readPacket blocks for a datagram and runs it through the native decoder. Results and
 * errors go to callbacks on the calling thread.
 */
package de.melledor.spo.hunting.shared.api.udp

import android.os.StrictMode

import de.melledor.spo.hunting.api.ApiClient

import de.melledor.spo.hunting.shared.extensions.hexStringToBytes

import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException

import javax.inject.Inject

import okhttp3.HttpUrl.Companion.toHttpUrl

import timber.log.Timber

/**
 * These go only into the URL given to ApiClient.deviceUrl; the actual destination comes from the
 * parsed result.
 */
private const val IP_ADDRESS = "192.168.11.220"
private const val PORT = 30500
/**
 * Receive buffers hold this many bytes; DatagramSocket.receive drops any bytes of a longer
 * datagram.
 */
private const val PACKET_SIZE = 1500
/**
 * Passed to onSuccess when no reply is awaited, and to onError when an exception has no message.
 */
private const val EMPTY_RESULT = ""

/**
 * The device's address; the stand-in setting (ApiClient.deviceUrl) replaces its host and port.
 */
private val deviceAddress get() = ApiClient.deviceUrl("http://$IP_ADDRESS:$PORT/").toHttpUrl()

class UdpClient @Inject constructor() {

    companion object {
        init {
            System.loadLibrary("tcp-coding")
        }
    }

    private external fun decodeUDPData(receivedData: ByteArray): String

    var socket: DatagramSocket? = null

    private fun initThreadPolicy() {
        // Permitting everything in the calling thread's StrictMode policy keeps the blocking
        // socket calls from raising violations there.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
    }

    private fun initializeSocket() {
        // Created once and reused; the constructor binds an ephemeral local port, and broadcast
        // allows sending to broadcast addresses.
        if (socket == null) {
            Timber.d("UDP: initialize socket (socket was NULL)")
            socket = DatagramSocket().apply {
                broadcast = true
            }
        }
    }

    fun closeSocket() {
        socket?.apply {
            Timber.d("UDP: close socket")
            close()
            // Clearing the field makes the next call build a fresh socket.
            socket = null
        }
    }

    fun readPacket(onSuccess: (String) -> Unit, onError: ((String) -> Unit)? = null) {
        initThreadPolicy()
        try {
            Timber.d("UDP: readPacket() - initialize socket and input buffer")
            initializeSocket()
            val buffer = ByteArray(PACKET_SIZE)
            Timber.d("UDP: readPacket() - read packet...")
            val response = DatagramPacket(buffer, buffer.size)
            // receive returns Unit, so the elvis branch only logs a null socket; no timeout is
            // set, so receive blocks until a datagram arrives.
            socket?.receive(response) ?: Timber.e("UDP: readPacket() - can't read packet because socket is NULL")
            Timber.d("UDP: readPacket() - ...done")
            val receivedData = response.data
            /* The received value has to be decoded first, then the data
            *  can be read as a usual string
            */
            val resultStr = decodeUDPData(receivedData)
            Timber.d("UDP: readPacket() - received data is: $resultStr")
            onSuccess(resultStr)
        } catch (exc: SocketTimeoutException) {
            Timber.e("UDP: readPacket() - SocketTimeoutException: ${exc.message}")
            onError?.invoke(exc.message ?: EMPTY_RESULT)
            exc.printStackTrace()
        } catch (exc: IOException) {
            Timber.e("UDP: readPacket() - IOException: ${exc.message}")
            onError?.invoke(exc.message ?: EMPTY_RESULT)
            exc.printStackTrace()
        }
    }

    fun sendPacket(
        message: String,
        waitForResult: Boolean,
        onSuccess: (String) -> Unit,
        onError: ((String) -> Unit)? = null
    ) {
        initThreadPolicy()
        try {
            Timber.d("UDP: sendPacket() - initialize socket")
            initializeSocket()
            Timber.d("UDP: sendPacket() - convert hex string to byte array. Message is: $message")
            val content = message.hexStringToBytes()
            Timber.d("UDP: sendPacket() - prepare datagram packet addressed to $IP_ADDRESS:$PORT")
            // deviceAddress is re-evaluated for each part; an unresolvable host throws an
            // IOException that is caught below.
            val request = DatagramPacket(
                content,
                content.size,
                deviceAddress.let { InetAddress.getByName(it.host) },
                deviceAddress.port
            )
            Timber.d("UDP: sendPacket() - sending packet...")
            socket?.send(request) ?: Timber.e("UDP: sendPacket - can't send packet because socket is NULL")
            Timber.d("UDP: sendPacket() - ...datagram packet was sent")
            // The reply must come back to the ephemeral port the request left from.
            if (waitForResult) {
                val responseBuffer = ByteArray(PACKET_SIZE)
                val response = DatagramPacket(responseBuffer, responseBuffer.size)
                Timber.d("UDP: sendPacket() - waiting for result...")
                socket?.receive(response) ?: Timber.e("UDP: sendPacket() - can't read response packet because socket is NULL")
                // Keeps only the received length, read with the default charset rather than the
                // native decoder.
                val responseString = String(responseBuffer, 0, response.length)
                Timber.d("UDP: sendPacket() - response: $responseString")
                onSuccess(responseString)
            } else {
                onSuccess(EMPTY_RESULT)
            }
        } catch (exc: SocketTimeoutException) {
            Timber.e("UDP: sendPacket() - SocketTimeoutException: ${exc.message}")
            onError?.invoke(exc.message ?: EMPTY_RESULT)
            exc.printStackTrace()
        } catch (exc: IOException) {
            Timber.e("UDP: sendPacket() - IOException: ${exc.message}")
            onError?.invoke(exc.message ?: EMPTY_RESULT)
            exc.printStackTrace()
        }
    }
}
