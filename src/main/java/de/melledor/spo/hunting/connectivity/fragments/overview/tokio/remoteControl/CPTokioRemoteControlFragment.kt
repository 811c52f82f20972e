/*
 * Shows the remote-control screen for a connected product. It injects its view model and
 * navigator, binds the view model into the layout, and wires the image and four buttons to
 * listeners keyed by action numbers. Long presses go to RemoteControlLongClickListener, which
 * reads the view model back from the binding, so the binding must hold it before any press. A lost
 * connection opens a failure dialog, and dismissing an info dialog with the close token leaves the
 * screen.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.remoteControl

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery.GalleryClickListener
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.remotecontrol.ICPTokioRemoteControlNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.remotecontrol.CPTokioRemoteControlViewModel
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioRemoteControlBinding
import javax.inject.Inject

class CPTokioRemoteControlFragment : BaseFragment<FragmentConnectedProductsTokioRemoteControlBinding>(),
    InfoDialogCallback {
    companion object {
        private const val TOKEN_CLOSE = 100666L
    }

    @Inject
    lateinit var viewModel: CPTokioRemoteControlViewModel

    @Inject
    lateinit var navigator: ICPTokioRemoteControlNavigator

    override fun getToolbarTitle(): String = getString(R.string.cp_overview_feature_remote_control)

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_tokio_remote_control

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit view model and navigator are set
        // before any later lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // This is set first because the long-click listeners take the view model from this
            // binding. If it were null, their presses would send nothing.
            viewModel = this@CPTokioRemoteControlFragment.viewModel

            imageView.setOnClickListener(GalleryClickListener(3, this@CPTokioRemoteControlFragment))

            imageButtonThree.setOnLongClickListener(
                RemoteControlLongClickListener(
                    this,
                    this@CPTokioRemoteControlFragment,
                    0
                )
            )
            imageButtonFour.setOnLongClickListener(
                RemoteControlLongClickListener(
                    this,
                    this@CPTokioRemoteControlFragment,
                    1
                )
            )
            imageButtonTwo.setOnLongClickListener(
                RemoteControlLongClickListener(
                    this,
                    this@CPTokioRemoteControlFragment,
                    2
                )
            )
            // Action 3 falls into the listener's else branch, which sends buttonCode6.
            imageButtonOne.setOnLongClickListener(
                RemoteControlLongClickListener(
                    this,
                    this@CPTokioRemoteControlFragment,
                    3
                )
            )
        }

        viewModel.connectedState.observe {
            // The dialog appears only when the connection drops while isRootActive is false. A
            // true value from connectedState is ignored.
            if (it.not() && viewModel.isRootActive.not()) {
                navigator.showFailureDialog()
            }
        }
    }

    override fun onInfoDismissed(token: Long) {
        when (token) {
            // Any token other than TOKEN_CLOSE is ignored.
            TOKEN_CLOSE -> navigator.popBackStack()
        }
    }
}
