package de.melledor.spo.hunting.news.viewmodels

import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel
import io.reactivex.functions.Function

/**
 * Shows the cached profile of the signed-in user as the author of the comment being written.
 */
class MyProfileSuccess(private val viewModel: NewsCommentsViewModel) : Function<MyProfileModel, Unit> {
    override fun apply(profile: MyProfileModel) {
        viewModel.userInfo.set(viewModel.profileMapper.mapToUserInfo(profile))
    }
}
