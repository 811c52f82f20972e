/*
 * Shows the connection error for a Delhi device, taking its texts and buttons from the
 * DelhiConnectionType passed to newInstance. Bluetooth shows only the secondary button, labelled
 * for settings, which just dismisses. Wifi shows only the primary settings button, which notifies
 * the nearest Listener first.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import androidx.fragment.app.Fragment
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiConnectionType

internal class CPConnectingDelhiErrorDialogFragment : CPBaseErrorDialogFragment() {

    companion object {
        fun newInstance(connectionTypeConfig: DelhiConnectionType): CPConnectingDelhiErrorDialogFragment {
            return CPConnectingDelhiErrorDialogFragment()
                .apply {
                    arguments = arguments ?: Bundle()
                    arguments?.putParcelable("DelhiConnectionStepConfig", connectionTypeConfig)
                }
        }
    }

    private val connectionTypeConfig by lazy {
        // Falls back to Bluetooth when the argument is missing, for example if the fragment was
        // created without newInstance.
        requireArguments().getParcelable<DelhiConnectionType>("DelhiConnectionStepConfig")
            ?: DelhiConnectionType.Bluetooth
    }

    override val descriptionResId: Int get() {
        return connectionTypeConfig.errorDescriptionResId
    }

    override val titleResId: Int get() {
        return connectionTypeConfig.errorTitleResId
    }

    override val primaryButtonTextResId: Int? get() {
        return when (connectionTypeConfig) {
            DelhiConnectionType.Bluetooth -> null
            is DelhiConnectionType.Wifi -> R.string.button_go_to_settings
        }
    }

    override val secondaryButtonTextResId: Int? get() {
        return when (connectionTypeConfig) {
            DelhiConnectionType.Bluetooth -> R.string.button_go_to_settings
            is DelhiConnectionType.Wifi -> null
        }
    }

    // Walks up the parent fragments, then falls back to the activity and the application
    override fun getListener(): Listener? {
        var fragment: Fragment? = parentFragment
        while (fragment != null) {
            // The nearest ancestor that implements Listener wins; if there is none and neither the
            // activity nor the application is a Listener, the result is null and the primary click
            // only dismisses.
            if (fragment is Listener) return fragment
            fragment = fragment.parentFragment
        }
        return activity as? Listener ?: activity?.application as? Listener
    }
}
