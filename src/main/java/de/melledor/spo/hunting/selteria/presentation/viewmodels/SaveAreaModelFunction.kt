/*
 * Turns a profile into a new, unshared HuntingGroundModel built from the view model's current
 * points. The points are converted to LatLng so computeUtil can compute the total ground size.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import com.google.android.gms.maps.model.LatLng

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel

class SaveAreaModelFunction(private val viewModel: HuntingGroundMapCreateAreaViewModel) : ((MyProfileModel) -> HuntingGroundModel) {
    override operator fun invoke(profile: MyProfileModel): HuntingGroundModel {
        val geoPoints = viewModel.points
            .map { point -> LatLng(point.latitude, point.longitude) }

        val area = viewModel.computeUtil.computeArea(geoPoints)
        // The owner is null when asLoggedUser returns null. The points field gets the view model's
        // list itself, not the converted LatLng values.
        return HuntingGroundModel(groundSizeTotal = area,
            owner = profile.asLoggedUser()?.let { viewModel.profileMapper.mapToUserInfo(it) },
            isShared = false,
            points = viewModel.points)
    }

}
