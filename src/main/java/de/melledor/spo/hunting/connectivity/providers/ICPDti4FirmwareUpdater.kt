package de.melledor.spo.hunting.connectivity.providers

import androidx.databinding.ObservableField
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle
import io.reactivex.internal.operators.observable.ObservableHide

interface ICPDti4FirmwareUpdater {
    fun startUpdate()
    fun cancel()
    fun connect()
    fun retry()

    /**
     * These return RxJava internal operator classes, not Observable, so every implementation must
     * produce exactly those types.
     */
    fun getStateStream(): ObservableHide<*>
    fun getProgressStream(): ObservableHide<Int>

    fun observeState(field: ObservableField<*>): ObservableDoOnLifecycle<*>
    fun observeProgress(field: ObservableField<Int>): ObservableDoOnLifecycle<Int>
}
