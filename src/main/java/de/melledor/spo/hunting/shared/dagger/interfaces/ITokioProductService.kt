/*
 * Declares device operations as RxJava Singles: observing events, status and connection, reading
 * device values, writing settings, managing zeroing profiles, sending raw packets, and
 * disconnecting. Each call yields one value or an error, so a multi-step device exchange is built
 * by chaining these Singles in the order the device needs. Most setters emit a Byte, while
 * switch-like setters emit a Boolean.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.deviation.TokioZeroingProfileCoordinates
import io.reactivex.Single

interface ITokioProductService {

    /**
     * These observe methods return Single, so each subscription emits at most one value rather
     * than a stream; to get further updates, subscribe again.
     */
    fun observeEvents(): Single<String>
    fun observeStatus(): Single<String>
    fun observeConnection(): Single<String>
    fun getSerialNumber(): Single<String>
    fun getTemperature(): Single<Unit>
    fun readStatus(): Single<String>
    fun readVersion(): Single<String>
    fun readId(): Single<String>
    fun readCalibration(): Single<String>
    fun readHealth(): Single<Boolean>
    /**
     * Emits the coordinates as raw bytes, so the caller must parse them itself.
     */
    fun readZeroingProfileCoordinates(): Single<ByteArray>
    fun startScan(): Single<String>
    fun closeZeroingProfiles(): Single<String>
    fun getZeroingProfiles(): Single<String>
    fun setBrightness(value: Int): Single<Byte>
    fun setTimeout(value: Int): Single<Byte>
    fun setVolume(value: Int): Single<Byte>
    fun setLocked(enabled: Boolean): Single<Boolean>
    fun setEnabled(enabled: Boolean): Single<Boolean>
    fun setIndex(value: Int): Single<Byte>
    fun setName(ssid: String): Single<Byte>
    fun setPassword(password: String): Single<Byte>
    fun setDeviceName(dateTime: String): Single<Unit>
    fun setMode(mode: Int): Single<Byte>
    fun setSpeed(value: Int): Single<Byte>
    fun setLevel(value: Int): Single<Byte>
    fun setFlag(byte: Byte): Single<Byte>
    fun setAutoConnect(byte: Boolean): Single<Boolean>
    fun selectChannel(value: Int): Single<Byte>
    fun deleteProfile(profileId: Int): Single<Byte>
    fun resetDevice(): Single<Byte>
    fun loadProfile(serialNumber: String): Single<Unit>
    fun emulateButton(action: ByteArray): Single<Byte>
    fun writeBlock(commandValue: ByteArray): Single<Boolean>
    fun sendPixelCorrectionCommand(commandValue: ByteArray): Single<Boolean>
    fun doPixel(value: Int): Single<Boolean>

    /**
     * sendPacket takes a whole payload, while sendPacketWithTimeout takes header bytes; both
     * report the outcome as a Boolean.
     */
    fun sendPacket(data: ByteArray): Single<Boolean>
    fun sendPacketWithTimeout(headerData: ByteArray): Single<Boolean>
    fun writeUploadFile(): Single<Boolean>

    /**
     * Unlike the other index and value setters, this one emits an Int rather than a Byte.
     */
    fun selectSlot(value: Int): Single<Int>
    /**
     * Both list senders take zeroing profile coordinates and emit the device's reply as raw bytes.
     */
    fun sendBatch(data: List<TokioZeroingProfileCoordinates>): Single<ByteArray>
    fun sendList(data: List<TokioZeroingProfileCoordinates>): Single<ByteArray>
    fun disconnect(): Single<Unit>
}
