/*
 * Mirrors a shared link as exchanged in JSON, with every field nullable since any may be missing.
 */
package de.melledor.spo.hunting.shared.models.api

import com.google.gson.annotations.JsonAdapter
import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter
import de.melledor.spo.hunting.shared.models.consts.api.SocialSharingEntryTypeApi
import org.joda.time.DateTime

/**
 * Gson reads and writes created and modified through GsonUnixDateAdapter instead of its default
 * handling, and type maps to SocialSharingEntryTypeApi.
 */
data class SharedLinkApiModel(
        val id: String?,
        @JsonAdapter(GsonUnixDateAdapter::class)
        val created: DateTime?,
        @JsonAdapter(GsonUnixDateAdapter::class)
        val modified: DateTime?,
        val title: String?,
        val description: String?,
        val thumbnail: String?,
        val url: String?,
        val type: SocialSharingEntryTypeApi?
)
