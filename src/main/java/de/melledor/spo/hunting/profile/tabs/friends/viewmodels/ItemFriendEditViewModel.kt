/*
 * Wraps one user in an edit list and adds an observable selection flag that starts unselected.
 */
package de.melledor.spo.hunting.profile.tabs.friends.viewmodels

import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.shared.models.UserInfoModel
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

class ItemFriendEditViewModel(
        val model: UserInfoModel
) : BaseViewModel() {
    val isSelected = ObservableBoolean(false)
}
