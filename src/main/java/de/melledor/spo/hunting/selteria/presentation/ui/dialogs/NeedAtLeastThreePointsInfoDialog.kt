/*
 * Informational dialog telling the user that a hunting ground needs at least three points. Its
 * only action, the confirm button, closes it, and the inherited init hooks are left empty.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.dialogs

import android.os.Bundle
import android.view.View
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogHuntingGroundNeededAtLeastThreePointsBinding

class NeedAtLeastThreePointsInfoDialog: BaseDialogFragment<DialogHuntingGroundNeededAtLeastThreePointsBinding>() {

    companion object {

    }

    override fun getLayoutId(): Int = R.layout.dialog_hunting_ground_needed_at_least_three_points

    override fun initViews(savedInstanceState: Bundle?) {

    }

    override fun initData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Confirming reports nothing to any caller; it only dismisses the dialog.
        binding.confirmButton.setOnClickListener {
            dismiss()
        }
    }

}
