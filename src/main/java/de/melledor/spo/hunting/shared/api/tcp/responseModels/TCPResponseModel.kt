/*
 * Models the typed replies to TCP requests as a sealed hierarchy, so a `when` over a response can
 * cover every subtype without an else branch. Each variant carries a response code and path, plus
 * its own payload. BasicResponse redefines equality by hand, and SingapurProductSettings and
 * DiagnosisData spell out their own toString.
 */
package de.melledor.spo.hunting.shared.api.tcp.responseModels

import de.melledor.spo.hunting.connectivity.models.singapur.api.SingapurProductSettingsApiModel

sealed class TCPResponseModel {
    data class BasicResponse(
        val code: Int,
        val path: String
    ) : TCPResponseModel() {
        /**
         * Equal only to another BasicResponse with the same code and path, so a different subtype
         * holding the same values never matches.
         */
        override fun equals(other: Any?): Boolean {
            return other is BasicResponse && code == other.code && other.path == path
        }

        override fun hashCode(): Int {
            // Consistent with equals: code 200 with path hash h gives 6200 + h.
            var result = code
            result = 31 * result + path.hashCode()
            return result
        }
    }

    data class SingapurProductSettings(
        val code: Int,
        val path: String,
        val simple: SingapurProductSettingsApiModel
    ) : TCPResponseModel() {
        override fun toString(): String {
            return "SingapurProductSettings(code=$code, path=$path, simple=$simple)"
        }
    }

    /**
     * Keeps capacity and available as separate Ints, and nothing checks that available stays
     * within capacity.
     */
    data class SdCardInfo(
        val code: Int,
        val path: String,
        val capacity: Int,
        val available: Int,
    ) : TCPResponseModel()

    data class DiagnosisData(
        val code: Int,
        val path: String,
        val value: DiagnosisDataModel
    ) : TCPResponseModel() {
        override fun toString(): String {
            return "DiagnosisData(code=$code, path=$path, value=$value)"
        }
    }

    data class FirmwareUpdateStart(
        val code: Int,
        val path: String,
        val value: String,
        val upgradeType: String
    ) : TCPResponseModel()

    data class FirmwareUpdatePath(
        val code: Int,
        val path: String,
        val value: String
    ) : TCPResponseModel()

    data class BatteryStatus(
        val code: Int,
        val path: String,
        val value: Int
    ) : TCPResponseModel()
}
