/*
 * Accepts a Disposable and discards it without using it.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import io.reactivex.disposables.Disposable

internal object UnmarkFavouriteDisposableIgnorer : (Disposable) -> Unit {
    override fun invoke(unused: Disposable) { }
}
