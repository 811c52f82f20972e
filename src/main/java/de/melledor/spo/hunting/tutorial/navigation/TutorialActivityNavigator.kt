/*
 * Shows the tutorial by handing a newly created TutorialFragment to the held activity's
 * showFragment each time showTutorial is called.
 */
package de.melledor.spo.hunting.tutorial.navigation

import de.melledor.spo.hunting.tutorial.activities.TutorialActivity
import de.melledor.spo.hunting.tutorial.fragments.TutorialFragment

class TutorialActivityNavigator(
    val activity: TutorialActivity
) : ITutorialActivityNavigator {

    override fun showTutorial() {
        val fragment = TutorialFragment()
        activity.showFragment(fragment)
    }
}
