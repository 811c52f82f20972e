/*
 * Adapts a Kotlin two-argument function to RxJava, so one instance can serve as a BiFunction that
 * combines two values or as a BiConsumer that only receives them.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings

import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsAndProfilesModel
import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.TokioProfilesSimpleModel
import de.melledor.spo.hunting.selteria.domain.services.SelteRiaService

import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction

import kotlin.jvm.functions.Function2

internal class FunctionBiWrapper(val function: Function2<Any?, Any?, Any>, val kind: Int) : BiFunction<Any, Any, Any>, BiConsumer<Any, Any> {
    override fun accept(t1: Any, t2: Any) {
        SelteRiaService.Events.let { function(t1, t2) }
    }

    /**
     * Kind 0 casts the result to the settings-and-profiles model, 1 to the simple profiles model,
     * and any other kind to Boolean; a result of another type throws ClassCastException.
     */
    override fun apply(t1: Any, t2: Any) = when (kind) {
        0    -> function(t1, t2) as ShanghaiSettingsAndProfilesModel
        1    -> function(t1, t2) as TokioProfilesSimpleModel
        else -> function(t1, t2) as Boolean
    }
}
