/*
 * Wraps one friend's UserInfoModel with an observable selection flag that starts false.
 */
package de.melledor.spo.hunting.shared.viewmodels

import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.shared.models.UserInfoModel

class FriendViewModel(friend: UserInfoModel) {
    val user: UserInfoModel = friend
    val selected = ObservableBoolean(false)
}
