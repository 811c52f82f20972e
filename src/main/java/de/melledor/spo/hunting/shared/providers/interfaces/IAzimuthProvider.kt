/*
 * Exposes a shared, reference-counted stream of azimuth floats that callers can dispose.
 */
package de.melledor.spo.hunting.shared.providers.interfaces

import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.observable.ObservableRefCount

interface IAzimuthProvider : Disposable {
	val azimuth: ObservableRefCount<Float>
}
