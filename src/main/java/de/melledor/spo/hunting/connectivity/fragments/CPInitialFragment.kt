package de.melledor.spo.hunting.connectivity.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewHandlers.CPViewHandler

/**
 * Placeholder shown in the root frame while it is not yet known whether the list of connected
 * products or the product cards come next: a centred progress indicator.
 */
class CPInitialFragment : Fragment(), CPViewHandler {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(
                ProgressBar(context),
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }

    override fun onBackPressed(): Boolean = resources.getBoolean(R.bool.navigationCloseIcon)
}
