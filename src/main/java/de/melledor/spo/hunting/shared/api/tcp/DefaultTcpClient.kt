/*
 * Sends one text message or raw byte payload to the device over a new TCP socket per call and,
 * when a success callback is given, reads back one response. The configuration supplies the port
 * and log tag, and its subtype picks how the reply is framed: up to an end marker, up to a fixed
 * byte count, or not read at all. Connect, write and read all block the calling thread. I/O
 * failures go to onError and are not rethrown to the caller.
 */
package de.melledor.spo.hunting.shared.api.tcp

import android.util.Log
import de.melledor.spo.hunting.api.ApiClient
import de.melledor.spo.hunting.shared.extensions.appendBytes
import de.melledor.spo.hunting.shared.extensions.toCharString
import de.melledor.spo.hunting.shared.extensions.toPayloadBytes
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Connect timeout in milliseconds for connectAndSendCustomData, which is 20 times the 3000 ms used
 * by connectAndSend.
 */
private const val UPLOAD_DATA_TIMEOUT = 60000

private const val DEFAULT_TIMEOUT = 3000

/**
 * Upper bound on bytes read per response by either reader: when it is reached, reading stops and
 * the partial text is returned without an error.
 */
private const val MAX_RESPONSE_LENGTH = 2048

private const val IP_ADDRESS = "192.168.11.220"

/**
 * The device's address; the stand-in setting (ApiClient.deviceUrl) replaces its host and port.
 */
private fun deviceAddress(port: Int) =
    ApiClient.deviceUrl("http://$IP_ADDRESS:$port/").toHttpUrl().let { InetSocketAddress(it.host, it.port) }

/**
 * Holds no state between calls, because every call creates, uses and closes its own Socket.
 */
class DefaultTcpClient @Inject constructor() {

    /**
     * Reads one byte at a time until exactly responseSize bytes have arrived. For example, with
     * responseSize 10 it returns after the 10th byte, and a stream that ends after byte 7 throws
     * an IOException, which the caller routes to onError. A responseSize of 5000, or of 0 or less,
     * is never matched because the count starts at 1, so reading stops at the 2048 cap.
     */
    private fun readInputStream(
        inputStream: InputStream,
        responseSize: Int
    ): String {
        // Buffering means the single-byte reads below do not each go to the socket.
        val bis = BufferedInputStream(inputStream)
        val msg = StringBuilder()
        var responseByte: Int
        var responseLength = 0

        while (true) {
            responseByte = bis.read()
            if (responseByte == -1) throw IOException("Connection closed before full response")
            responseLength++
            msg.append(responseByte.toByte().toCharString())

            if (responseLength == responseSize) {
                break
            }

            if (responseLength == MAX_RESPONSE_LENGTH) {
                Log.d("TCP", "Response too long")
                break
            }
        }

        return msg.toString()

    }

    /**
     * Stops once the buffer ends with the end marker. The marker must be non-empty, because last()
     * throws on an empty array, and that exception is not an IOException, so it is not caught.
     */
    private fun readInputStream(
        inputStream: InputStream,
        responseEndBytes: ByteArray
    ): String {
        val bis = BufferedInputStream(inputStream)
        val msg = StringBuilder()
        var responseByte: Int
        var responseLength = 0

        while (true) {
            responseByte = bis.read()
            if (responseByte == -1) throw IOException("Connection closed before end marker")
            responseLength++
            val responseString = responseByte.toByte().toCharString()
            msg.append(responseString)

            // Stop once the buffer ends with the configured end bytes
            if (responseString == (responseEndBytes.last().toCharString())
                && msg.takeLast(responseEndBytes.size * 2) == "".appendBytes(responseEndBytes)

            ) {
                break
            }

            if (responseLength == MAX_RESPONSE_LENGTH) {
                Log.d("TCP", "Response too long")
                break
            }
        }

        return msg.toString()

    }

    /**
     * Connects with a 3 s timeout, writes the message as toPayloadBytes, then reads a reply only
     * if onSuccess is set, closes the socket and passes the reply to onSuccess.
     */
    fun connectAndSend(
        message: String,
        configuration: TCPConfiguration = TCPConfiguration.Default(),
        onSuccess: ((String) -> Unit)? = null,
        onError: ((Exception) -> Unit)? = null
    ) {
        // Created outside the try block so that the finally block can close it on every path.
        val socket = Socket()
        try {
            Log.d(configuration.tag, "Connecting to $IP_ADDRESS:${configuration.port}")


            socket.connect(
                deviceAddress(configuration.port),
                DEFAULT_TIMEOUT
            )

            Log.d(configuration.tag, "Connected to $IP_ADDRESS:${configuration.port}")
            val outStream = socket.getOutputStream()
            val inputStream = socket.getInputStream()

            outStream.write(message.toPayloadBytes())
            Log.d(configuration.tag, "Message sent: $message")

            // The elvis branch runs only when onSuccess is null, because let returns the
            // callback's Unit result, which is never null. In that case no reply is read.
            onSuccess?.let {

                // BasicTokio and Default read up to their end marker and TokioFile reads a fixed
                // size. TokioNoResponse falls to else and yields an empty string without reading.
                val response = when (configuration) {
                    is TCPConfiguration.BasicTokio -> readInputStream(
                        inputStream,
                        configuration.responseEndByte
                    )

                    is TCPConfiguration.TokioFile -> readInputStream(
                        inputStream,
                        configuration.responseSize
                    )

                    is TCPConfiguration.Default -> readInputStream(
                        inputStream,
                        configuration.responseEndByte
                    )

                    else -> ""
                }

                Log.d(configuration.tag, "Response received: $response")
                // Closed before the callback runs, so the callback never holds the connection
                // open. The finally block closes it again, which has no effect on an already
                // closed socket.
                socket.close()
                it(response)
            } ?: socket.close()


        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this handler must come
            // before the general one or it would never be reached.
            Log.e(configuration.tag, "Socket timed out while connecting to server")
            onError?.invoke(e)
            e.printStackTrace()

        } catch (e: IOException) {
            Log.e(configuration.tag, "Error while connecting to server")
            onError?.invoke(e)
            e.printStackTrace()

        } finally {
            socket.close()
        }
    }

    /**
     * Follows the same flow as connectAndSend, but writes the bytes unchanged and allows 60 s to
     * connect.
     */
    fun connectAndSendCustomData(
        data: ByteArray,
        configuration: TCPConfiguration = TCPConfiguration.Default(),
        onSuccess: ((String) -> Unit)? = null,
        onError: ((Exception) -> Unit)? = null
    ) {
        val socket = Socket()
        try {
            Log.d(configuration.tag, "Connecting to $IP_ADDRESS:${configuration.port}")


            socket.connect(
                deviceAddress(configuration.port),
                UPLOAD_DATA_TIMEOUT
            )

            Log.d(configuration.tag, "Connected to $IP_ADDRESS:${configuration.port}")
            val outStream = socket.getOutputStream()
            val inputStream = socket.getInputStream()

            outStream.write(data)
            // Only the size is logged, because the payload is binary.
            Log.d(configuration.tag, "Sent data with size: ${data.size}")

            onSuccess?.let {

                val response = when (configuration) {
                    is TCPConfiguration.BasicTokio -> readInputStream(
                        inputStream,
                        configuration.responseEndByte
                    )
                    is TCPConfiguration.TokioFile -> readInputStream(
                        inputStream,
                        configuration.responseSize
                    )
                    is TCPConfiguration.Default -> readInputStream(
                        inputStream,
                        configuration.responseEndByte
                    )
                    else -> ""
                }

                Log.d(configuration.tag, "Response received: $response")
                socket.close()
                it(response)
            } ?: socket.close()


        } catch (e: SocketTimeoutException) {
            Log.e(configuration.tag, "Socket timed out while connecting to server")
            onError?.invoke(e)
            e.printStackTrace()

        } catch (e: IOException) {
            Log.e(configuration.tag, "Error while connecting to server")
            onError?.invoke(e)
            e.printStackTrace()

        } finally {
            socket.close()
        }
    }
}
