/*
 * Owns the profile field that the profile tab's child view models read, and the command that
 * fetches it. Nothing here writes the fetch result into profile.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.models.global.PageState
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

class MyProfileRootViewModel(
	val profileService: IMyProfileService) : BaseViewModel() {

	val profile = ObservableField<MyProfileModel>()
	val pageState = ObservableField(PageState.Initial)
	val loadProfileCommand = RxCommand<Unit, MyProfileModel>(::loadProfile)
		.also { disposables.add(it) }

	/**
	 * The Unit input is ignored; fetchProfile runs with its default argument.
	 */
	private fun loadProfile(input: Unit) = profileService.fetchProfile()

	companion object
}
