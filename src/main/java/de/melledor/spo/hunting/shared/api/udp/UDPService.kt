package de.melledor.spo.hunting.shared.api.udp

import de.melledor.spo.hunting.shared.extensions.bytesToHexString

import io.reactivex.Single

import javax.inject.Inject

class UDPService @Inject constructor(
    private val client: UdpClient,
) : IUDPRequestInterface {

    companion object {
        /**
         * Loads the native library that provides encodeUDPData before the class is used.
         */
        init {
            System.loadLibrary("tcp-coding")
        }
    }

    /**
     * Emits true as soon as the packet is sent, because waitForResult is false and no reply is
     * read.
     */
    override fun discover(): Single<Boolean> = Single.create { emitter ->
        // encode the command with the native coder
        val sendText = encodeUDPData(UDPEndpoints.Discover.path)
        // convert the encoded data to a hex string
        val hexString = bytesToHexString("", sendText)
        // execute the discover request and return the success state to the callback
        client.sendPacket(
                message = hexString,
                onSuccess = {
                    emitter.onSuccess(true)
                },
                waitForResult = false,
        )
    }

    private external fun encodeUDPData(inputData: String): ByteArray

    override fun closeSocket() {
        client.closeSocket()
    }
}
