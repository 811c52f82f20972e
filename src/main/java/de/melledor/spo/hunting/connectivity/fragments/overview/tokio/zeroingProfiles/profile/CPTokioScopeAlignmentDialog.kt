/*
 * Shows a dialog where the user nudges a reticle through four arc sectors of a ControlButtons view
 * and then confirms. A click moves the reticle one unit and a long press twenty, both through the
 * view model's moveReticle. On confirm success the dialog dismisses itself and passes the request
 * code from its arguments to the nearest TokioScopeAlignmentCallback.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.profile

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.deviation.TokioZeroingProfileCoordinates
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles.CPTokioScopeAlignmentDialogViewModel
import de.melledor.spo.hunting.core.customs.shanghai.ControlButtons
import de.melledor.spo.hunting.core.customs.shanghai.ControlButtons.Sector
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.DialogTokioScopeAlignmentBinding
import de.melledor.spo.hunting.shared.extensions.hideKeyboard
import de.melledor.spo.hunting.shared.extensions.observeEvent
import javax.inject.Inject

@ExperimentalUnsignedTypes
class CPTokioScopeAlignmentDialog : BaseDialogFragment<DialogTokioScopeAlignmentBinding>(),
    ControlButtons.OnArcSectorClickedListener, ControlButtons.OnArcSectorLongPressedListener {

    @field:Inject
    lateinit var viewModel: CPTokioScopeAlignmentDialogViewModel

    override fun getLayoutId() = R.layout.dialog_tokio_scope_alignment

    override fun initData() {}

    override fun initViews(savedInstanceState: Bundle?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        // Puts the view model's disposables into the dialog's destroyDisposables container.
        destroyDisposables.add(viewModel.disposables)

        observeEvent(viewModel.confirmCommand.success) {
            // Drops events that arrive after the dialog is detached, because dismissal and the
            // parent, activity and application lookups need an attached fragment.
            if (isAdded) {
                dismissDialog(false, false)

                // Nearest parent fragment implementing the callback, then the activity, then the application
                var callback: Fragment? = parentFragment
                // Climbs parent fragments until one implements the callback or none are left, so
                // callback ends as null or an implementer.
                while (callback != null && callback !is TokioScopeAlignmentCallback) {
                    callback = callback.parentFragment
                }

                val callbackActivity = activity as? TokioScopeAlignmentCallback
                val callbackApplication = activity?.application as? TokioScopeAlignmentCallback

                // The safe cast binds tighter than the Elvis operators, so a fragment wins over
                // the activity, and the activity over the application. If none of them implements
                // the interface, nothing is notified.
                val targetCallback: TokioScopeAlignmentCallback? =
                    callback as? TokioScopeAlignmentCallback ?: callbackActivity ?: callbackApplication

                // The -1 default applies only when there are no arguments, since a Bundle without
                // the key returns 0 from getLong.
                val requestCode = arguments?.getLong(requestCodeKey) ?: -1L

                targetCallback?.onProfileSelected(requestCode)
            }
        }

        binding.mControlButtons.apply {
            setOnButtonsClickListener(this@CPTokioScopeAlignmentDialog)
            setOnButtonsLongPressListener(this@CPTokioScopeAlignmentDialog)
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Long presses step twenty units, and TOP gives y = -20, so y grows downward. Unlike a click,
     * a long press also hides the keyboard.
     */
    override fun onSectorLongPressed(arc: Sector) {
        val coordinates = when (arc) {
            Sector.TOP -> TokioZeroingProfileCoordinates(x = 0, y = -20)
            Sector.BOTTOM -> TokioZeroingProfileCoordinates(x = 0, y = 20)
            Sector.LEFT -> TokioZeroingProfileCoordinates(x = -20, y = 0)
            Sector.RIGHT -> TokioZeroingProfileCoordinates(x = 20, y = 0)
        }

        hideKeyboard()
        viewModel.moveReticle(coordinates)
    }

    /**
     * For example, LEFT sends (-1, 0).
     */
    override fun onSectorClicked(arc: Sector) {
        val coordinates = when (arc) {
            Sector.TOP -> TokioZeroingProfileCoordinates(x = 0, y = -1)
            Sector.BOTTOM -> TokioZeroingProfileCoordinates(x = 0, y = 1)
            Sector.LEFT -> TokioZeroingProfileCoordinates(x = -1, y = 0)
            Sector.RIGHT -> TokioZeroingProfileCoordinates(x = 1, y = 0)
        }

        viewModel.moveReticle(coordinates)
    }

    companion object {
        /**
         * Callers must store the request code under this key as a Long for getLong to read it.
         */
        val requestCodeKey: String = getClassName() + ".requestCode"
    }
}
