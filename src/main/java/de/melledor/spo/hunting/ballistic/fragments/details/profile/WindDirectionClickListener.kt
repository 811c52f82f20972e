/*
 * Runs the wind-direction view model's apply command whenever the attached view is clicked,
 * whichever view that is.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile

import android.view.View
import de.melledor.spo.hunting.shared.extensions.runCommand

class WindDirectionClickListener(
        private val fragment: WeatherConditionsWindDirectionFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.viewModel.applyCommand.runCommand()
    }
}
