/*
 * Shows editable member rows. Tapping a permission opens a buttonless dialog listing every
 * HuntingGroundPermission, tied to the member's permissionField. Choosing Owner is not kept on
 * dismiss: the previous value is restored and onOwnerSelected receives the member, so the caller
 * decides the ownership change. Moving a member off Owner calls onOwnerDeselected instead.
 */
package de.melledor.spo.hunting.selteria.presentation.adapters

import android.view.ViewGroup

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.ListviewHuntingGroundMemberEditBinding
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundPermission
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMemberViewModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter
import de.melledor.spo.hunting.shared.dialogs.ListStringResDialogBuilder
import de.melledor.spo.hunting.shared.tools.DiffObservableList

class HuntingGroundMembersEditAdapter(dataSet: DiffObservableList<HuntingGroundMemberViewModel>,
                                      private val onOwnerSelected: (HuntingGroundMemberViewModel) -> Unit,
                                      private val onOwnerDeselected: () -> Unit)
    : SimpleRecyclerViewAdapter<HuntingGroundMemberViewModel>(dataSet, R.layout.listview_hunting_ground_member_edit, BR.model) {

    /**
     * This handler is stored in each row binding's clickListener variable and receives that row's
     * model.
     */
    interface OnPermissionClick {
        fun onPermissionClick(model: HuntingGroundMemberViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder<HuntingGroundMemberViewModel> {
        val holder = super.onCreateViewHolder(parent, viewType)
        (holder.binding as? ListviewHuntingGroundMemberEditBinding)?.clickListener = object : OnPermissionClick {
            override fun onPermissionClick(model: HuntingGroundMemberViewModel) {
                // Captured before the dialog opens so the dismiss handler can compare the old
                // value with whatever the dialog left in the field.
                val prevPermission = model.permissionField.getFieldValue()

                ListStringResDialogBuilder(holder.itemView.context, HuntingGroundPermission.values()).apply {
                    setTitle(R.string.hunting_ground_details_role_permission)
                    hideButtons = true
                    // The dialog gets the field itself, so the value read back on dismiss is the
                    // user's choice.
                    setSelection(model.permissionField)
                    setDismissListener {
                        // A member who was already Owner and stays Owner also takes this branch
                        // and triggers onOwnerSelected again. Leaving a non-Owner value unchanged,
                        // or switching between two non-Owner values, triggers neither callback.
                        if (model.permissionField.getFieldValue() == HuntingGroundPermission.Owner) {
                            // set new owner
                            model.permissionField.setFieldValue(prevPermission)
                            onOwnerSelected.invoke(model)
                        } else if (prevPermission == HuntingGroundPermission.Owner) {
                            // owner has been removed
                            onOwnerDeselected.invoke()
                        }
                    }
                    show()
                }
            }
        }
        return holder
    }
}
