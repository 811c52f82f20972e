/*
 * Converts shared-link API models into SharedLinkModel. Required fields fail fast when null,
 * optional texts default to empty, and the entry type is mapped to the domain enum.
 */
package de.melledor.spo.hunting.shared.mappers

import de.melledor.spo.hunting.shared.models.SharedLinkModel
import de.melledor.spo.hunting.shared.models.api.SharedLinkApiModel
import de.melledor.spo.hunting.shared.models.consts.api.SocialSharingEntryTypeApi
import de.melledor.spo.hunting.shared.models.consts.domain.SocialSharingEntryType

object SharedLinkMapper {

    /**
     * A null id, created, modified, url or type throws IllegalStateException naming that field,
     * while a null title, description or thumbnail becomes empty.
     */
    fun toSharedLinkModel(model: SharedLinkApiModel): SharedLinkModel {
        return with(model) {
            SharedLinkModel(
                    checkNotNull(id) { "id must not be null" },
                    checkNotNull(created) { "created must not be null" },
                    checkNotNull(modified) { "modified must not be null" },
                    title ?: "",
                    description ?: "",
                    thumbnail ?: "",
                    checkNotNull(url) { "url must not be null" },
                    checkNotNull(type) { "type must not be null" }.toDomain())
        }
    }

    /**
     * The when expression has no else branch, so every API constant needs a branch here.
     */
    private fun SocialSharingEntryTypeApi.toDomain(): SocialSharingEntryType {
        return when (this) {
            SocialSharingEntryTypeApi.JourlanEntry -> SocialSharingEntryType.DiaryEntry
            SocialSharingEntryTypeApi.BallisticProfile -> SocialSharingEntryType.BallisticProfile
            SocialSharingEntryTypeApi.UserProduct -> SocialSharingEntryType.UserProduct
        }
    }
}
