/*
 * Wraps the incoming value in Single.just, cast to NewPoiLocationInfo when kind is 0 and to
 * HuntingGroundModel for any other kind. A value of the wrong type throws ClassCastException from
 * apply.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.models.consts.NewPoiLocationInfo
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class JustSingleFunction(private val kind: Int) : Function<Any, SingleSource<out Any>> {
    override fun apply(o: Any): SingleSource<out Any> {
        if (kind == 0) {
            return Single.just<NewPoiLocationInfo>(o as NewPoiLocationInfo)
        }
        return Single.just<HuntingGroundModel>(o as HuntingGroundModel)
    }
}
