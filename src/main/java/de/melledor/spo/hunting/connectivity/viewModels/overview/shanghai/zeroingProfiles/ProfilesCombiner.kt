/*
 * Wraps a two-argument Kotlin lambda as an RxJava BiFunction, so two values of any type can be
 * combined into a ProfilesModel.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles

import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.ProfilesModel

import io.reactivex.functions.BiFunction

class ProfilesCombiner(private val combiner: (a: Any, b: Any) -> ProfilesModel) :
    BiFunction<Any, Any, ProfilesModel> {
    override fun apply(t: Any, u: Any): ProfilesModel {
        return combiner(t, u)
    }
}
