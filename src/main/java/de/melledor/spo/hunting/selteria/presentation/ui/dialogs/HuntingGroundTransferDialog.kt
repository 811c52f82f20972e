/*
 * Confirmation dialog for a hunting-ground transfer that reports the user's choice to a listener
 * found at click time. The listener is looked up through the chain of parent fragments, then the
 * activity, then the application. Whichever of these first implements DialogCallback gets the
 * result.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.dialogs

import android.os.Bundle
import android.view.View
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogHuntingGroundTransferBinding

class HuntingGroundTransferDialog: BaseDialogFragment<DialogHuntingGroundTransferBinding>() {

    companion object {

    }

    override fun getLayoutId(): Int = R.layout.dialog_hunting_ground_transfer

    override fun initViews(savedInstanceState: Bundle?) {

    }

    override fun initData() {

    }

    /**
     * The nearest ancestor wins. For example, if both the parent fragment and the activity
     * implement DialogCallback, only the fragment is called. A null result means no one is told.
     */
    fun getCallback(): DialogCallback? {
        // Search parent for callback
        var parent = parentFragment

        do {
            if (parent is DialogCallback) {
                return parent
            }

            parent = parent?.parentFragment
        } while (parent != null)

        // Search activity for callback
        (activity as? DialogCallback)
            ?.also { return it }

        // Fallback: Use application as callback
        (activity?.application as? DialogCallback)
            ?.also { return it }

        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lookup runs on each click, so it finds whatever listener is attached at that moment.
        binding.secondText.setOnClickListener {
            getCallback()?.onTransferConfirmed()
            dismiss()
        }
        binding.thirdText.setOnClickListener {
            getCallback()?.onTransferCancelled()
            dismiss()
        }
        // firstText only closes the dialog and tells no listener.
        binding.firstText.setOnClickListener {
            dismiss()
        }
    }

    interface DialogCallback {
        fun onTransferConfirmed()
        fun onTransferCancelled()
    }

}
