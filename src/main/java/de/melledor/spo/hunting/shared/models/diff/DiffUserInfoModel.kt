/*
 * Tells a DiffObservableList how to compare user info items: the same item when ids match,
 * unchanged contents when the objects are equal.
 */
package de.melledor.spo.hunting.shared.models.diff

import de.melledor.spo.hunting.shared.models.UserInfoModel
import de.melledor.spo.hunting.shared.tools.DiffObservableList

class DiffUserInfoModel : DiffObservableList.Callback<UserInfoModel> {

    override fun areItemsTheSame(oldItem: UserInfoModel?, newItem: UserInfoModel?): Boolean =
        oldItem?.id == newItem?.id

    override fun areContentsTheSame(oldItem: UserInfoModel?, newItem: UserInfoModel?): Boolean =
        oldItem == newItem
}
