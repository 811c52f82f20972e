/*
 * Immutable domain shared link; SharedLinkMapper fills it with non-null required fields and uses
 * empty strings for a missing title, description or thumbnail.
 */
package de.melledor.spo.hunting.shared.models

import de.melledor.spo.hunting.shared.models.consts.domain.SocialSharingEntryType

import org.joda.time.DateTime

data class SharedLinkModel(val id: String,
                           val created: DateTime,
                           val modified: DateTime,
                           val title: String,
                           val description: String,
                           val thumbnail: String,
                           val url: String,
                           val type: SocialSharingEntryType)
