/*
 * Base screen for the Singapur livestream. It places a player view supplied by the subclass under
 * the overlay controls, and it routes each control tap through FragmentClickListener to an
 * abstract action. Injection runs in onAttach, so injected fields are set before onCreate.
 * Fullscreen and keep-screen-on are switched on in onCreate and off again in onDestroy. Back
 * presses are always reported as handled and go to handleBack.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.singapur.livestream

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
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSingapurLivestreamBinding
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

abstract class CPSingapurLivestreamBaseFragment :
    PermissionFragment<FragmentConnectedProductsSingapurLivestreamBinding>(),
    OnBackPressedListener,
    InfoDialogCallback
{

    companion object
    {
        // @JvmField exposes the value to Java callers as a plain static field, with no getter.
        @JvmField
        val defaultIndex: Int = 0
    }

    final override fun getLayoutResId(): Int = R.layout.fragment_connected_products_singapur_livestream

    abstract val playerView: View

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // binding is read right after this call, so the super implementation must have set it up;
        // the view that super returns is not used.
        super.onCreateView(inflater, container, savedInstanceState)

        // The player view is inserted as the first child so the overlay controls stay on top
        playerView.run {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            elevation = 0.0f
            (parent as? ViewGroup)?.removeView(this)
            binding.container.addView(this,0)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Each control gets its own listener, and the index picks the action in
        // FragmentClickListener. For example, playIcon uses 2 and calls toggleStream, and
        // closeButton uses 8 and falls through to onExit.
        binding.apply {
            infoIcon.setOnClickListener(FragmentClickListener(this@CPSingapurLivestreamBaseFragment, 0))
            thumbnail.setOnClickListener(FragmentClickListener(this@CPSingapurLivestreamBaseFragment, 1))
            playIcon.setOnClickListener(FragmentClickListener(this@CPSingapurLivestreamBaseFragment, 2))
            shareButton.setOnClickListener(FragmentClickListener(this@CPSingapurLivestreamBaseFragment, 3))
            menuButton.setOnClickListener(FragmentClickListener(this@CPSingapurLivestreamBaseFragment, 4))
            favoriteIcon.setOnClickListener(FragmentClickListener(this@CPSingapurLivestreamBaseFragment, 5))
            zoomPart.apply {
                zoomOutButton.setOnClickListener(FragmentClickListener(this@CPSingapurLivestreamBaseFragment, 6))
                zoomInButton.setOnClickListener(FragmentClickListener(this@CPSingapurLivestreamBaseFragment, 7))
                setProgressListener(LivestreamSeekBarListener(this@CPSingapurLivestreamBaseFragment, 3))
            }
            closeButton.setOnClickListener(FragmentClickListener(this@CPSingapurLivestreamBaseFragment, 8))
        }
    }

    final override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected fields already exist when onCreate and
        // onViewCreated use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setFullscreen(true)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy()
    {
        super.onDestroy()
        setFullscreen(false)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    final override fun handleBackPressed(): Boolean
    {
        handleBack()
        // The result does not depend on what handleBack does: every back press reports true.
        return true
    }

    abstract fun onExit()

    abstract fun handleBack()

    abstract fun onTabSelected(index: Int)

    abstract fun onPlayerTapped()

    abstract fun onOverlayTapped()

    abstract fun onBackTapped()

    abstract fun showHelp()

    abstract fun toggleStream()

    abstract fun toggleMute()

    abstract fun showStreamError()
}
