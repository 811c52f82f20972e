/*
 * Runs a wrapped lambda as an RxJava Function and checks that its result has the type expected for
 * the given kind. The declared return stays Any, so each cast acts only as a runtime check. A
 * mismatched result throws ClassCastException, which inside an RxJava operator reaches the
 * subscriber as an error. Kinds 0, 3, 21 and 24 expect a SingleSource, as flatMap-style operators
 * need, and kinds 13 and 20 expect a List of any element type.
 */
package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomSettings
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsModel
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItemModel
import de.melledor.spo.hunting.domain.models.connectivity.Dti4ToDataModel
import de.melledor.spo.hunting.domain.models.connectivity.delhi.DelhiToDataModel
import de.melledor.spo.hunting.domain.models.connectivity.sentosa.SentosaToDataModel
import de.melledor.spo.hunting.domain.models.connectivity.shanghai.ShanghaiDiagnosticModel
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurToDataModel
import de.melledor.spo.hunting.domain.models.connectivity.tokio.TokioFullDiagnosticDataModel
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class Function1Mapper(@JvmField val kind: Int, @JvmField val function: (Any?) -> Any) :
    Function<Any?, Any> {

    override fun apply(t: Any): Any {
        // Kind values outside 0 to 24, negative ones included, fall to the last branch and must
        // produce a Dti4ToDataModel. For example, kind 25 with a DelhiToDataModel result throws.
        return when (kind) {
            0 -> function(t) as SingleSource<*>
            1 -> function(t) as DelhiToDataModel
            2 -> function(t) as DelhiSettingsDataModel
            3 -> function(t) as SingleSource<*>
            4 -> function(t) as DelhiToDataModel
            5 -> function(t) as DelhiToDataModel
            6 -> function(t) as DelhiSettingsDataModel
            7 -> function(t) as DelhiZoomSettings
            8 -> function(t) as SentosaToDataModel
            9 -> function(t) as ShanghaiDiagnosticModel
            10 -> function(t) as ShanghaiDiagnosticModel
            11 -> function(t) as ShanghaiDiagnosticModel
            12 -> function(t) as ZeroingProfileRowItemModel
            // Checks only that the result is a List; element types are erased and not verified.
            13 -> function(t) as List<*>
            14 -> function(t) as ShanghaiSettingsModel
            15 -> function(t) as ShanghaiSettingsModel
            16 -> function(t) as ZeroingProfileRowItemModel
            17 -> function(t) as SingapurToDataModel
            18 -> function(t) as SingapurToDataModel
            19 -> function(t) as TokioFullDiagnosticDataModel
            20 -> function(t) as List<*>
            21 -> function(t) as SingleSource<*>
            22 -> function(t) as TokioFullDiagnosticDataModel
            23 -> function(t) as ZeroingProfileRowItemModel
            24 -> function(t) as SingleSource<*>
            else -> function(t) as Dti4ToDataModel
        }
    }
}
