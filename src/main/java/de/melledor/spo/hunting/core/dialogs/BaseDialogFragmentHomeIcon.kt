package de.melledor.spo.hunting.core.dialogs

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.shared.events.ChangeHomeIconEvent
import org.greenrobot.eventbus.EventBus

/**
 * The dialog form of BaseFragment.changeHomeIcon: posts the same ChangeHomeIconEvent, and nothing
 * while the dialog has no activity.
 */
fun BaseDialogFragment<*>.changeHomeIcon(showHome: Boolean, useBack: Boolean) {
    if (activity == null) return
    if (showHome) {
        EventBus.getDefault().post(ChangeHomeIconEvent(showHome, R.drawable.arrow_back))
    } else {
        EventBus.getDefault().post(ChangeHomeIconEvent(showHome, if (useBack) 0 else -1))
    }
}
