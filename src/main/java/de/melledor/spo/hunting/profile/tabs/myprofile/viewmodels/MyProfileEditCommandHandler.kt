/*
 * Turns one command input into an Rx Single for the profile edit screen, choosing the work by the
 * mode fixed at construction. The edit view model builds three instances with modes 0, 1 and 2 and
 * casts each to a typed Function, so each branch's input cast must match the command it backs. The
 * save branch reads the view model's observable fields when it runs, and the image branch writes
 * its result back into the avatar field.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileImageModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileUploadImageModel
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.MyProfileEvent
import de.melledor.spo.hunting.shared.models.media.ImageFileModel
import io.reactivex.functions.Function
import java.util.UUID

/**
 * Backs the commands of [MyProfileEditViewModel]; [mode] 0 loads the profile,
 * 1 saves the edited profile, anything else stores and attaches a picked image.
 */
class MyProfileEditCommandHandler(
	val viewModel: MyProfileEditViewModel,
	val mode: Int)
	: Function<Any, Any> {

	override fun apply(input: Any): Any {
		return when (mode) {
			0 -> {
				// Passes true to fetchProfile, while the root view model's load uses the default
				// argument.
				viewModel.profileService.fetchProfile(true)
			}
			1 -> {
				with(input as MyProfileEditViewModel.ProfileName) {
					viewModel.profileService
						.updateProfile(
							MyProfileModel(
								viewModel.profileId,
								viewModel.email.getFieldValue(),
								viewModel.isProfileComplete.getBooleanValue(),
								firstName,
								lastName,
								viewModel.avatar.getFieldValue()?.imageModel as? ProfileImageModel,
								viewModel.country.getFieldValue(),
								viewModel.birthDate.getFieldValue(),
								viewModel.passion.getFieldValue()))
						.doOnSuccess {
							// The event is tracked only if the completeness flag still reads false
							// when the update succeeds.
							if (!viewModel.isProfileComplete.getBooleanValue())
								viewModel.analyticsProvider.trackEvent(MyProfileEvent.ProfileComplete)
						}
				}
			}
			else -> {
				with(input as ImageFileModel) {
					// Each picked image gets a fresh random id, which keys the resize and becomes
					// the upload model's id.
					UUID.randomUUID().toString().let { id ->
						viewModel.imageProvider
						.resizeImageAsync(file, id, true)
						.thenMap { ProfileUploadImageModel(id, it) }
						.promiseToSingle()
						.doOnSuccess {
							viewModel.avatar.getFieldValue()?.imageModel = it

							// Assigning into the held AvatarModel does not replace the field's
							// value, so bindings need this call to see the new image; with no
							// avatar the assignment is skipped but the change is still notified.
							viewModel.avatar.notifyChange()
						}
					}
				}
			}
		}
	}
}
