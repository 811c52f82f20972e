/*
 * Reacts to device rotation for one of two screens, chosen by mode. Mode 0 treats the fragment as
 * a CalculationASVFragment. Only in its regular view mode and while it is visible, it passes a
 * copy of the steps to the calculator callback on landscape and calls onWeatherChanged for any
 * other orientation. Any other mode treats the fragment as an MPProductOverviewFragment,
 * triggering its ballistic curve command on landscape and opening the delete confirmation
 * otherwise.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations

import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.helpers.RotationHelper
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.helpers.RotationHelper.OrientationChangedListener.Orientation
import de.melledor.spo.hunting.ballistic.models.calculations.AsvRegularStep
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticASVCalculationViewModel
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPProductOverviewFragment
import de.melledor.spo.hunting.shared.extensions.triggerCommand
import de.melledor.spo.hunting.shared.fragments.BaseFragment

class OrientationChangeListener(val fragment: BaseFragment<*>, val mode: Int)
    : RotationHelper.OrientationChangedListener {

    override fun onOrientationChanged(orientation: Orientation) {

        when (mode) {

            // The cast throws ClassCastException if the fragment given with mode 0 is not a
            // CalculationASVFragment; the else branch has the same requirement for
            // MPProductOverviewFragment.
            Mode.ASV -> with(fragment as CalculationASVFragment) {

                if (viewModel.viewMode.get() != BallisticASVCalculationViewModel.ViewMode.Regular) {
                    return
                }

                if (!this.userVisible) {
                    return
                }

                when (orientation) {
                    Orientation.Landscape,
                    Orientation.ReversedLandscape -> {

                        // Every step must be an AsvRegularStep or the cast inside mapTo throws;
                        // wrapping the result in a fresh ArrayList gives the callback its own list
                        // instead of the view model's.
                        @Suppress("UNCHECKED_CAST")
                        val steps: List<AsvRegularStep> =
                            viewModel.steps.mapTo(ArrayList(viewModel.steps.size)) { it as AsvRegularStep }

                        calculatorCallback!!.onOrientationChanged(ArrayList(steps), orientation)
                    }
                    else -> {
                        calculatorCallback!!.onWeatherChanged()
                    }
                }
            }

            else -> with(fragment as MPProductOverviewFragment) {
                when (orientation) {
                    Orientation.Landscape,
                    Orientation.ReversedLandscape -> {
                        triggerCommand(viewModel.ballisticCurveCommand)
                    }
                    else -> {
                        navigator.openDeleteConfirm()
                    }
                }
            }
        }
    }

    /**
     * Only ASV has a named value; every other int falls to the else branch.
     */
    private object Mode {
        const val ASV = 0
    }
}
