package de.melledor.spo.hunting.connectivity.providers

import androidx.databinding.ObservableField
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.observable.ObservableCreate

interface ICPTokioFirmwareUpdater {
    /**
     * Returns RxJava's internal ObservableCreate type, the class Observable.create builds, rather
     * than a plain Observable.
     */
    fun createUpdateObservable(updateObservable: ObservableField<Observable<*>>, disposables: CompositeDisposable): ObservableCreate<String>
}
