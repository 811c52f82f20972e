package de.melledor.spo.hunting.connectivity.dialogs

import android.view.View
import androidx.fragment.app.Fragment

// action 0 closes, action 1 closes and notifies the listener, any other action opens the manual connect
class TokioHowToConnectClickListener(val fragment: CPTokioHowToConnectFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.navigator.close()
            1 -> {
                // The close is requested before the listener is searched for and notified.
                fragment.navigator.close()
                var parentFragment: Any? = fragment.parentFragment
                // Walk up the parent fragments until one implements Listener. The cast holds since
                // every step comes from parentFragment.
                while (parentFragment != null && parentFragment !is CPTokioHowToConnectFragment.Listener) parentFragment = (parentFragment as Fragment).parentFragment
                if (parentFragment == null) {
                    parentFragment = fragment.activity as? CPTokioHowToConnectFragment.Listener
                    // no parent fragment handles it: fall back to the activity, then the application
                    if (parentFragment == null) {
                        // When nothing implements Listener, only the close takes effect.
                        parentFragment = fragment.activity?.application as? CPTokioHowToConnectFragment.Listener
                    }
                }
                (parentFragment as? CPTokioHowToConnectFragment.Listener)?.onHowToConnectDismissed()
            }
            else -> fragment.navigator.showManualConnect()
        }
    }
}
