/*
 * Decodes the response to one Bluetooth request into a typed value and settles the deferred the
 * requester waits on. The handler holds that deferred and a numeric request type, and onResponse
 * branches on the type. On success it reads payload fields at fixed offsets from byte 4; on
 * failure it rejects with a BluetoothException named after the error type. Depending on the type,
 * the result is a model object, a Pair of doubles, an Int, a String or true. pipeDone lets the
 * same handler sit in a jdeferred pipe and resolve the deferred once the preceding promise is
 * done.
 */
package de.melledor.spo.hunting.connectivity.bluetooth

import android.util.Pair
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothErrorType
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothMessageStructure
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryDisplayConfigurationsModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryMenuSettingsModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryUsageDataModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryUserConfigurationsModel
import de.melledor.spo.hunting.connectivity.models.victory.enums.VictoryDisplayResult
import de.melledor.spo.hunting.domain.models.connectivity.victory.enums.ConnectedProductTargetMode
import de.melledor.spo.hunting.domain.models.connectivity.victory.enums.ConnectedProductUnitsInDevice
import de.melledor.spo.hunting.domain.models.connectivity.victory.enums.VictoryButtonOrientation
import de.melledor.spo.hunting.shared.exceptions.BluetoothException
import java.nio.ByteBuffer
import org.jdeferred.DonePipe
import org.jdeferred.Promise

/**
 * One instance serves one request: requestType fixes both which bytes are read and what value type
 * the deferred receives.
 */
class BluetoothResponseHandler(
    deferred: Deferred<*>,
    private val requestType: Int
) : BluetoothMessageStructure.Callback, DonePipe<Any?, Any, Any, Any> {

    // Each request type resolves its own value type, so the deferred is written to untyped.
    @Suppress("UNCHECKED_CAST")
    private val deferred = deferred as Deferred<Any?>

    /**
     * Only a null errorType counts as success. Success branches read bytes by absolute index, so
     * the payload must reach the highest index a branch reads, such as byte 13 for type 0 or byte
     * 17 for type 6. Failure branches never touch the bytes.
     */
    override fun onResponse(bytes: ByteArray?, errorType: BluetoothErrorType?) {
        // The controller reports errors and timeouts with no response bytes.
        val response = bytes ?: byteArrayOf()
        // Type 11 and any code not listed fall to the else branch, which resolves true like the
        // plain acknowledgement types.
        when (requestType) {
            0 -> if (errorType == null) {
                val displays = ArrayList<VictoryUserConfigurationsModel>()

                // Byte 4 gives the number of displays, read three bytes apart and capped at three.
                // With a count of 2, entries 0 and 1 come from bytes 6, 7 and 9, 10. Bytes are
                // signed, so a count of 0x80 or above reads as negative and adds no display.
                if (response[4] > 0) {
                    displays.add(
                        VictoryUserConfigurationsModel(
                            0,
                            VictoryDisplayResult.valueOf(response[6].toInt()),
                            VictoryDisplayResult.valueOf(response[7].toInt())
                        )
                    )
                }

                if (response[4] > 1) {
                    displays.add(
                        VictoryUserConfigurationsModel(
                            1,
                            VictoryDisplayResult.valueOf(response[9].toInt()),
                            VictoryDisplayResult.valueOf(response[10].toInt())
                        )
                    )
                }

                if (response[4] > 2) {
                    displays.add(
                        VictoryUserConfigurationsModel(
                            2,
                            VictoryDisplayResult.valueOf(response[12].toInt()),
                            VictoryDisplayResult.valueOf(response[13].toInt())
                        )
                    )
                }

                deferred.resolve(
                    VictoryDisplayConfigurationsModel(displays)
                )
            } else {
                // An error is reported only while the deferred is still pending, so a deferred
                // that is already settled is left as it is. The same guard recurs in every error
                // branch.
                if (deferred.isPending) {
                    deferred.reject(
                        BluetoothException(errorType.name)
                    )
                }

            }
            1 -> if (errorType == null) {
                // Each coordinate is a four-byte field passed to bytesToFloat in reverse order:
                // bytes 7, 6, 5, 4 for longitude and 11, 10, 9, 8 for latitude.
                val longitude = CPLegacyBluetoothHelpers.bytesToFloat(
                    byteArrayOf(
                        response[7],
                        response[6],
                        response[5],
                        response[4]
                    )
                )
                val latitude = CPLegacyBluetoothHelpers.bytesToFloat(
                    byteArrayOf(
                        response[11],
                        response[10],
                        response[9],
                        response[8]
                    )
                )

                // The Pair holds longitude first and latitude second, both widened from float to
                // double.
                deferred.resolve(Pair(longitude.toDouble(), latitude.toDouble()))
            } else {
                if (deferred.isPending) {
                    deferred.reject(
                        BluetoothException(errorType.name)
                    )
                }

            }
            // Types 2, 4, 7, 10, 12, 15 and 16 have no payload to decode and resolve with true on
            // success.
            2 -> if (errorType == null) {
                deferred.resolve(true)
            } else {
                if (deferred.isPending) {
                    deferred.reject(
                        BluetoothException(errorType.name)
                    )
                }

            }
            3 -> if (errorType == null) {
                // Byte 4 is sign-extended, so 0xC8 resolves as -56, not 200. Type 9 reads the same
                // byte the same way.
                deferred.resolve(response[4].toInt())
            } else {
                if (deferred.isPending) {
                    deferred.reject(
                        BluetoothException(errorType.name)
                    )
                }

            }
            4 -> if (errorType == null) {
                deferred.resolve(true)
            } else {
                if (deferred.isPending) {
                    deferred.reject(
                        BluetoothException(errorType.name)
                    )
                }

            }
            5 -> if (errorType == null) {
                // Builds a dotted string from bytes 4, 5 and 6 as signed decimals. For example, 1,
                // 2, 3 gives "1.2.3", and a byte of 0xFF shows as -1.
                var serial = ""
                serial += response[4].toInt().toString()
                serial += "." + response[5].toInt() + "."
                serial += response[6].toInt()
                deferred.resolve(serial)
            } else {
                if (deferred.isPending) {
                    deferred.reject(
                        BluetoothException(errorType.name)
                    )
                }

            }
            // ByteBuffer reads big-endian, so each field's bytes are reversed before wrapping.
            // Bytes 4 to 7 of 10 27 00 00 become 00 00 27 10, which is 10000, and bytes 12, 13 of
            // E8 03 give 1000. The 16-bit values stay signed, so FF FF becomes -1.
            6 -> if (errorType == null) {
                // Little-endian counters: two 32-bit values followed by three 16-bit values
                deferred.resolve(
                    VictoryUsageDataModel(
                        ByteBuffer.wrap(
                            byteArrayOf(
                                response[7],
                                response[6],
                                response[5],
                                response[4]
                            )
                        ).int,
                        ByteBuffer.wrap(
                            byteArrayOf(
                                response[11],
                                response[10],
                                response[9],
                                response[8]
                            )
                        ).int,
                        ByteBuffer.wrap(byteArrayOf(response[13], response[12])).short.toInt(),
                        ByteBuffer.wrap(byteArrayOf(response[15], response[14])).short.toInt(),
                        ByteBuffer.wrap(byteArrayOf(response[17], response[16])).short.toInt()
                    )
                )
            } else {
                if (deferred.isPending) {
                    deferred.reject(
                        BluetoothException(errorType.name)
                    )
                }

            }
            7 -> if (errorType == null) {
                deferred.resolve(true)
            } else {
                if (deferred.isPending) {
                    deferred.reject(
                        BluetoothException(errorType.name)
                    )
                }

            }
            8 -> if (errorType == null) {
                // Each flag byte maps only zero to the first option and any other value to the
                // second: byte 7 zero means Best, byte 8 zero means Meter, and byte 9 zero means
                // Right.
                val bestTarget = if (response[7].toInt() == 0) ConnectedProductTargetMode.Best else ConnectedProductTargetMode.Last
                val units = if (response[8].toInt() == 0) ConnectedProductUnitsInDevice.Meter else ConnectedProductUnitsInDevice.Yard
                val orientation = if (response[9].toInt() == 0) VictoryButtonOrientation.Right else VictoryButtonOrientation.Left

                // The constructor takes byte 4 first, then the decoded flags in the order units,
                // orientation, target mode, then bytes 5 and 6.
                deferred.resolve(
                    VictoryMenuSettingsModel(
                        response[4].toInt(),
                        units,
                        orientation,
                        bestTarget,
                        response[5].toInt(),
                        response[6].toInt()
                    )
                )
            } else {
                if (deferred.isPending) {
                    deferred.reject(
                        BluetoothException(errorType.name)
                    )
                }

            }
            9 -> if (errorType == null) {
                deferred.resolve(response[4].toInt())
            } else {
                if (deferred.isPending) {
                    deferred.reject(
                        BluetoothException(errorType.name)
                    )
                }

            }
            10 -> if (errorType == null) {
                deferred.resolve(true)
            } else {
                if (deferred.isPending) {
                    deferred.reject(
                        BluetoothException(errorType.name)
                    )
                }

            }
            12 -> if (errorType == null) {
                deferred.resolve(true)
            } else {
                if (deferred.isPending) {
                    deferred.reject(
                        BluetoothException(errorType.name)
                    )
                }

            }
            // Types 13 and 14 handle only failure; on a successful response this handler leaves
            // the deferred pending.
            13 -> {
                if (errorType != null) {
                    if (deferred.isPending) {
                        deferred.reject(
                            BluetoothException(errorType.name)
                        )
                    }
                }
            }
            14 -> {
                if (errorType != null) {
                    if (deferred.isPending) {
                        deferred.reject(
                            BluetoothException(errorType.name)
                        )
                    }
                }
            }
            15 -> if (errorType == null) {
                deferred.resolve(true)
            } else {
                if (deferred.isPending) {
                    deferred.reject(
                        BluetoothException(errorType.name)
                    )
                }

            }
            16 -> if (errorType == null) {
                deferred.resolve(true)
            } else {
                if (deferred.isPending) {
                    deferred.reject(
                        BluetoothException(errorType.name)
                    )
                }

            }
            else -> if (errorType == null) {
                // Any other type, including 11, is acknowledged with true.
                deferred.resolve(true)
            } else {
                if (deferred.isPending) {
                    deferred.reject(
                        BluetoothException(errorType.name)
                    )
                }

            }
        }
    }

    /**
     * As a DonePipe, the handler ignores the incoming result and resolves its own deferred with
     * true; both branches do the same.
     */
    override fun pipeDone(result: Any?): Promise<Any, Any, Any> {
        when (requestType) {
            11 -> {
                deferred.resolve(true)

                // Returns a fresh Deferred already resolved with true, so the next pipe stage
                // receives true rather than the previous result.
                return Deferred<Any, Any, Any>().resolve(true)
            }
            else -> {
                deferred.resolve(true)
                return Deferred<Any, Any, Any>().resolve(true)
            }
        }
    }
}
