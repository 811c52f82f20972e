/*
 * Reads from and writes to a Sentosa device. Every call returns a jdeferred Promise that resolves
 * with the typed result, rejects with a Throwable and reports progress as an Int.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaBatteryLevelResponse
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaCustomKey
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaDeleteMediaApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaSerialNumberResponse
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaStatusResponse
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaWirelessServerApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaColorModeTimeModel

import kotlin.Unit

import org.jdeferred.Promise

interface IApiCPSentosaDataDeviceService {
    /**
     * Resolves to a String rather than a number, so a caller that does arithmetic must parse it
     * first; getFreeCapacity works the same way.
     */
    fun getOperatingMinutes(): Promise<String, Throwable, Int>

    fun getFreeCapacity(): Promise<String, Throwable, Int>

    fun getSerialNumber(): Promise<SentosaSerialNumberResponse, Throwable, Int>

    fun getBatteryLevel(): Promise<SentosaBatteryLevelResponse, Throwable, Int>

    fun getFirstCounter(): Promise<Int, Throwable, Int>

    fun getSecondCounter(): Promise<Int, Throwable, Int>

    fun getColorModeTime(): Promise<SentosaColorModeTimeModel, Throwable, Int>

    fun resetDevice(): Promise<Unit, Throwable, Int>

    /**
     * Writes resolve with a SentosaStatusResponse rather than plain completion. getWirelessServer
     * returns the same model type this method accepts, so a read-modify-write round trip is
     * possible.
     */
    fun setWirelessServer(model: SentosaWirelessServerApiModel): Promise<SentosaStatusResponse, Throwable, Int>

    fun getWirelessServer(): Promise<SentosaWirelessServerApiModel, Throwable, Int>

    fun setCustomKey(model: SentosaCustomKey): Promise<SentosaStatusResponse, Throwable, Int>

    fun deleteMedia(model: SentosaDeleteMediaApiModel): Promise<SentosaStatusResponse, Throwable, Int>
}
