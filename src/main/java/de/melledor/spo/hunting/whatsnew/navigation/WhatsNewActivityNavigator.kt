/*
 * Opens the what's-new screen by creating a WhatsNewFragment and handing it to the activity to
 * show, with a new fragment made on each call.
 */
package de.melledor.spo.hunting.whatsnew.navigation

import de.melledor.spo.hunting.whatsnew.activities.WhatsNewActivity
import de.melledor.spo.hunting.whatsnew.fragments.WhatsNewFragment

class WhatsNewActivityNavigator(
    private val activity: WhatsNewActivity
) : IWhatsNewActivityNavigator {

    override fun openWhatsNew()
    {
        val fragment = WhatsNewFragment()

        activity.showFragment(fragment)
    }
}
