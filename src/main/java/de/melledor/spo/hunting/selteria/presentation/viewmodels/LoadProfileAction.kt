/*
 * Stores the fetched profile, turned into a logged user by asLoggedUser, in myProfile;
 * updateCurrentMember later matches members against this profile's id.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel

internal class LoadProfileAction(val viewModel: HuntingGroundEntryTabsViewModel) : Function1<MyProfileModel, Unit> {
    override fun invoke(p1: MyProfileModel) {
        viewModel.myProfile.setFieldValue(p1.asLoggedUser())
    }
}
