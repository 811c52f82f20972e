/*
 * Holds profile state shared across the profile screen. It has a command that loads the profile
 * through the service, and a badge counter that the tabs view model also uses.
 */
package de.melledor.spo.hunting.profile.viewmodels

import androidx.databinding.ObservableInt
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

class ProfileRootViewModel(val profileService: IMyProfileService) : BaseViewModel() {

    val profileCommand: RxCommand<Unit, MyProfileModel>

    init {
        // Adding the command to disposables ties its lifetime to the view model. Each time it
        // runs, it calls fetchProfile again.
        profileCommand = RxCommand<Unit, MyProfileModel> { profileService.fetchProfile() }.apply { disposables.add(this) }
    }

    /**
     * ProfileTabsViewModel reuses this same instance, so setting it here also changes the tab
     * badge.
     */
    val badgeCount = ObservableInt()

}
