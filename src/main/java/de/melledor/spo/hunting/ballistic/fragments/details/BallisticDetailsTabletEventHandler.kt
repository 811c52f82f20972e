/*
 * Tablet counterpart of the profile event handler: the index fixed at construction picks how a
 * deferred result is shown in the two panes of a divided root fragment. Index 0 follows a profile
 * save, 1 a failure, 2 a deletion, and any other index a loaded profile. Each branch casts value
 * to its expected nullable type, so null passes the cast but a wrong type throws. Unlike the phone
 * variant, only isAdded guards the fragment transactions.
 */
package de.melledor.spo.hunting.ballistic.fragments.details

import android.os.Handler

import de.melledor.spo.hunting.ballistic.fragments.BallisticConditionsPlaceholderFragment
import de.melledor.spo.hunting.ballistic.fragments.BallisticDetailBackgroundTabletFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.BallisticTabsRootFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.WeatherConditionsFragment
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.constants.BallisticDetailsStartMode
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.BallisticEvent
import de.melledor.spo.hunting.shared.fragments.BaseRootDividedFragment
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

import java.lang.ref.WeakReference

class BallisticDetailsTabletEventHandler(
        private val fragment: BallisticDetailsRootTabletFragment,
        private val index: Int)
    : EventHandler<Any?> {

    override fun handle(value: Any?) {
        with(fragment) {
            when (index) {
                0 -> {
                    (value as IBallisticProfileModel?).let {
                        if (isAdded) {
                            viewModel.isProfileLoaded.set(true)
                            // The tabs are created with the current isSavingProfile before the
                            // next line sets it to true, so only tab instances created later see
                            // true.
                            showFragmentOnSide(BallisticTabsRootFragment.newInstance(isSavingProfile, startMode),
                                    BaseRootFragment.TransactionOptions.JustReplace, BaseRootDividedFragment.Side.Right)
                            isSavingProfile = true

                            // track the creation of the ballistic profile
                            analyticsProvider.trackEventWithParams(BallisticEvent.EntryCreate)

                            rootCallback?.onBackRequested()
                        }
                    }
                }
                1 -> {
                    (value as Throwable?).run {
                        // After an error the activity goes back after 2000 ms; the weak reference
                        // lets the activity be collected meanwhile, and the posted action does
                        // nothing if it has been.
                        WeakReference(activity).let { act -> act.get()?.run { Handler().postDelayed({ act.get()?.onBackPressed() }, 2000) } }
                    }
                }
                2 -> {
                    (value as Boolean?).let {
                        // track the deletion of the ballistic profile
                        analyticsProvider.trackEventWithParams(BallisticEvent.EntryDeleted)

                        // The deletion is tracked and reported to the root callback whether or not
                        // the fragment is still attached.
                        if (isAdded) {
                            activity?.onBackPressed()
                        }

                        rootCallback?.onBackRequested()
                    }
                }
                else -> {
                    // A null profile changes nothing at all, not even isProfileLoaded.
                    val force: IBallisticProfileModel? = value as IBallisticProfileModel?
                    if (force != null) {
                        if (isAdded) {
                            when (startMode) {
                                // Without a start mode, or when creating, the left pane gets the
                                // weather conditions and the right a background, both clearing the
                                // back stack.
                                null, BallisticDetailsStartMode.Create -> {
                                    WeatherConditionsFragment.createInstance().let {
                                        showFragmentOnSide(it, BaseRootFragment.TransactionOptions.ClearBackStack,
                                                BaseRootDividedFragment.Side.Left)
                                    }
                                    showFragmentOnSide(BallisticDetailBackgroundTabletFragment(),
                                            BaseRootFragment.TransactionOptions.ClearBackStack, BaseRootDividedFragment.Side.Right)
                                }
                                // Editing shows a placeholder on the left and the profile tabs on
                                // the right; the right pane is just replaced, after the left one
                                // has cleared the back stack.
                                BallisticDetailsStartMode.Edit -> {
                                    showFragmentOnSide(BallisticConditionsPlaceholderFragment(),
                                            BaseRootFragment.TransactionOptions.ClearBackStack, BaseRootDividedFragment.Side.Left)
                                    showFragmentOnSide(BallisticTabsRootFragment.newInstance(
                                            isSavingProfile, startMode), BaseRootFragment.TransactionOptions.JustReplace, BaseRootDividedFragment.Side.Right)
                                }
                                else -> {
                                }
                            }
                        }
                        // Set even when the fragment is detached, as long as a profile arrived.
                        viewModel.isProfileLoaded.set(true)
                    }
                }
            }
        }
    }

}
