/*
 * Holds the profile edit screen's editable state as observable fields for data binding, plus three
 * Rx commands that share one handler class. Each command wraps MyProfileEditCommandHandler with
 * this view model and a mode. Each command is added to disposables, tying its lifetime to the view
 * model. When saving, the handler reads id, email, completeness, avatar, country, birth date and
 * passion from these fields, so they must hold the intended values before updateProfileCommand
 * runs.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.location.models.Country
import de.melledor.spo.hunting.profile.tabs.myprofile.consts.Passion
import de.melledor.spo.hunting.profile.tabs.myprofile.models.AvatarModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileUploadImageModel
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.binding.adapters.toLocalPattern
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.models.media.ImageFileModel
import de.melledor.spo.hunting.shared.providers.ImageProvider
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single
import io.reactivex.functions.Function
import org.joda.time.DateTime

class MyProfileEditViewModel(
	val profileService: IMyProfileService,
	val imageProvider: ImageProvider,
	val analyticsProvider: IAnalyticsProvider,
	val settings: IGlobalSettings) : BaseViewModel() {

	/**
	 * Base pattern handed to toLocalPattern along with language and measurement system to build
	 * the shown birth date format.
	 */
	val dateFormat = "yyyy/MM/dd"
	val avatar = ObservableField(AvatarModel())
	val displayName = ObservableField<String>()
	val lastNameField = ObservableField<String>()
	val email = ObservableField<String>()
	val country = ObservableField<Country>()
	val birthDate = ObservableField<DateTime>()
	val birthDateText = ObservableField<String>()
	val passion = ObservableField<Passion>()
	val isSaving = ObservableBoolean(false)
	val isUploading = ObservableBoolean(false)
	val isEditing = ObservableBoolean(false)
	val isProfileComplete = ObservableBoolean()
	/**
	 * Empty until assigned; sent as the id of the saved MyProfileModel.
	 */
	var profileId: String = ""

	/**
	 * Keeps birthDate and its display text in step; a null time gives null to both fields.
	 */
	fun setBirthDate(time: DateTime?) {
		val pattern = toLocalPattern(dateFormat, settings.appLanguage, settings.measurementSystem)
		birthDate.setFieldValue(time)
		birthDateText.setFieldValue(time?.toString(pattern))
	}

	/**
	 * The handler's Function<Any, Any> is cast unchecked; mode 0 ignores its Unit input and
	 * returns the profile fetch.
	 */
	@Suppress("UNCHECKED_CAST")
	val saveCommand: RxCommand<Unit, MyProfileModel> = RxCommand<Unit, MyProfileModel>(
		MyProfileEditCommandHandler(this, 0) as Function<Unit, Single<MyProfileModel>>)
		.also { disposables.add(it) }

	@Suppress("UNCHECKED_CAST")
	val updateProfileCommand: RxCommand<ProfileName, MyProfileModel> = RxCommand<ProfileName, MyProfileModel>(
		MyProfileEditCommandHandler(this, 1) as Function<ProfileName, Single<MyProfileModel>>)
		.also { disposables.add(it) }

	/**
	 * Mode 2 takes an ImageFileModel and yields a ProfileUploadImageModel, which the handler also
	 * stores in avatar.
	 */
	@Suppress("UNCHECKED_CAST")
	val addImageCommand: RxCommand<ImageFileModel, ProfileUploadImageModel> = RxCommand<ImageFileModel, ProfileUploadImageModel>(
		MyProfileEditCommandHandler(this, 2) as Function<ImageFileModel, Single<ProfileUploadImageModel>>)
		.also { disposables.add(it) }

	/**
	 * Being an inner class, an instance can only be created through a MyProfileEditViewModel.
	 */
	inner class ProfileName(val firstName: String, val lastName: String)
}
