/*
 * Reacts to the outcome of a deferred ballistic profile operation on the phone details screen,
 * where the index given at construction picks the reaction and fixes the type that value must
 * have. Indexes 0 and 1 take a loaded or saved profile, 2 a failure, and any other index a
 * deletion result; a value of the wrong type ends in a ClassCastException.
 */
package de.melledor.spo.hunting.ballistic.fragments.details

import de.melledor.spo.hunting.ballistic.fragments.details.profile.WeatherConditionsFragment
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.constants.BallisticDetailsStartMode
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.BallisticEvent
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

class BallisticDetailsEventHandler(private val fragment: BallisticDetailsRootFragment,
                                   private val index: Int)
    : EventHandler<Any> {

    override fun handle(value: Any) {
        with(fragment) {
            when (index) {
                0 -> {
                    (value as IBallisticProfileModel)
                    // UI changes are skipped when the fragment is detached or its state is already
                    // saved, so no navigation runs after onSaveInstanceState.
                    if (isAdded && !isStateSaved) {
                        // An edited profile goes straight to the tabs; any other start mode begins
                        // with the weather conditions and an empty back stack.
                        if (startMode == BallisticDetailsStartMode.Edit) {
                            showTabs()
                        } else {
                            navigateToFragment(WeatherConditionsFragment.createInstance(), BaseRootFragment.TransactionOptions.ClearBackStack)
                        }
                    }
                }
                1 -> {
                    (value as IBallisticProfileModel)
                    if (isAdded && !isStateSaved) {
                        showTabs()
                        rootCallback?.onBackRequested()
                    }
                }
                2 -> {
                    value as Throwable
                    dismissOverlay()
                }
                else -> {
                    (value as Boolean).let {
                        // track the deletion of the ballistic profile
                        analyticsProvider.trackEventWithParams(BallisticEvent.EntryDeleted)

                        // The deletion is tracked and the root callback below is asked to go back
                        // either way; only the activity back press needs the fragment to be
                        // usable.
                        if (isAdded && !isStateSaved) {
                            activity?.onBackPressed()
                        }

                        rootCallback?.onBackRequested()
                    }
                }
            }
        }
    }
}
