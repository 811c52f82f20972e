/*
 * Sends commands to a Tokio device over TCP and turns its replies into Rx Singles. Most methods
 * pick a CPTokioCommand and an argument, frame them with commandBuilder, send the frame through
 * DefaultTcpClient inside Single.create, and map the reply text through decodeResponse. The result
 * is the first payload byte, a 0x01 success flag, a hex string, or Unit. Settings, AllSettings,
 * diagnostic data and product info are read in two requests: a header, a one-second delay, then a
 * body request sized from that header. Coordinate saves join serialized coordinates after a fixed
 * argument prefix. The class keeps no mutable fields of its own, so calls may be made in any order
 * except the header-then-body pairs it chains itself.
 */
package de.melledor.spo.hunting.shared.api.tokio

import android.content.Context
import android.util.Log
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.deviation.TokioZeroingProfileCoordinates
import de.melledor.spo.hunting.domain.preferences.ITokioPreferences
import de.melledor.spo.hunting.shared.api.tcp.DefaultTcpClient
import de.melledor.spo.hunting.shared.api.tcp.TCPConfiguration
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService
import de.melledor.spo.hunting.shared.data.database.providers.TokioFirmwareProvider
import de.melledor.spo.hunting.connectivity.bluetooth.products.delhi.bytesToInt
import de.melledor.spo.hunting.shared.extensions.bytesToString
import de.melledor.spo.hunting.shared.extensions.hexToBytes
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Dagger provides one shared instance. context and tokioFirmwareProvider are plain constructor
 * parameters, not properties, so no method here can reach them. tcpClient is internal so code in
 * the same module, such as the response handlers, can use it. For every method, the frame is built
 * when the method is called, but nothing is sent until the returned Single is subscribed. Each
 * subscription calls the client again and sends another request.
 */
@Singleton
class DefaultTokioProductService @Inject constructor(
    context: Context, private val commandBuilder: ICPTokioCommandBuilder,
    tokioFirmwareProvider: TokioFirmwareProvider,
    private val tokioPreferences: ITokioPreferences,
    internal val tcpClient: DefaultTcpClient
) : ITokioProductService {

    /**
     * Fixed byte sizes that the Wi-Fi password and SSID fields are padded to before sending.
     */
    companion object {

        const val DEFAULT_CODE = 0x00

        /**
         * The password field is exactly this many bytes long, so setPassword rejects longer input
         * and zero-fills shorter input.
         */
        private const val PASSWORD_SIZE = 16

        /**
         * The SSID field is exactly this many bytes long, and setName checks and pads against it
         * the same way setPassword does for the password.
         */
        private const val SSID_SIZE = 20
    }

    // Drops the first 4 and the last 3 bytes of the hex-decoded response
    internal fun decodeResponse(response: String) = response.hexToBytes().drop(4).dropLast(3)
        .also { Log.d("TCP decoded response", "$response to $it") }
        .toByteArray()

    // The same decoding for the response handlers, which call it on the response text
    @JvmName("decodeResponseText")
    internal fun String.decodeResponse() = decodeResponse(this)

    /**
     * Reads the first byte left after decodeResponse. For a 10-byte reply, bytes 4 to 6 remain,
     * and the result is true only if byte 4 is 0x01. A reply of 7 bytes or fewer decodes to an
     * empty array, and then first() throws NoSuchElementException inside the response callback.
     */
    internal fun isSuccess(response: ByteArray) = response.first() == 0x01.toByte()

    /**
     * Second step of a file read: the header answer (file size, packet size, packet count) sets
     * how many bytes the body request reads; the body is the file's bytes as a hex string.
     */
    private fun readFileBody(headerResponse: String, command: CPTokioCommand.FileCommands, payload: ByteArray): Single<String> {
        // The header reply is decoded the same way as a normal reply, so packet-size offsets count
        // from the start of the payload.
        val header = decodeResponse(headerResponse)
        // Uses payload bytes 4 to 7, the second 4-byte group, as the packet size. For a decoded
        // header [s0,s1,s2,s3,p0,p1,p2,p3,c0,…], p0 to p3 go to bytesToInt. Byte order is whatever
        // bytesToInt uses.
        val packetSize = header.drop(4).take(4).toByteArray().bytesToInt()
        // The body request carries the BODY part byte followed by the file's payload. The header
        // request used the same layout with the HEADER part byte.
        val dataToSend = commandBuilder.buildCommand(command, byteArrayOf(CPTokioCommand.FilePart.BODY.value) + payload)
        // The body reply is emitted as raw text, not run through decodeResponse. The request uses
        // TokioFile(packetSize) instead of BasicTokio so the client reads according to the size
        // from the header. subscribeOn(io) makes the send start on an I/O thread.
        return Single.create<String> { emitter ->
            tcpClient.connectAndSend(dataToSend, TCPConfiguration.TokioFile(packetSize), { response ->
                emitter.onSuccess(response)
            }, { error ->
                emitter.onError(error)
            })
        }.subscribeOn(Schedulers.io())
    }

    // Hex string of the response starting at the first 0x55 byte
    private fun bytesAfterMarker(response: String): String {
        // The whole reply is decoded, including the 4 leading and 3 trailing bytes that
        // decodeResponse would drop.
        val bytes = response.hexToBytes()
        // For reply bytes [AA,01,55,FF], the index is 2 and the result covers [55,FF]. If there is
        // no 0x55, the index is -1, and drop(-1) throws IllegalArgumentException.
        val index = bytes.indexOf(0x55)
        return bytesToString("", bytes.drop(index).toByteArray())
    }

    /**
     * Sends ExecuteImageShift with the command's argument4 as its argument. It emits the reply
     * from its first 0x55 byte onward as a hex string.
     */
    override fun readVersion(): Single<String> {
        Log.d("TCP request", "start -> startMoveReticleState")
        val command = CPTokioCommand.ImageShiftCommands.ExecuteImageShift()
        return commandBuilder.buildCommand(command, command.argument4).let { dataToSend ->
            Single.create<String> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(bytesAfterMarker(response))
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends the ClipOnMagnification setting with mode as one byte. toByte keeps only the low 8
     * bits, so 300 is sent as 44. It emits the first decoded payload byte.
     */
    override fun setMode(mode: Int): Single<Byte> {
        Log.d("TCP request", "start -> setClipOnMagnification + $mode")
        val command = CPTokioCommand.SettingsCommands.ClipOnMagnification()
        return commandBuilder.buildCommand(command, byteArrayOf(mode.toByte())).let { dataToSend ->
            Single.create<Byte> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(decodeResponse(response).first())
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends the Language setting with value's low byte. It emits the first decoded payload byte,
     * so an empty payload makes first() throw.
     */
    override fun setTimeout(value: Int): Single<Byte> {
        Log.d("TCP request", "start -> setLanguage + $value")
        val command = CPTokioCommand.SettingsCommands.Language()
        return commandBuilder.buildCommand(command, byteArrayOf(value.toByte())).let { dataToSend ->
            Single.create<Byte> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(decodeResponse(response).first())
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends ReadImageShift with no argument. It emits the raw reply from its first 0x55 byte as a
     * hex string.
     */
    override fun readId(): Single<String> {
        Log.d("TCP request", "start -> readZeroingProfilesImageShift")
        val command = CPTokioCommand.ImageShiftCommands.ReadImageShift()
        return commandBuilder.buildCommand(command, null).let { dataToSend ->
            Single.create<String> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(bytesAfterMarker(response))
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends the DateTime setting with the dateTime string's UTF-8 bytes, with no length check and
     * no padding. The success callback ignores the reply content and emits Unit for any reply.
     */
    override fun setDeviceName(dateTime: String): Single<Unit> {
        Log.d("TCP request", "start -> setDateTime + $dateTime")
        val command = CPTokioCommand.SettingsCommands.DateTime()
        return commandBuilder.buildCommand(command, dateTime.toByteArray()).let { dataToSend ->
            Single.create<Unit> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), {
                    emitter.onSuccess(Unit)
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends PixelCorrection Move with commandValue unchanged as its argument. It emits true only
     * when the first decoded byte is 0x01.
     */
    override fun writeBlock(commandValue: ByteArray): Single<Boolean> {
        Log.d("TCP request", "start -> deadPixelMoveCursor + $commandValue")
        val command = CPTokioCommand.PixelCorrectionCommands.Move()
        return commandBuilder.buildCommand(command, commandValue).let { dataToSend ->
            Single.create<Boolean> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(isSuccess(decodeResponse(response)))
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends the IconMode setting with profileId's low byte, and emits the first decoded payload
     * byte.
     */
    override fun deleteProfile(profileId: Int): Single<Byte> {
        Log.d("TCP request", "start -> setIconMode + $profileId")
        val command = CPTokioCommand.SettingsCommands.IconMode()
        return commandBuilder.buildCommand(command, byteArrayOf(profileId.toByte())).let { dataToSend ->
            Single.create<Byte> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(decodeResponse(response).first())
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends the Wi-Fi Password command with a fixed 16-byte field. Any reply yields its first
     * decoded payload byte.
     */
    override fun setPassword(password: String): Single<Byte> {
        Log.d("TCP request", "start -> setWifiPassword")
        val command = CPTokioCommand.GeneralCommands.Password()
        // Pads the password with zero bytes up to the fixed field size
        val passwordBytes = password.toByteArray()
        // The length check counts UTF-8 bytes, not characters, so a 16-character password with any
        // multi-byte character is rejected. The rejection returns Single.error before any frame is
        // built.
        if (passwordBytes.size > PASSWORD_SIZE) return Single.error(IllegalArgumentException("Password exceeds $PASSWORD_SIZE bytes"))
        // For "secret", which is 6 bytes, 10 zero bytes are appended, giving exactly 16 bytes.
        val addCount = PASSWORD_SIZE - passwordBytes.size
        val add = ByteArray(addCount) { 0 }
        val commandValue = passwordBytes + add
        return commandBuilder.buildCommand(command, commandValue).let { dataToSend ->
            Single.create<Byte> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(decodeResponse(response).first())
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends WifiReboot with no argument.
     */
    override fun disconnect(): Single<Unit> {
        Log.d("TCP request", "start -> performWifiReboot")
        val command = CPTokioCommand.GeneralCommands.WifiReboot()
        return commandBuilder.buildCommand(command, null).let { dataToSend ->
            // The device reboots its Wi-Fi, so success is reported right after sending
            Single.create<Unit> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), {}, {})
                // onSuccess runs right after connectAndSend is called. Both of its callbacks are
                // empty, so neither a reply nor an error can change this Single's result.
                emitter.onSuccess(Unit)
            }
        }
    }

    /**
     * Sends the AutoOffTime setting with value's low byte, and emits the first decoded payload
     * byte.
     */
    override fun setSpeed(value: Int): Single<Byte> {
        Log.d("TCP request", "start -> setAutoOffTime + $value")
        val command = CPTokioCommand.SettingsCommands.AutoOffTime()
        return commandBuilder.buildCommand(command, byteArrayOf(value.toByte())).let { dataToSend ->
            Single.create<Byte> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(decodeResponse(response).first())
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends SaveImageShift with no argument. It emits the raw reply from its first 0x55 byte as a
     * hex string.
     */
    override fun readCalibration(): Single<String> {
        Log.d("TCP request", "start -> saveImageShift")
        val command = CPTokioCommand.ImageShiftCommands.SaveImageShift()
        return commandBuilder.buildCommand(command, null).let { dataToSend ->
            Single.create<String> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(bytesAfterMarker(response))
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    override fun readHealth(): Single<Boolean> {
        Log.d("TCP request", "start -> deadPixelSave")
        val command = CPTokioCommand.PixelCorrectionCommands.Save()
        // This sends the pixel-correction Save command. The result is true only when the first
        // decoded byte is 0x01.
        return commandBuilder.buildCommand(command, null).let { dataToSend ->
            Single.create<Boolean> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(isSuccess(decodeResponse(response)))
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * If the decoded payload is shorter than 36 bytes, drop and take return what is there instead
     * of throwing. For example, a 20-byte payload yields 16 bytes.
     */
    override fun readZeroingProfileCoordinates(): Single<ByteArray> {
        Log.d("TCP request", "start -> readZeroingProfileCoordinates")
        // This sends ExecuteImageShift with argument2. The first four payload bytes are skipped and
        // the next 32 (zero clip points, then move reticle points) are returned.
        val command = CPTokioCommand.ImageShiftCommands.ExecuteImageShift()
        return commandBuilder.buildCommand(command, command.argument2).let { dataToSend ->
            Single.create<ByteArray> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(decodeResponse(response).drop(4).take(32).toByteArray())
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends the SceneMode setting with value's low byte, and emits the first decoded payload byte.
     */
    override fun setBrightness(value: Int): Single<Byte> {
        Log.d("TCP request", "start -> setSceneMode + $value")
        val command = CPTokioCommand.SettingsCommands.SceneMode()
        return commandBuilder.buildCommand(command, byteArrayOf(value.toByte())).let { dataToSend ->
            Single.create<Byte> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(decodeResponse(response).first())
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Stores false under the serialNumber key in tokioPreferences, then sends FactoryReset with no
     * argument. It emits Unit for any reply.
     */
    override fun loadProfile(serialNumber: String): Single<Unit> {
        Log.d("TCP request", "start -> performFactoryReset + $serialNumber")
        // This preference write runs when the method is called, before and apart from the Single.
        // It happens even if the Single is never subscribed or the send fails.
        tokioPreferences.putBooleanForKey(serialNumber, false)
        val command = CPTokioCommand.GeneralCommands.FactoryReset()
        return commandBuilder.buildCommand(command, null).let { dataToSend ->
            Single.create<Unit> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), {
                    emitter.onSuccess(Unit)
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends the Storage command with no argument. It emits the decoded payload passed through
     * bytesToString.
     */
    override fun readStatus(): Single<String> {
        Log.d("TCP request", "start -> getStorageInfo")
        val command = CPTokioCommand.GeneralCommands.Storage()
        return commandBuilder.buildCommand(command, null).let { dataToSend ->
            Single.create<String> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(bytesToString("", decodeResponse(response)))
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends the Battery command with no argument, and emits the first decoded payload byte.
     */
    override fun resetDevice(): Single<Byte> {
        Log.d("TCP request", "start -> getBatteryLevel")
        val command = CPTokioCommand.GeneralCommands.Battery()
        return commandBuilder.buildCommand(command, null).let { dataToSend ->
            Single.create<Byte> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(decodeResponse(response).first())
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends the TimeFormat setting with value's low byte, and emits the first decoded payload
     * byte.
     */
    override fun setIndex(value: Int): Single<Byte> {
        Log.d("TCP request", "start -> setTimeFormat + $value")
        val command = CPTokioCommand.SettingsCommands.TimeFormat()
        return commandBuilder.buildCommand(command, byteArrayOf(value.toByte())).let { dataToSend ->
            Single.create<Byte> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(decodeResponse(response).first())
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends ResetSettings with no argument. It emits Unit once any reply arrives, whatever its
     * content.
     */
    override fun getTemperature(): Single<Unit> {
        Log.d("TCP request", "start -> performResetSettings")
        val command = CPTokioCommand.GeneralCommands.ResetSettings()
        return commandBuilder.buildCommand(command, null).let { dataToSend ->
            Single.create<Unit> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), {
                    emitter.onSuccess(Unit)
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * The payload is the OpenClose command's openCode when enabled is true and its closeCode when
     * false.
     */
    override fun setLocked(enabled: Boolean): Single<Boolean> {
        Log.d("TCP request", "start -> setPixelRepair + $enabled")
        val command = CPTokioCommand.PixelCorrectionCommands.OpenClose()
        // The command's onValue or offValue is sent depending on enabled. The result is true only
        // when the first decoded byte is 0x01.
        return commandBuilder.buildCommand(
            command, if (enabled) command.openCode else command.closeCode
        ).let { dataToSend ->
            Single.create<Boolean> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(isSuccess(decodeResponse(response)))
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends ExecuteImageShift with argument0. It emits the raw reply from its first 0x55 byte as a
     * hex string.
     */
    override fun startScan(): Single<String> {
        Log.d("TCP request", "start -> openZeroingProfiles")
        val command = CPTokioCommand.ImageShiftCommands.ExecuteImageShift()
        return commandBuilder.buildCommand(command, command.argument0).let { dataToSend ->
            Single.create<String> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(bytesAfterMarker(response))
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends ExecuteImageShift with argument1. It emits the raw reply from its first 0x55 byte as a
     * hex string.
     */
    override fun closeZeroingProfiles(): Single<String> {
        Log.d("TCP request", "start -> closeZeroingProfiles")
        val command = CPTokioCommand.ImageShiftCommands.ExecuteImageShift()
        return commandBuilder.buildCommand(command, command.argument1).let { dataToSend ->
            Single.create<String> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(bytesAfterMarker(response))
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends the SmartStandbyModel setting with its onValue when the flag is true and offValue
     * otherwise. It emits true only when the first decoded byte is 0x01.
     */
    override fun setAutoConnect(byte: Boolean): Single<Boolean> {
        Log.d("TCP request", "start -> setSmartStandbyMode + $byte")
        val command = CPTokioCommand.SettingsCommands.SmartStandbyModel()
        return commandBuilder.buildCommand(
            command, if (byte) command.onValue else command.offValue
        ).let { dataToSend ->
            Single.create<Boolean> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(isSuccess(decodeResponse(response)))
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends the Brightness setting with value's low byte, and emits the first decoded payload
     * byte.
     */
    override fun selectChannel(value: Int): Single<Byte> {
        Log.d("TCP request", "start -> setBrightness + $value")
        val command = CPTokioCommand.SettingsCommands.Brightness()
        return commandBuilder.buildCommand(command, byteArrayOf(value.toByte())).let { dataToSend ->
            Single.create<Byte> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(decodeResponse(response).first())
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends the IconOptimization setting with value's low byte, and emits the first decoded
     * payload byte.
     */
    override fun setLevel(value: Int): Single<Byte> {
        Log.d("TCP request", "start -> setIconOptimization + $value")
        val command = CPTokioCommand.SettingsCommands.IconOptimization()
        return commandBuilder.buildCommand(command, byteArrayOf(value.toByte())).let { dataToSend ->
            Single.create<Byte> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(decodeResponse(response).first())
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends PreCalibration with no argument. It emits the raw reply from its first 0x55 byte as a
     * hex string.
     */
    override fun getZeroingProfiles(): Single<String> {
        Log.d("TCP request", "start -> getZeroingProfilesPrecalibration")
        val command = CPTokioCommand.ImageShiftCommands.PreCalibration()
        return commandBuilder.buildCommand(command, null).let { dataToSend ->
            Single.create<String> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(bytesAfterMarker(response))
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Reads the AllSettings file in two requests and emits the body reply text. An error in the
     * header request ends the chain before the body is requested.
     */
    override fun observeEvents(): Single<String> {
        Log.d("TCP request", "start -> getAllSettings")
        // Log.d returns an Int, and let is used here only as a block to build the header Single.
        val subscribe: Single<String> = Log.d("TCP request", "start -> getAllSettingsHeader").let {
            val command = CPTokioCommand.FileCommands.AllSettings(CPTokioCommand.FilePart.HEADER)
            // The argument is the HEADER part byte followed by the command's payload. buildCommand
            // also receives the command itself.
            val dataToSend = byteArrayOf(command.part.value) + command.payload
            val subscribe = commandBuilder.buildCommand(command, dataToSend).let { dataToSend ->
                Single.create<String> { emitter ->
                    tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                        emitter.onSuccess(response)
                    }, { error ->
                        emitter.onError(error)
                    })
                }.subscribeOn(Schedulers.io())
            }
            subscribe
        }
        // The header reply text goes unchanged to readFileBody, which takes the packet size from
        // it. The one-second delay comes before the body request. delay without a scheduler
        // argument emits on RxJava's computation scheduler, so flatMap runs there even after
        // observeOn(main).
        return subscribe
            .observeOn(AndroidSchedulers.mainThread())
            .delay(1, TimeUnit.SECONDS).flatMap { response ->
                CPTokioCommand.FileCommands.AllSettings(CPTokioCommand.FilePart.BODY).let { readFileBody(response, it, it.payload) }
            }
    }

    /**
     * Reads the DiagnosticData file the same way observeEvents reads AllSettings: header,
     * one-second delay, then a body sized by the header. It emits the body reply text.
     */
    override fun observeStatus(): Single<String> {
        Log.d("TCP request", "start -> getDiagnosticData")
        val subscribe: Single<String> = Log.d("TCP request", "start -> getDiagnosticDataHeader").let {
            val command = CPTokioCommand.FileCommands.DiagnosticData(CPTokioCommand.FilePart.HEADER)
            val dataToSend = byteArrayOf(command.part.value) + command.payload
            val subscribe = commandBuilder.buildCommand(command, dataToSend).let { dataToSend ->
                Single.create<String> { emitter ->
                    tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                        emitter.onSuccess(response)
                    }, { error ->
                        emitter.onError(error)
                    })
                }.subscribeOn(Schedulers.io())
            }
            subscribe
        }
        // A new DiagnosticData command with the BODY part is created for the second request, and
        // its payload is passed to readFileBody.
        return subscribe
            .observeOn(AndroidSchedulers.mainThread())
            .delay(1, TimeUnit.SECONDS).flatMap { response ->
                CPTokioCommand.FileCommands.DiagnosticData(CPTokioCommand.FilePart.BODY).let { readFileBody(response, it, it.payload) }
            }
    }

    /**
     * Sends FileUpload.SendFileHeader with headerData and emits true only for a 0x01 first decoded
     * byte.
     */
    override fun sendPacketWithTimeout(headerData: ByteArray): Single<Boolean> {
        val command = CPTokioCommand.FileUpload.SendFileHeader()
        // Only this request sets a timeout. If no callback arrives within 30 seconds, RxJava
        // signals a TimeoutException.
        return commandBuilder.buildCommand(command, headerData).let { dataToSend ->
            Single.create<Boolean> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(isSuccess(decodeResponse(response)))
                }, { error ->
                    emitter.onError(error)
                })
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timeout(30L, TimeUnit.SECONDS)
    }

    /**
     * No subscribeOn or timeout is set, so the send starts on the subscribing thread and waits for
     * the client's callbacks.
     */
    override fun sendPacket(data: ByteArray): Single<Boolean> {
        // The data bypasses commandBuilder and goes to connectAndSendCustomData exactly as given.
        // Only a first decoded response byte of 0x01 counts as an acknowledged package.
        return Single.create { emitter ->
            tcpClient.connectAndSendCustomData(data, TCPConfiguration.BasicTokio(), { response ->
                emitter.onSuccess(isSuccess(decodeResponse(response)))
            }, { error ->
                emitter.onError(error)
            })
        }
    }

    /**
     * Sends the coordinates through saveCoordinates with ExecuteImageShift's argument3 as the
     * leading bytes.
     */
    override fun sendBatch(data: List<TokioZeroingProfileCoordinates>): Single<ByteArray> {
        Log.d("TCP request", "start -> saveZeroClipData")
        val digits: ByteArray = CPTokioCommand.ImageShiftCommands.ExecuteImageShift().argument3
        return saveCoordinates(data, digits)
    }

    /**
     * Sends FileUpload.SendWrite with the single argument byte 0x01. It emits true only when the
     * first decoded byte is 0x01.
     */
    override fun writeUploadFile(): Single<Boolean> {
        val command = CPTokioCommand.FileUpload.SendWrite()
        val commandBytes = byteArrayOf(0x01)
        return commandBuilder.buildCommand(command, commandBytes).let { dataToSend ->
            Single.create<Boolean> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(isSuccess(decodeResponse(response)))
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends the SerialNumber command with no argument. The reply callback is a SerialNumberHandler
     * built from this service and the emitter, not an inline lambda, so only the error path is
     * handled here.
     */
    override fun getSerialNumber(): Single<String> {
            Log.d("TCP request", "start -> getSerialNumber")
            val command = CPTokioCommand.GeneralCommands.SerialNumber()
            return commandBuilder.buildCommand(command, null).let { dataToSend ->
                Single.create<String> { emitter ->
                    tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), SerialNumberHandler(this, emitter), { error ->
                        emitter.onError(error)
                    })
                }
            }
        }

    /**
     * Sends the AutoCalibration setting with onValue when enabled and offValue otherwise. It emits
     * true only for a 0x01 first decoded byte.
     */
    override fun setEnabled(enabled: Boolean): Single<Boolean> {
        Log.d("TCP request", "start -> setAutoCalibration + $enabled")
        val command = CPTokioCommand.SettingsCommands.AutoCalibration()
        // Here dataToSend holds only the argument bytes, and the framed request is commandString
        // below.
        val dataToSend = if (enabled) command.onValue else command.offValue
        return commandBuilder.buildCommand(command, dataToSend).let { commandString ->
            Single.create<Boolean> { emitter ->
                tcpClient.connectAndSend(commandString, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(isSuccess(decodeResponse(response)))
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Reads the ProductInfo file in the same header, one-second delay, body sequence as
     * observeEvents. It emits the body reply text.
     */
    override fun observeConnection(): Single<String> {
        Log.d("TCP request", "start -> getProductInfo")
        val subscribe: Single<String> = Log.d("TCP request", "start -> getProductInfoHeader").let {
            val command = CPTokioCommand.FileCommands.ProductInfo(CPTokioCommand.FilePart.HEADER)
            val dataToSend = byteArrayOf(command.part.value) + command.payload
            val subscribe = commandBuilder.buildCommand(command, dataToSend).let { dataToSend ->
                Single.create<String> { emitter ->
                    tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                        emitter.onSuccess(response)
                    }, { error ->
                        emitter.onError(error)
                    })
                }.subscribeOn(Schedulers.io())
            }
            subscribe
        }
        // The delay and flatMap work as in observeEvents, and the body request is sized from this
        // header reply.
        return subscribe.observeOn(AndroidSchedulers.mainThread()).delay(1, TimeUnit.SECONDS).flatMap { response ->
            CPTokioCommand.FileCommands.ProductInfo(CPTokioCommand.FilePart.BODY).let { readFileBody(response, it, it.payload) }
        }
    }

    /**
     * Sends WriteImageShift with value's low byte. It emits the first decoded byte widened to a
     * signed Int, so a reply byte of 0xFF becomes -1.
     */
    override fun selectSlot(value: Int): Single<Int> {
        Log.d("TCP request", "start -> selectZeroingProfile + $value")
        val tokioCommand = CPTokioCommand.ImageShiftCommands.WriteImageShift()
        return commandBuilder.buildCommand(tokioCommand, byteArrayOf(value.toByte())).let { dataToSend ->
            Single.create<Int> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(decodeResponse(response).first().toInt())
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends PixelCorrection AddCancel with commandValue unchanged, logged as a string through
     * bytesToString. It emits true only when the first decoded byte is 0x01.
     */
    override fun sendPixelCorrectionCommand(commandValue: ByteArray): Single<Boolean> {
        Log.d("TCP request", "start -> deadPixelAddCancel + ${bytesToString("", commandValue)}")
        val command = CPTokioCommand.PixelCorrectionCommands.AddCancel()
        return commandBuilder.buildCommand(command, commandValue).let { dataToSend ->
            Single.create<Boolean> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(isSuccess(decodeResponse(response)))
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    // Add (1) and cancel (2) are the AddCancel command's argument byte
    override fun doPixel(value: Int): Single<Boolean> = sendPixelCorrectionCommand(byteArrayOf(value.toByte()))

    /**
     * Sends the coordinates through saveCoordinates with ExecuteImageShift's argument5 as the
     * leading bytes.
     */
    override fun sendList(data: List<TokioZeroingProfileCoordinates>): Single<ByteArray> {
        Log.d("TCP request", "start -> saveMoveReticleData")
        val digits = CPTokioCommand.ImageShiftCommands.ExecuteImageShift().argument5
        return saveCoordinates(data, digits)
    }

    /**
     * Sends the Wi-Fi Ssid command with a fixed 20-byte field, and emits the first decoded payload
     * byte.
     */
    override fun setName(ssid: String): Single<Byte> {
        Log.d("TCP request", "start -> setWifiSsid + $ssid")
        val command = CPTokioCommand.GeneralCommands.Ssid()
        // Pads the SSID with zero bytes up to the fixed field size
        val ssidBytes = ssid.toByteArray()
        // The length is counted in UTF-8 bytes. Input over 20 bytes returns Single.error without
        // building a frame.
        if (ssidBytes.size > SSID_SIZE) return Single.error(IllegalArgumentException("SSID exceeds $SSID_SIZE bytes"))
        // For "Cam", which is 3 bytes, 17 zero bytes are appended, giving exactly 20.
        val addCount = SSID_SIZE - ssidBytes.size
        val add = ByteArray(addCount) { 0 }
        val commandValue = ssidBytes + add
        return commandBuilder.buildCommand(command, commandValue).let { dataToSend ->
            Single.create<Byte> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(decodeResponse(response).first())
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends the Contrast setting with value's low byte, and emits the first decoded payload byte.
     */
    override fun setVolume(value: Int): Single<Byte> {
        Log.d("TCP request", "start -> setContrast + $value")
        val command = CPTokioCommand.SettingsCommands.Contrast()
        return commandBuilder.buildCommand(command, byteArrayOf(value.toByte())).let { dataToSend ->
            Single.create<Byte> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(decodeResponse(response).first())
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends the ActiveColorMode setting with the byte unchanged. The log shows it unsigned, so -1
     * appears as 255. It emits the first decoded payload byte.
     */
    override fun setFlag(byte: Byte): Single<Byte> {
        Log.d("TCP request", "start -> setActiveColorModeList + ${byte.toUByte()}")
        val command = CPTokioCommand.SettingsCommands.ActiveColorMode()
        return commandBuilder.buildCommand(command, byteArrayOf(byte)).let { dataToSend ->
            Single.create<Byte> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(decodeResponse(response).first())
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Sends EmulateButton with the action bytes unchanged, and emits the first decoded payload
     * byte.
     */
    override fun emulateButton(action: ByteArray): Single<Byte> {
        Log.d("TCP request", "start -> performRemoteControlCommand + $action")
        val command = CPTokioCommand.GeneralCommands.EmulateButton()
        return commandBuilder.buildCommand(command, action).let { dataToSend ->
            Single.create<Byte> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(decodeResponse(response).first())
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

    /**
     * Builds one ExecuteImageShift argument: digits first, then each coordinate's bytes in list
     * order. It emits the whole decoded payload. For example, a 3-byte prefix and two coordinates
     * of 4 bytes each give an 11-byte argument. An empty list sends only the prefix.
     */
    fun saveCoordinates(coordinates: List<TokioZeroingProfileCoordinates>, digits: ByteArray): Single<ByteArray> {
        Log.d("TCP request", "start -> saveCoordinatesData + $coordinates")
        val byteList = ArrayList<Byte>()
        // Each coordinate is serialized by its own toByteArray, so this method does not fix how
        // many bytes a coordinate takes.
        coordinates.forEach { coord -> byteList.addAll(coord.toByteArray().toList()) }
        val bytes = digits + byteList.toByteArray()
        val command = CPTokioCommand.ImageShiftCommands.ExecuteImageShift()
        return commandBuilder.buildCommand(command, bytes).let { dataToSend ->
            Single.create<ByteArray> { emitter ->
                tcpClient.connectAndSend(dataToSend, TCPConfiguration.BasicTokio(), { response ->
                    emitter.onSuccess(decodeResponse(response))
                }, { error ->
                    emitter.onError(error)
                })
            }
        }
    }

}
