/*
 * Sets up the full-screen livestream screen shared by its subclasses. The layout's handler calls
 * come back to this fragment. The subclass's video view is placed during view creation, and the
 * zoom controls are wired once the view exists. Every livestream and zoom callback is an empty
 * default for subclasses to override. For as long as the fragment exists, it keeps the activity
 * full-screen and the screen awake.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.livestream

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.lifestream.LivestreamSeekBarListener
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.livestream.CPSentosaLivestreamHandler
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSentosaLivestreamBinding
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

abstract class CPSentosaLivestreamBaseFragment :
    PermissionFragment<FragmentConnectedProductsSentosaLivestreamBinding>(), CPSentosaLivestreamHandler, InfoDialogCallback {

    // region Override

    override fun getLayoutResId(): Int {
        return R.layout.fragment_connected_products_sentosa_livestream
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is first touched after the superclass call, so the handler and the video
        // view are set up only after that call returns.
        super.onCreateView(inflater, container, savedInstanceState)

        // Setup handler
        binding.handler = this

        // The subclass places its player view here, before onViewCreated wires the zoom controls.
        addVideoView()

        // Return binding view
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val zoomPartData = binding.zoomPart

        // Index 0 makes FragmentClickListener call onZoomOutClick.
        zoomPartData.zoomOutIcon.setOnClickListener(FragmentClickListener(this, 0))
        // Any index other than 0 calls onZoomInClick, so 1 gives zoom in.
        zoomPartData.zoomInIcon.setOnClickListener(FragmentClickListener(this, 1))

        zoomPartData.progressChangedListener = LivestreamSeekBarListener(this, 2)
    }

    /**
     * Empty defaults, so a subclass overrides only the callbacks it needs.
     */
    override fun hideLivestream() {
    }

    override fun startLivestream() {
    }

    override fun pauseLivestream() {
    }

    override fun onLivestreamError() {
    }

    override fun resumeLivestream() {
    }

    override fun showLivestreamSettings() {
    }

    override fun stopLivestream() {
    }

    open fun onZoomProgressChanged(position: Int) {
    }

    open fun onZoomOutClick() {
    }

    open fun onZoomInClick() {
    }

    override fun onAttach(context: Context) {
        // Dagger Android requires injection before super.onAttach, so injected fields are set
        // before any later lifecycle call reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen and keep-screen-on are applied in onCreate and undone in onDestroy. They
        // therefore last the whole fragment lifetime, not only while its view exists.
        setFullscreen(true)
        // The safe call makes this a no-op when no activity or window is available.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        super.onDestroy()
        setFullscreen(false)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // endregion

    // region Protected

    protected abstract fun addVideoView()

    // endregion

    companion object
}
