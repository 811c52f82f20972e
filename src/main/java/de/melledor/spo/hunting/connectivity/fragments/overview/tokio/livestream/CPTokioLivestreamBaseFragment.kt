/*
 * Base for full-screen livestream fragments that place a subclass-supplied coreView into a shared
 * layout and act as the layout's binding handler. Injection runs on attach. The window is made
 * full screen and kept awake from onCreate until onDestroy. The livestream callbacks do nothing by
 * default, so a subclass overrides only the ones it needs, and a back press is routed into
 * stopLivestream.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.livestream

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.annotation.LayoutRes

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioLivestreamHandler
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioLivestreamBinding
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

abstract class CPTokioLivestreamBaseFragment : PermissionFragment<FragmentConnectedProductsTokioLivestreamBinding>(),
    OnBackPressedListener, CPTokioLivestreamHandler {

    /**
     * Created by the subclass and inserted into contentLayout during onCreateView, so it must be
     * ready to build once the fragment has a context.
     */
    abstract val coreView: View

    @LayoutRes
    final override fun getLayoutResId() = R.layout.fragment_connected_products_tokio_livestream
    override fun startLivestream() {
    }

    override fun stopLivestream() {
    }

    override fun pauseLivestream() {
    }

    override fun resumeLivestream() {
    }

    override fun onLivestreamError() {

    }

    final override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so injected fields are populated before the rest
        // of the attach work runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreen(true)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.handler = this
        coreView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        coreView.elevation = 0F
        // Index 0 puts the subclass view ahead of any children contentLayout already holds; zero
        // elevation keeps it from casting a shadow over them.
        binding.contentLayout.addView(coreView, 0)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes both window changes made in onCreate so the host activity leaves full screen and
        // may sleep again.
        setFullscreen(false)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    final override fun handleBackPressed(): Boolean {
        // Returning true marks the back press as handled, so leaving the screen is up to
        // stopLivestream in the subclass.
        stopLivestream()

        return true
    }

    companion object {
    }
}
