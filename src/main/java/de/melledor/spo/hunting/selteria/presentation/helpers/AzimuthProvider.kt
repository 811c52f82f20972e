/*
 * Turns compass headings into a shared Float stream. Construction starts the compass at once.
 * CompassObserver forwards a heading only when it differs from the last emitted one by more than
 * threshold. dispose() detaches the listener, stops the compass and marks the provider disposed.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import android.content.Context
import de.melledor.spo.hunting.forecast.adapters.Compass
import de.melledor.spo.hunting.shared.providers.interfaces.IAzimuthProvider
import io.reactivex.internal.operators.observable.ObservableRefCount
import io.reactivex.subjects.PublishSubject
import kotlin.math.abs

class AzimuthProvider(context: Context) : IAzimuthProvider {
    private val compass = Compass(context, CompassObserver())
    private var azimuthSubject = PublishSubject.create<Float>()
    /**
     * share() gives every subscriber one common upstream, and hide() keeps subscribers from
     * reaching the subject itself.
     */
    private val azimuthStream = azimuthSubject.hide().share() as ObservableRefCount<Float>
    private var disposed = false;
    private val threshold = 3;
    private var lastAzimuth=0;

    init {
        compass.start()
    }

    override fun dispose() {
        compass.listener = null;
        compass.stop()
        disposed = true
    }

    override fun isDisposed() = disposed

    override val azimuth: ObservableRefCount<Float>
        get() = azimuthStream

    inner class CompassObserver : Compass.CompassListener {
        override fun onSensorUnavailable() {
            //TODO implement if necessert;
        }

        override fun onHeadingChanged(heading: Int) {
            // For example, with lastAzimuth 10 a heading of 13 is dropped, while 14 is emitted and
            // stored.
            if(abs(heading-lastAzimuth) > threshold) {
                azimuthSubject.onNext(heading.toFloat());
                lastAzimuth=heading;
            }
        }
    }


}
