/*
 * A function object that maps any ProfilesModel to the key of the NewNameRequestInfo it was built
 * with, ignoring the model entirely.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles

import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.NewNameRequestInfo
import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.ProfilesModel

internal class SaveProfileNameKeyFunction(private val info: NewNameRequestInfo): (ProfilesModel) -> Long {
    override fun invoke(profilesModel: ProfilesModel): Long {
        return info.key
    }
}
