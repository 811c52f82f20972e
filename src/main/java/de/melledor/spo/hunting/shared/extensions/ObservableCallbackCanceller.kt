package de.melledor.spo.hunting.shared.extensions

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import io.reactivex.functions.Cancellable

/**
 * Class used to cancel [io.reactivex.Observable] subscription. It removes [Observable.OnPropertyChangedCallback]
 * from source observable, so it no longer receives notifications.
 * @property observable source observable that we want to stop
 * @property callback callback connected to source observable
 * @property tag kind of the source observable: 0 boolean, 1 field, any other int
 * @see Observable
 * @see Observable.OnPropertyChangedCallback
 */
class ObservableCallbackCanceller(val observable: Observable, val callback: Observable.OnPropertyChangedCallback, val tag: Int)
  : Cancellable {

  override fun cancel() {
    // The tag must match the observable's real type, or the cast throws. Any tag other than 0 or 1
    // is treated as ObservableInt.
    when (tag) {
      0 -> (observable as ObservableBoolean).removeOnPropertyChangedCallback(callback)
      1 -> (observable as ObservableField<*>).removeOnPropertyChangedCallback(callback)
      else -> (observable as ObservableInt).removeOnPropertyChangedCallback(callback)
    }
  }

}
