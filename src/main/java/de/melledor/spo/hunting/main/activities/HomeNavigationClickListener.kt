package de.melledor.spo.hunting.main.activities

import android.view.View
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import org.greenrobot.eventbus.EventBus

/**
 * The toolbar's up button while the drawer indicator is off: the shown section gets a
 * HomeNavigationSelectedEvent, as back does in that state.
 */
class HomeNavigationClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBus.getDefault().post(HomeNavigationSelectedEvent())
    }
}
