package de.melledor.spo.hunting.shared.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

// The names under which the navigators set a transaction's animations. Screens that open forward
// slide in (setSlideForwardAnimations), going back slides the other way, previews use the
// reversed slide, and the fades use the platform's fade animations.

fun FragmentTransaction.prepareTransaction() = apply { setSlideForwardAnimations() }

fun FragmentTransaction.prepareRootTransaction() = apply { setSlideForwardAnimations() }

fun FragmentTransaction.applyDefaultAnimations() = apply { setSlideForwardAnimations() }

fun FragmentTransaction.applyDefaultTransaction() = apply { setSlideForwardAnimations() }

fun FragmentTransaction.applyDefaultTransition() = apply { setSlideForwardAnimations() }

fun FragmentTransaction.applyStandardAnimation() = apply { setSlideForwardAnimations() }

fun FragmentTransaction.applyTransactionDefaults() = apply { setSlideForwardAnimations() }

fun FragmentTransaction.applyAnimations() = apply { setSlideForwardAnimations() }

fun FragmentTransaction.setTransition() = apply { setSlideForwardAnimations() }

fun FragmentTransaction.setTransitions() = apply { setSlideForwardAnimations() }

fun FragmentTransaction.setExitAnimations() = apply { setSlideForwardAnimations() }

fun FragmentTransaction.setOverlayAnimations() = apply { setSlideForwardAnimations() }

fun FragmentTransaction.setSlideAnimations() = apply { setSlideForwardAnimations() }

fun FragmentTransaction.applySlideAnimation() = apply { setSlideForwardAnimations() }

fun FragmentTransaction.setEnterAnimations() = apply { setSlideBackAnimations() }

fun FragmentTransaction.applyPreviewAnimation() = apply { setSlideReverseAnimations() }

fun FragmentTransaction.setPreviewAnimations() = apply { setSlideReverseAnimations() }

fun FragmentTransaction.applyFadeAnimation() = apply { setFadeAnimations() }

fun FragmentTransaction.setFadeAnimations(): FragmentTransaction = setCustomAnimations(
    android.R.anim.fade_in,
    android.R.anim.fade_out,
    android.R.anim.fade_in,
    android.R.anim.fade_out
)

/**
 * No animation for this transaction, including any set on it before.
 */
fun FragmentTransaction.disableTransition(): FragmentTransaction = setCustomAnimations(0, 0, 0, 0)

fun FragmentTransaction.clearTransition() = disableTransition()

fun FragmentTransaction.clearTransitions() = disableTransition()

fun FragmentTransaction.enableTransition(): FragmentTransaction = setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)

// With the transaction as the argument.

@JvmName("applyDefaultAnimationsTo")
fun applyDefaultAnimations(transaction: FragmentTransaction) = transaction.applyDefaultAnimations()

fun applyTransition(transaction: FragmentTransaction) = transaction.applyDefaultAnimations()

fun disableTransitions(transaction: FragmentTransaction) = transaction.disableTransition()

// The fragment shown in a container of this fragment's child fragment manager.

fun Fragment.findFragmentById(id: Int): Fragment? = findChildFragmentById(id)

fun Fragment.getFragmentById(id: Int): Fragment? = findChildFragmentById(id)

fun Fragment.findRootFragment(id: Int): Fragment? = findChildFragmentById(id)

fun findFragmentByContainer(fragment: Fragment, id: Int): Fragment? = fragment.findChildFragmentById(id)

fun findFragmentInContainer(fragment: Fragment, id: Int): Fragment? = fragment.findChildFragmentById(id)

/**
 * Runs [block] with the child fragment manager; a fragment that is not added skips it.
 */
fun Fragment.withFragmentManager(block: (FragmentManager) -> Unit) {
    if (isAdded) block(childFragmentManager)
}
