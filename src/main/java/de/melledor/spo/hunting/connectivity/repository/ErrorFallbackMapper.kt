/*
 * Turns an error into a default value instead of a failure and ignores the Throwable itself. Kind
 * 0 yields a ShanghaiSettingsModel carrying the profile id. Any other kind, for example 3, yields
 * a ZeroingProfileRowItemModel built from the id and ZeroingProfileConstants.names.
 */
package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsModel
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItemModel
import de.melledor.spo.hunting.connectivity.models.shared.constants.ZeroingProfileConstants
import io.reactivex.functions.Function

class ErrorFallbackMapper(@JvmField val profileId: Int, @JvmField val kind: Int) :
    Function<Throwable, Any> {

    override fun apply(t: Throwable): Any {
        return when (kind) {
            0 -> ShanghaiSettingsModel(
                id = profileId
            )

            else -> ZeroingProfileRowItemModel(
                profileId,
                ZeroingProfileConstants.names
            )
        }
    }
}
