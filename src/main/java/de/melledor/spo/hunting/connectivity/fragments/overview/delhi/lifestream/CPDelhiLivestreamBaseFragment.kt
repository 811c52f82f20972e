package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.lifestream

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiLivestreamBinding
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

/**
 * Base for the Delhi livestream screens (live and demo): full screen with the screen kept on, the
 * subclass's player view behind the controls, and back always handed to onBackRequested.
 */
abstract class CPDelhiLivestreamBaseFragment :
    PermissionFragment<FragmentConnectedProductsDelhiLivestreamBinding>(),
    OnBackPressedListener,
    InfoDialogCallback {

    final override fun getLayoutResId(): Int = R.layout.fragment_connected_products_delhi_livestream

    abstract fun getPlayerView(): View

    abstract fun showControls()

    abstract fun dismissControls()

    abstract fun hideControls()

    abstract fun onZoomChanged(position: Int)

    abstract fun toggleAudio()

    abstract fun togglePlayback()

    abstract fun onStreamError()

    abstract fun onBackRequested()

    abstract fun onReload()

    // Injection runs before super.onAttach so injected fields are set before onCreate reads them.
    final override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreen(true)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The player goes in first, so the controls inside the content layout stay on top.
        getPlayerView().run {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            elevation = 0f
            binding.contentLayout.addView(this, 0)
        }
        // The controls as the binding draws them: record (live icon), freeze frame (busy icon),
        // snapshot (enabled while the stream shows) and zoom (disabled while frozen).
        binding.streamIconThree.setOnClickListener { toggleAudio() }
        binding.streamIconTwo.setOnClickListener { togglePlayback() }
        binding.streamIconFour.setOnClickListener { onStreamError() }
        binding.streamIconSeven.setOnClickListener { showControls() }
        // The zoom controls, as Sentosa's: the slider hands its step on, zoom out closes them and
        // zoom in applies the zoom.
        binding.zoomPartLayout.progressChangedListener = LivestreamSeekBarListener(this, 0)
        binding.zoomPartLayout.zoomOutIcon.setOnClickListener { dismissControls() }
        binding.zoomPartLayout.zoomInIcon.setOnClickListener { hideControls() }
        return binding.root
    }

    // After the subclass's onViewCreated has set the model: the zoom controls show while it is
    // interactive.
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding.model?.isInteractive?.let { interactive ->
            BindableAdapter.bindGoneUnless(binding.zoomPartLayout.root, interactive.get())
            interactive.observeBoolean { BindableAdapter.bindGoneUnless(binding.zoomPartLayout.root, it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        setFullscreen(false)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // Always consumed; onBackRequested decides whether to ask first or close.
    final override fun handleBackPressed(): Boolean {
        onBackRequested()
        return true
    }
}
