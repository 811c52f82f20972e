/*
 * Runs a legacy Bluetooth firmware update as a chain of jdeferred pipe stages, with kind choosing
 * the stage. Kind 0 checks the connection, queues an empty message and pipes into kind 1. Kind 1
 * reads the bundled image, queues it page by page with a CRC for each page, then queues a CRC
 * check of the whole image. Kind 2 reads a characteristic and pipes into the last branch, which
 * stores the version and queues a final empty message. Each stage builds the next pipe with the
 * same controller, sender and outer deferred.
 */
package de.melledor.spo.hunting.connectivity.bluetooth

import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothMessageStructure
import de.melledor.spo.hunting.shared.exceptions.BluetoothException

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.math.max

import org.jdeferred.DonePipe
import org.jdeferred.Promise
import org.jdeferred.android.AndroidDeferredManager

import timber.log.Timber

class FirmwareUpdatePipe<D>(private val controller: LegacyBluetoothController, private val sender: String, deferred: Deferred<*>, private val kind: Int) :
    DonePipe<D, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    private val deferred = deferred as Deferred<Any?>

    @Suppress("UNCHECKED_CAST")
    override fun pipeDone(result: D): Promise<Any?, Any?, Any?> {
        when (kind) {
            // Starts the firmware update
            0 -> {
                result as Boolean
                Timber.d("startUpdateFirmware started")

                val cError = controller.validateConnection(sender)

                return if (cError == null) {
                    // Settled by the response handler of the queued message. If this promise is
                    // rejected, the kind 1 stage is skipped and the failure reaches the returned
                    // promise.
                    val promise = Deferred<Any?>()
                    val message: ByteArray = ByteArray(0)

                    controller.messageQueue.add(
                        BluetoothMessageStructure(sender, message,
                            7,
                            BluetoothResponseHandler(promise, 12)
                        )
                    )
                    promise
                } else {
                    Deferred<Any?>().reject(BluetoothException(cError.name))
                }.then(
                    FirmwareUpdatePipe(controller, sender, deferred, 1)
                )
            }
            // Sends the firmware
            1 -> {
                result as Boolean
                // Reading the firmware file
                val firmwareFileInput = try {
                    // Loads the whole image into memory in 10 KB reads. read returns -1 at the end
                    // of the stream, which the <= 0 check catches.
                    val firmwareBytes = controller.context.assets.open(LegacyBluetoothController.firmwareFileName)
                    val baos = ByteArrayOutputStream()
                    // Reading of the input stream, writing the blobs in the byte array
                    val buf = ByteArray(10 * 1024) // 10KB

                    while (true) {
                        val numRead = firmwareBytes.read(buf, 0, buf.size)
                        if (numRead <= 0) {
                            break
                        }
                        baos.write(buf, 0, numRead)
                    }

                    // The padding holds 65536 minus the image size in zero bytes, or none once the
                    // image reaches 64 KB. For example, a 60000-byte image gets 5536 bytes, which
                    // exactly fills the 128 pages of 512 bytes sent below.
                    val firmwareArray = baos.toByteArray()

                    // Padding the firmware with zeros up to 64 KB
                    CPLegacyBluetoothHelpers.concatBytes(firmwareArray, ByteArray(max(65536 - firmwareArray.size, 0)))
                } catch (e: IOException) {
                    e.printStackTrace()
                    ByteArray(0)
                }

                Timber.d("sendFirmware started")

                val cError = controller.validateConnection(sender)
                // firmwareSent is settled only through promiseSentBytes, which is wired up after
                // the page loop. The crc over the padded image is sent last for the whole-image
                // check.
                val firmwareSent = Deferred<Boolean>()
                // Computing the CRC of the whole firmware
                val crc = CPLegacyBluetoothHelpers.computeCrc(firmwareFileInput.size, firmwareFileInput)

                // Whichever promise this if yields is piped into BluetoothResponseHandler kind 11
                // for the outer deferred. Any failure goes to UpdateFailCallback.
                return if (cError == null) {
                    // Every handler queued below reports to this one deferred: page headers,
                    // packets and page CRCs alike.
                    val promiseSentBytes = Deferred<Any?>()
                    var j = 0
                    val chunkSize = 512
                    // 128 pages of 512 bytes cover 65536 bytes. Each page queues one header, eight
                    // 64-byte packets and one CRC, which makes 1280 messages before the final
                    // check.
                    val totalPages = 128
                    val queue = controller.messageQueue

                    while (j < totalPages) {

                        var chunkData = ByteArray(chunkSize)
                        // Page header: command bytes followed by the page index
                        queue.add(
                            BluetoothMessageStructure(
                                sender,
                                byteArrayOf(2, 21, 85, 1, j.toByte()),
                                7,
                                BluetoothResponseHandler(promiseSentBytes, 13)
                            )
                        )
                        // Taken when this page would run past the end of the image. After the
                        // padding above, that can only be the empty array left by a read failure,
                        // and then all 128 pages go out as 0xff.
                        if ((j + 1) * chunkSize > firmwareFileInput.size) {
                            // Filling with 0xff the last bytes to finalize pages
                            chunkData.fill(0xff.toByte())
                        } else {
                            // Reading the firmware per chunks of 512bytes
                            chunkData = firmwareFileInput.copyOfRange(j * chunkSize, (j + 1) * chunkSize)
                        }

                        // Breaking down the page of 512 in packets of 64 bytes
                        var k = 0
                        while (k < 8 /* chunkData : 512 / packetSize : 64 */ ) {
                            val packetSize = 64
                            var currentData = ByteArray(0)
                            val kAsArr = chunkData.copyOfRange(k * packetSize, (k + 1) * packetSize)
                            // Converting the offset inside the page into an array of bytes
                            // (only the two less significant bytes are used)
                            val addressAsArr = ByteBuffer.allocate(4).putShort((k * packetSize).toShort()).array()
                            // Low byte first
                            val addressArr = byteArrayOf(addressAsArr[1], addressAsArr[0])
                            // For k = 5 the offset is 320 (0x0140). putShort stores 0x01 then
                            // 0x40, so the packet starts with 0x40, 0x01, followed by the 64 data
                            // bytes, 66 bytes in all.
                            currentData = CPLegacyBluetoothHelpers.concatBytes(currentData, addressArr)
                            // Packet of 64bytes to send
                            currentData = CPLegacyBluetoothHelpers.concatBytes(currentData, kAsArr)
                            // Packet responses go through FirmwarePacketHandler rather than
                            // BluetoothResponseHandler, but they still report to promiseSentBytes.
                            queue.add(
                                BluetoothMessageStructure(
                                    sender,
                                    currentData,
                                    7,
                                    FirmwarePacketHandler(1024, 1, promiseSentBytes, controller)
                                )
                            )
                            k++
                        } // k-loop

                        // Sending the CRC of the current page
                        val chunkCrc = CPLegacyBluetoothHelpers.computeCrc(chunkData.size, chunkData)

                        // The page CRC covers the 512 bytes actually queued, including any 0xff
                        // fill.
                        var currentData = ByteArray(0)
                        currentData = CPLegacyBluetoothHelpers.concatBytes(currentData, chunkCrc)

                        queue.add(
                            BluetoothMessageStructure(
                                sender,
                                currentData,
                                7,
                                BluetoothResponseHandler(promiseSentBytes, 14)
                            )
                        )
                        j++
                    } // j-loop

                    Timber.d("updateFinished started")
                    // The connection is checked again before the whole-image CRC message. If the
                    // check fails, pipeChain is rejected directly and the message is never queued.
                    val cError = controller.validateConnection(sender)
                    val pipeChain = Deferred<Any?>()
                    if (cError == null) {

                        // Checking if all is good before finishing the update
                        controller.messageQueue.add(
                            BluetoothMessageStructure(
                                sender,
                                CPLegacyBluetoothHelpers.concatBytes(ByteArray(0),
                                    crc),
                                7,
                                BluetoothResponseHandler(pipeChain, 15)
                            )
                        )
                    } else {
                        pipeChain.reject(BluetoothException(cError.name))
                    }
                    // A passed check goes to FirmwareVerifiedCallback with promiseSentBytes. A
                    // failed check rejects promiseSentBytes, but only while it is still pending
                    // (kind 3).
                    pipeChain
                        .then(
                            FirmwareVerifiedCallback(promiseSentBytes)
                        )
                        .fail(DeferredRejectCallback(promiseSentBytes, 3))

                    // When promiseSentBytes resolves, FirmwareSentCallback settles firmwareSent.
                    // On failure, kind 4 rejects firmwareSent without the pending check.
                    AndroidDeferredManager()
                        .`when`(promiseSentBytes)
                        .onDone(FirmwareSentCallback(firmwareSent))
                        .fail(DeferredRejectCallback(firmwareSent, 4))
                    firmwareSent
                } else {
                    firmwareSent.reject(BluetoothException(cError.name))
                }.then<Any?, Any?, Any?>(
                    BluetoothResponseHandler(deferred, 11) as DonePipe<Boolean, Any?, Any?, Any?>
                ).fail(UpdateFailCallback(deferred, controller)) as Promise<Any?, Any?, Any?>
            }
            // Reads the firmware version
            2 -> {
                result as Boolean
                // Kind 2 ignores its Boolean input and pipes the characteristic value into kind 3,
                // which the else branch handles. A failed read rejects the outer deferred through
                // kind 6.
                return controller.readCharacteristic(sender)
                    .then(
                        FirmwareUpdatePipe(
                            controller,
                            sender,
                            deferred,
                            3
                        )
                    )
                    .fail(DeferredRejectCallback(deferred, 6))
            }
            // Stores the firmware version and shuts the device down
            else -> {
                // Any kind other than 0, 1 and 2 lands here and expects a String result. Any other
                // type throws ClassCastException.
                val firmwareVersion = result as String

                // Stored on LegacyBluetoothController itself rather than on this controller
                // instance, so it outlives this chain.
                LegacyBluetoothController.firmwareVersion = firmwareVersion
                Timber.d("shutdownKingston started")

                val cError = controller.validateConnection(sender)

                // Response handler 18 settles promise, and its value goes through
                // BluetoothResponseHandler kind 17 into the outer deferred. Failures reject the
                // outer deferred through kind 7, which takes DeferredRejectCallback's else branch.
                return if (cError == null) {
                    val promise = Deferred<Any?>()
                    val message: ByteArray = ByteArray(0)

                    controller.messageQueue.add(
                        BluetoothMessageStructure(sender, message,
                            7,
                            BluetoothResponseHandler(promise, 18)
                        )
                    )
                    promise
                } else {
                    Deferred<Any?>().reject(BluetoothException(cError.name))
                }.then(
                    BluetoothResponseHandler(deferred, 17)
                )
                    .fail(DeferredRejectCallback(deferred, 7)) as Promise<Any?, Any?, Any?>
            }
        }
    }
}
