package de.melledor.spo.hunting.shared.dagger.interfaces

import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleTimeout

/**
 * Every method returns a concrete RxJava operator class. An implementation must build each result
 * with create, flatMap or timeout to match the declared type.
 */
interface ITokioProductService {

    fun observeEvents(): SingleFlatMap<*, *>
    fun observeStatus(): SingleFlatMap<*, *>
    fun observeConnection(): SingleFlatMap<*, Boolean>
    fun getSerialNumber(): SingleCreate<ByteArray>
    fun getTemperature(): SingleCreate<ByteArray>
    fun readStatus(): SingleCreate<ByteArray>
    fun readSensor(): SingleCreate<ByteArray>
    fun readCalibration(): SingleCreate<ByteArray>
    fun readHealth(): SingleCreate<ByteArray>
    fun readFirmwareVersion(): SingleCreate<ByteArray>
    /**
     * These reads emit a decoded Int, while the reads above emit raw bytes that the caller must
     * parse.
     */
    fun readBatteryLevel(): SingleCreate<Int>
    fun readId(): SingleCreate<Int>
    fun readVersion(): SingleCreate<Int>
    fun setBrightness(value: Int): SingleCreate<Boolean>
    fun setTimeout(value: Int): SingleCreate<Boolean>
    fun setVolume(value: Int): SingleCreate<Boolean>
    fun setLocked(value: Boolean): SingleCreate<Boolean>
    fun setEnabled(value: Boolean): SingleCreate<Boolean>
    fun setIndex(value: Int): SingleCreate<Boolean>
    fun setName(value: String): SingleCreate<Boolean>
    fun setPassword(value: String): SingleCreate<Boolean>
    fun setMode(value: Int): SingleCreate<Boolean>
    fun setSpeed(value: Int): SingleCreate<Boolean>
    fun setLevel(value: Int): SingleCreate<Boolean>
    fun setFlag(value: Byte): SingleCreate<Boolean>
    fun resetDevice(): SingleCreate<Boolean>
    fun startScan(): SingleCreate<Boolean>
    fun stopScan(): SingleCreate<Boolean>
    fun writeConfig(value: ByteArray): SingleCreate<ByteArray>

    fun sendPacket(packet: ByteArray): SingleCreate<ByteArray>
    /**
     * Takes the same input as sendPacket but is typed as a timeout operator. Only this variant
     * declares a deadline on the reply.
     */
    fun sendPacketWithTimeout(packet: ByteArray): SingleTimeout<ByteArray>
    fun writeBlock(block: ByteArray): SingleCreate<Int>
    fun sendCommandBytes(command: ByteArray): SingleCreate<Boolean>
    fun sendBatch(commands: List<ByteArray>): SingleCreate<Boolean>

    fun loadProfile(profileName: String): SingleCreate<Boolean>
    /**
     * The emitted type is a wildcard, so subscribers cannot rely on any result type.
     */
    fun writeString(value: String): SingleCreate<*>
    fun deleteProfile(slot: Int): SingleCreate<Boolean>
    fun selectSlot(slot: Int): SingleCreate<Boolean>

    fun selectChannel(channel: Int): SingleCreate<Int>
    fun setAutoConnect(value: Boolean): SingleCreate<Boolean>
    fun disconnect(): SingleCreate<Boolean>

    fun sendList(list: List<String>): SingleCreate<Boolean>
}
