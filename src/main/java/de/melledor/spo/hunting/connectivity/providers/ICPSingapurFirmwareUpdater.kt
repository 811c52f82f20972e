package de.melledor.spo.hunting.connectivity.providers

import androidx.databinding.ObservableField
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle
import io.reactivex.internal.operators.observable.ObservableHide

interface ICPSingapurFirmwareUpdater {
    fun startUpdate()
    fun cancel()
    fun connect()
    fun retry()


    /**
     * These return RxJava internal operator classes rather than Observable, which ties every
     * implementation to those concrete types.
     */
    fun getStateStream(): ObservableHide<*>
    fun getProgressStream(): ObservableHide<Int>

    fun observeState(field: ObservableField<*>): ObservableDoOnLifecycle<*>
    fun observeProgress(field: ObservableField<Int>): ObservableDoOnLifecycle<Int>
}
