/*
 * Turns each upstream value into a new Single, chosen by the mode given at construction. Mode 0
 * builds one from an ItemPickerListPipe and ignores the input. Any other mode casts the input to
 * BCV0ParameterModel for a DispatchingCallback, so any other input type throws ClassCastException.
 */
package de.melledor.spo.hunting.products.viewModels.detail.overviewEdit

import at.melledor.ballistik_czso.models.parameters.BCV0ParameterModel

import de.melledor.spo.hunting.connectivity.service.DispatchingCallback
import de.melledor.spo.hunting.forecast.viewmodels.ItemPickerListPipe

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class AmmoEditSingleMapper(private val mViewModel: MPProductAmmoEditViewModel, private val mMode: Int) : Function<Any, SingleSource<out Any?>> {

    @Throws(Exception::class)
    override fun apply(from: Any): SingleSource<out Any?> {

        return when(mMode) {
            0 -> Single.create(ItemPickerListPipe(16, mViewModel))
            else -> Single.create(DispatchingCallback(2, mViewModel, from as BCV0ParameterModel))
        }
    }
}
