/*
 * Adapts the shared sharing screen to ballistic profiles. Injection supplies the view model and
 * navigator, which the base class reads through the overridden getters. onCreate then decodes a
 * profile from the ".data" argument as JSON and starts the view model's init command with it.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile

import android.os.Bundle

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.navigation.IBallisticProfileSharingNavigator
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticProfileSharingViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.SharingBaseFragment
import de.melledor.spo.hunting.shared.navigators.ISharingBaseNavigator
import de.melledor.spo.hunting.shared.viewmodels.SharingBaseViewModel

import javax.inject.Inject

class BallisticProfileSharingFragment : SharingBaseFragment<IBallisticProfileModel>()
{
	//region Construction
	companion object
	{
	}
	//endregion

	@Inject
	lateinit var viewModelImpl: BallisticProfileSharingViewModel

	@Inject
	lateinit var navigatorImpl: IBallisticProfileSharingNavigator

	//region Base Properties
	// String resource id
	override fun getBindingVariableId(): Int = R.string.ballistic_profile_sharing

	override fun getNavigator(): ISharingBaseNavigator<IBallisticProfileModel> = this.navigatorImpl

	override fun getViewModel(): SharingBaseViewModel<IBallisticProfileModel> = this.viewModelImpl
	//endregion

	//region Public Methods
	override fun onCreate(savedInstanceState: Bundle?)
	{
		AndroidSupportInjection.inject(this)

		// Injection runs before super.onCreate, so the overridden getters already return set
		// fields if the base class calls them there.
		super.onCreate(savedInstanceState)

		val arguments = arguments
		val extra = arguments?.getString(".data")

		// Missing arguments, a missing ".data" entry or JSON that fails to parse all give null. In
		// that case the screen opens without running the init command, and no error is shown.
		val model = if (arguments == null || extra == null)
			null
		else
			try { GsonFactory.gson.fromJson(extra, IBallisticProfileModel::class.java) } catch (ex: Exception) { null }

		model?.apply {
			viewModelImpl.initCommand.execute(this)
		}
	}
	//endregion
}
