package de.melledor.spo.hunting.core.extensions

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * With density 2.0, 16dp gives 32px.
 */
fun Context.dpToPx(dp: Float): Float {
    return dp * resources.displayMetrics.density
}

fun View.centerX(): Float = width / 2f

fun View.centerY(): Float = height / 2f

val Any.className: String
    get() = javaClass.name

/**
 * The same name as [className], in the call form; used as fragment and back-stack tags.
 */
@JvmName("classNameOf")
fun Any.getClassName(): String = className

val Any.javaClassName: String
    get() = className

val Any.logTag: String
    get() = javaClass.simpleName

/**
 * Replaces the content of [targetResId] with [frag], tagged with its class name, and commits.
 */
fun FragmentTransaction.replaceFragment(frag: Fragment, addToBackStack: Boolean, targetResId: Int) {
    replace(targetResId, frag, frag.className)
    if (addToBackStack) addToBackStack(frag.className)
    commit()
}

/**
 * Adds this to [disposeBag], so it is disposed with the bag, and returns it.
 */
fun <T : Disposable> T.disposeWith(disposeBag: CompositeDisposable): T {
    disposeBag.add(this)
    return this
}
