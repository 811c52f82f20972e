/*
 * Tracks tab-level profile state. It reuses the root view model's badge counter and keeps an
 * unread-friend-requests flag in step with a stored count. The flag is worked out once on creation
 * and again on every notification from the hub service.
 */
package de.melledor.spo.hunting.profile.viewmodels

import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonNotificationHubService
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

class ProfileTabsViewModel(
    rootViewModel: ProfileRootViewModel,
    val preferenceHelper: PreferenceHelper,
    val notificationHubService: ICommonNotificationHubService
) : BaseViewModel() {

    /**
     * This is the root's ObservableInt object itself, not a copy, so both view models always see
     * the same value.
     */
    val badgeCount = rootViewModel.badgeCount
    val hasUnreadRequests = ObservableBoolean(false)
    val refreshCommand: RxCommand<Unit, Unit>

    init {
        refreshCommand = RxCommand<Unit, Unit> { }.apply { disposables.add(this) }
        updateUnreadState()
        // The subscription is added to disposables, so notifications stop updating the flag once
        // the view model is disposed.
        notificationHubService.observeNotifications()
            .subscribe { updateUnreadState() }
            .disposeWith(disposables)
    }

    fun updateUnreadState() {
        val count = preferenceHelper.getInt(0, "huntingapp:common.unread_friends_requests")
        // Any stored count above zero sets the flag. Zero or a negative count clears it.
        hasUnreadRequests.set(count > 0)
    }
}
