package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioAllSettingsApiModel
import de.melledor.spo.hunting.connectivity.models.tokio.api.toDomain

/**
 * Stateless mapper whose Any? return leaves the domain result untyped downstream.
 */
internal object AllSettingsToDomain : ((TokioAllSettingsApiModel) -> Any?) {
    override fun invoke(it: TokioAllSettingsApiModel): Any? {
        return it.toDomain()
    }
}
