/*
 * Shows member rows that each offer a remove action and a permission picker. Remove passes only
 * the member's id to onMemberRemove. The permission tap opens a buttonless single-choice dialog
 * over every HuntingGroundPermission, tied to permissionField. On dismiss, an Owner choice is
 * reverted and reported through onOwnerSelected, and leaving Owner is reported through
 * onOwnerDeselected.
 */
package de.melledor.spo.hunting.selteria.presentation.adapters

import android.view.ViewGroup

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.ListviewHuntingGroundMemberRemoveBinding
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundPermission
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMemberViewModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter
import de.melledor.spo.hunting.shared.dialogs.ListStringResDialogBuilder
import de.melledor.spo.hunting.shared.tools.DiffObservableList

class HuntingGroundMembersRemoveAdapter(dataSet: DiffObservableList<HuntingGroundMemberViewModel>,
                                        private val onMemberRemove: (String) -> Unit,
                                        private val onOwnerSelected: (HuntingGroundMemberViewModel) -> Unit,
                                        private val onOwnerDeselected: () -> Unit)
    : SimpleRecyclerViewAdapter<HuntingGroundMemberViewModel>(dataSet, R.layout.listview_hunting_ground_member_remove, BR.viewModel) {

    /**
     * One handler per view holder is passed to the row binding. Both methods receive the model the
     * row is bound to when tapped.
     */
    interface OnRowClick {
        fun onRowPermissionClick(model: HuntingGroundMemberViewModel)
        fun onRemoveClick(model: HuntingGroundMemberViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder<HuntingGroundMemberViewModel> {
        val holder = super.onCreateViewHolder(parent, viewType)
        (holder.binding as? ListviewHuntingGroundMemberRemoveBinding)?.setRowClickListener(object : OnRowClick {
            override fun onRemoveClick(model: HuntingGroundMemberViewModel) {
                // Only the id is handed on. The member stays in the list until the caller changes
                // the data set.
                onMemberRemove(model.member.id)
            }

            override fun onRowPermissionClick(model: HuntingGroundMemberViewModel) {
                // Saved first because the dialog writes the new choice into permissionField, and
                // the dismiss handler needs both values.
                val prevPermission = model.permissionField.getFieldValue()

                ListStringResDialogBuilder(holder.itemView.context, HuntingGroundPermission.values()).apply {
                    setTitle(R.string.hunting_ground_details_role_permission)
                    hideButtons = true
                    setSelection(model.permissionField)
                    setDismissListener {
                        // Three outcomes. If the field now holds Owner (including an Owner who
                        // kept Owner), it is reverted and onOwnerSelected fires. If an Owner
                        // picked any other value, onOwnerDeselected fires. Otherwise neither
                        // callback fires and the new non-Owner value stays.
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
        })
        return holder
    }
}
