package de.melledor.spo.hunting.connectivity.dialogs

import android.view.View
import androidx.fragment.app.Fragment

// action 0 closes, action 1 closes and notifies the listener, any other action opens the manual connect
class SingapurHowToConnectClickListener(val fragment: CPSingapurHowToConnectFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.navigator?.close()
            1 -> {
                // The close is requested first; the listener lookup and notification come after
                // it.
                fragment.navigator?.close()
                var parentFragment: Any? = fragment.parentFragment
                // Climb to the nearest parent fragment implementing Listener. The Fragment cast
                // holds because each value comes from parentFragment.
                while (parentFragment != null && parentFragment !is CPSingapurHowToConnectFragment.Listener) parentFragment = (parentFragment as Fragment).parentFragment
                if (parentFragment == null) {
                    parentFragment = fragment.activity as? CPSingapurHowToConnectFragment.Listener
                    // no parent fragment handles it: fall back to the activity, then the application
                    if (parentFragment == null) {
                        // If the application does not implement Listener either, the close stands
                        // and no one is notified.
                        parentFragment = fragment.activity?.application as? CPSingapurHowToConnectFragment.Listener
                    }
                }
                (parentFragment as? CPSingapurHowToConnectFragment.Listener)?.onPrimaryAction()
            }
            else -> fragment.navigator?.showManualConnect()
        }
    }
}
