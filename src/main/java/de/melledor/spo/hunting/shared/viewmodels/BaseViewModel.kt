/*
 * Base view model that holds one CompositeDisposable and implements Disposable through it, so
 * disposing the view model disposes everything added to it.
 */
package de.melledor.spo.hunting.shared.viewmodels

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel : Disposable {
    val disposables = CompositeDisposable()
    /** The name the connected-product view models read disposables under. */
    val disposeBag: CompositeDisposable get() = disposables

    override fun isDisposed(): Boolean = disposables.isDisposed

    override fun dispose() {
        disposables.dispose()
    }
}
