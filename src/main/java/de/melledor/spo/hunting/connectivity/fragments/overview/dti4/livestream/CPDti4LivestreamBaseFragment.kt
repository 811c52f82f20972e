/*
 * Hosts a full-screen livestream screen. Subclasses supply the video surface as coreView, which is
 * inserted into the shared layout, and every button on that layout calls an abstract hook that the
 * subclass implements. Lifecycle order matters: injection runs in onAttach and fullscreen plus
 * keep-screen-on are switched on in onCreate, then undone in onDestroy. The view is assembled in
 * onCreateView and the click listeners are attached in onViewCreated. Back presses are always
 * consumed and passed on to handleBackNavigation.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.dti4.livestream

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.lifestream.LivestreamSeekBarListener
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDti4LivestreamBinding
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

abstract class CPDti4LivestreamBaseFragment : PermissionFragment<FragmentConnectedProductsDti4LivestreamBinding>(),
    OnBackPressedListener, InfoDialogCallback {

    final override fun getLayoutResId() = R.layout.fragment_connected_products_dti4_livestream

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Called first so that binding exists before contentLayout is used below. Its return value
        // is not used, and binding.root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        coreView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        coreView.elevation = 0f
        (coreView.parent as? ViewGroup)?.removeView(coreView)
        // The view is detached from any earlier parent on the line above because ViewGroup.addView
        // throws IllegalStateException if the child already has one. Index 0 makes it the first
        // child of contentLayout.
        binding.contentLayout.addView(coreView, 0)

        return binding.root
    }

    /**
     * Read first during onCreateView, so the subclass must be able to build it once the fragment
     * has a context.
     */
    abstract val coreView: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageView6.setOnClickListener { onRotateLeftRequested() }
        binding.imageView8.setOnClickListener { onNextRequested() }
        binding.imageView1.setOnClickListener { onRetryRequested() }
        binding.imageView3.setOnClickListener { handleBackNavigation() }
        binding.imageView2.setOnClickListener { showHelp() }
        binding.imageView7.setOnClickListener { onAudioRequested() }
        binding.imageView4.setOnClickListener { onLivestreamToggleRequested() }
        binding.zoomBinding.zoomOutButton.setOnClickListener { onZoomOutRequested() }
        binding.zoomBinding.zoomInButton.setOnClickListener { onZoomInRequested() }

        binding.zoomBinding.setProgressListener(LivestreamSeekBarListener(this, 1))
    }

    abstract fun onRotateLeftRequested()

    abstract fun onAudioRequested()

    abstract fun onZoomOutRequested()

    abstract fun onZoomInRequested()

    abstract fun onZoomDragged(dragProgress: Int)

    abstract fun onLivestreamToggleRequested()

    abstract fun onNextRequested()

    abstract fun onRetryRequested()

    final override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected fields are set before any later
        // lifecycle code in a subclass reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keep-screen-on flag is set on the host activity's window, not on this fragment's
        // view. It therefore stays in effect until onDestroy clears it.
        setFullscreen(true)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Always returns true, so the host never runs its default back handling. The subclass decides
     * between closing and asking for confirmation in handleBackNavigation.
     */
    final override fun handleBackPressed(): Boolean {
        handleBackNavigation()
        return true
    }

    abstract fun handleBackNavigation()

    override fun onDestroy() {
        super.onDestroy()
        setFullscreen(false)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    abstract fun showHelp()

    companion object {
        const val INITIAL_STATE = 0
    }
}
