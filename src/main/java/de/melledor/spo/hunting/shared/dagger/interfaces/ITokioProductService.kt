package de.melledor.spo.hunting.shared.dagger.interfaces

import io.reactivex.Single

interface ITokioProductService {

    fun observeEvents(): Single<*>
    fun observeStatus(): Single<*>
    fun observeConnection(): Single<Boolean>
    fun getSerialNumber(): Single<ByteArray>
    fun getTemperature(): Single<ByteArray>
    fun readStatus(): Single<ByteArray>
    fun readSensor(): Single<ByteArray>
    fun readCalibration(): Single<ByteArray>
    fun readHealth(): Single<ByteArray>
    fun readFirmwareVersion(): Single<ByteArray>
    /**
     * These reads emit a decoded Int, while the reads above emit raw bytes that the caller must
     * parse.
     */
    fun readBatteryLevel(): Single<Int>
    fun readId(): Single<Int>
    fun readVersion(): Single<Int>
    fun setBrightness(value: Int): Single<Boolean>
    fun setTimeout(value: Int): Single<Boolean>
    fun setVolume(value: Int): Single<Boolean>
    fun setLocked(value: Boolean): Single<Boolean>
    fun setEnabled(value: Boolean): Single<Boolean>
    fun setIndex(value: Int): Single<Boolean>
    fun setName(value: String): Single<Boolean>
    fun setPassword(value: String): Single<Boolean>
    fun setMode(value: Int): Single<Boolean>
    fun setSpeed(value: Int): Single<Boolean>
    fun setLevel(value: Int): Single<Boolean>
    fun setFlag(value: Byte): Single<Boolean>
    fun resetDevice(): Single<Boolean>
    fun startScan(): Single<Boolean>
    fun stopScan(): Single<Boolean>
    fun writeConfig(value: ByteArray): Single<ByteArray>

    fun sendPacket(packet: ByteArray): Single<ByteArray>
    /**
     * Takes the same input as sendPacket but is typed as a timeout operator. Only this variant
     * declares a deadline on the reply.
     */
    fun sendPacketWithTimeout(packet: ByteArray): Single<ByteArray>
    fun writeBlock(block: ByteArray): Single<Int>
    fun sendCommandBytes(command: ByteArray): Single<Boolean>
    fun sendBatch(commands: List<ByteArray>): Single<Boolean>

    fun loadProfile(profileName: String): Single<Boolean>
    /**
     * The emitted type is a wildcard, so subscribers cannot rely on any result type.
     */
    fun writeString(value: String): Single<*>
    fun deleteProfile(slot: Int): Single<Boolean>
    fun selectSlot(slot: Int): Single<Boolean>

    fun selectChannel(channel: Int): Single<Int>
    fun setAutoConnect(value: Boolean): Single<Boolean>
    fun disconnect(): Single<Boolean>

    fun sendList(list: List<String>): Single<Boolean>
}
