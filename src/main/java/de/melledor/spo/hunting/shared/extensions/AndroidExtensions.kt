/*
 * Android helpers for fragments and contexts: child-fragment lookup and transactions, three preset
 * slide-animation sets, short toasts, copying a list into an observable list, and a short
 * vibration. The functions from showMessage onward only delegate to showToast or vibrate, so
 * changing a base helper changes every one of them.
 */
package de.melledor.spo.hunting.shared.extensions

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import de.melledor.spo.hunting.R

fun Fragment.findChildFragmentById(id: Int): Fragment? {
    return childFragmentManager.findFragmentById(id)
}

/**
 * Runs only while the fragment is added; otherwise func is never called and nothing is committed.
 * The transaction is committed after func returns, so func must not commit it itself.
 */
inline fun Fragment.runChildTransaction(func: (FragmentTransaction) -> (Unit)) {
    if (isAdded) {
        val transaction = childFragmentManager.beginTransaction()
        func(transaction)
        transaction.commit()
    }
}

/**
 * The four resources are, in order, enter, exit, pop-enter and pop-exit animations; the back and
 * reverse sets below use the same order.
 */
fun FragmentTransaction.setSlideForwardAnimations() {
    this.setCustomAnimations(
        R.anim.slide_in_right_enter,
        R.anim.anim_hold_exit,
        R.anim.anim_hold_pop_enter,
        R.anim.slide_out_right_exit
    )
}

fun FragmentTransaction.setSlideBackAnimations() {
    this.setCustomAnimations(
        R.anim.slide_in_left_enter,
        R.anim.slide_out_left_exit,
        android.R.anim.slide_in_left,
        android.R.anim.slide_out_right
    )
}

fun FragmentTransaction.setSlideReverseAnimations() {
    this.setCustomAnimations(
        R.anim.slide_in_left_enter,
        R.anim.anim_hold_exit,
        R.anim.anim_hold_pop_enter,
        R.anim.slide_out_left_exit
    )
}

fun Context.showToast(@StringRes id: Int) {
    Toast.makeText(this, id, Toast.LENGTH_SHORT).show()
}

fun <T> ArrayList<T>.toObservableArrayList(): ObservableArrayList<T> {
    val output = ObservableArrayList<T>()
    output.addAll(this)
    return output
}

fun vibrate(context: Context?) {
    // Returns silently when the context is null or the vibrator service is missing or of another
    // type.
    val v = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    // From API 26 the effect comes from VibrationEffectExtensions; older devices use the
    // deprecated call with a fixed 250 ms.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        v.vibrate(VibrationEffectExtensions.createShortVibration())
    } else {
        @Suppress("DEPRECATION")
        v.vibrate(250L)
    }
}

fun Fragment.vibrateFragment() {
    vibrate(this.context)
}

fun Context.showMessage(@StringRes id: Int) = showToast(id)

@JvmName("showMessageIn")
fun showMessage(context: Context, @StringRes id: Int) = context.showToast(id)

// The names under which the screens give haptic feedback: a long press on a remote-control
// button, and a movement alert.

fun Fragment.onLongClickFeedback() = vibrateFragment()

fun handleLongPressFeedback(fragment: Fragment) = fragment.vibrateFragment()

fun Context.signalAlert() = vibrate(this)

fun Context.clearPendingAlerts() = vibrate(this)

fun triggerAlertFeedback(context: Context) = vibrate(context)
