package de.melledor.spo.hunting.command.deferred

import android.os.Handler
import android.os.Looper
import org.jdeferred.DoneCallback

/**
 * A DoneCallback whose handleDone runs on the main thread: at once when the promise is settled
 * there, otherwise posted to it.
 */
abstract class UiThreadDoneCallback<D> : DoneCallback<D> {

    override fun onDone(result: D) {
        val mainLooper = Looper.getMainLooper()
        if (Looper.myLooper() == mainLooper) {
            handleDone(result)
        } else {
            Handler(mainLooper).post { handleDone(result) }
        }
    }

    abstract fun handleDone(result: D)
}
