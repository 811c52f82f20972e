/*
 * Configures the animations for swapping one fragment for another: slides are set on both
 * fragments, and applySharedElementTransition adds a move transition and registers shared views on
 * the transaction, so both calls must run before that transaction is committed.
 */
package de.melledor.spo.hunting.connectivity.helpers.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import androidx.transition.TransitionSet
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.shared.fragments.BaseFragment

object FragmentTransactionAnimationHelper {

    fun runFragmentTransition(
        fragmentToRemove: Fragment,
        fragmentToAttach: BaseFragment<*>,
        rootFragment: CPRootFragment,
        transaction: FragmentTransaction
    ) {
        // At 400 ms the delay is 200 ms: the outgoing fragment leaves at once and the incoming one
        // starts 200 ms later, ending 600 ms in.
        val duration = 400L
        val halfDuration = duration / 2

        val slideFromStartToEnd = TransitionSet().apply {
            addTransition(Slide(Gravity.START))
            setDuration(duration)
        }

        fragmentToRemove.exitTransition = slideFromStartToEnd

        // Back navigation mirrors this: the attached fragment's return slide starts at once and
        // this reenter slide follows after 200 ms.
        fragmentToRemove.reenterTransition = TransitionSet().apply {
            addTransition(Slide(Gravity.START))
            setStartDelay(halfDuration)
            setDuration(duration)
        }

        fragmentToAttach.enterTransition = TransitionSet().apply {
            addTransition(Slide(Gravity.END))
            setStartDelay(halfDuration)
            setDuration(duration)
        }
        fragmentToAttach.returnTransition = TransitionSet().apply {
            addTransition(Slide(Gravity.END))
            setDuration(duration)
        }

        // rootFragment only supplies the context; requireContext throws if it is detached.
        val context = rootFragment.requireContext()

        applySharedElementTransition(fragmentToAttach, context, fragmentToRemove, transaction)
    }

    fun applySharedElementTransition(
        fragmentToAttach: BaseFragment<*>,
        context: Context,
        fragmentToRemove: Fragment,
        transaction: FragmentTransaction
    ) {
        val transitionInflater = TransitionInflater.from(context)
        val transition =
            transitionInflater.inflateTransition(android.R.transition.move) as Transition
        transition.setStartDelay(10L)
        fragmentToAttach.sharedElementEnterTransition = transition

        // A view is shared only if the outgoing fragment has a view holding that id with a
        // transition name; the same name is the target, so the incoming fragment needs a matching
        // view.
        fragmentToRemove.view?.findViewById<View>(R.id.imageView)?.let {
            it.transitionName?.let { transitionName -> transaction.addSharedElement(it, transitionName) }
        }

        val listProductExtras =
            fragmentToRemove.view?.findViewById<View>(R.id.button_product_extras)
        listProductExtras?.let {
            it.transitionName?.let { transitionName -> transaction.addSharedElement(it, transitionName) }
        }
    }
}
