/*
 * Holds a comment as parsed from JSON. NewsMapper.mapComment defaults the nullable dates and
 * isOwn, and it rejects a null owner.
 */
package de.melledor.spo.hunting.news.models

import com.google.gson.annotations.JsonAdapter
import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter
import de.melledor.spo.hunting.shared.models.api.UserInfoApiModel
import org.joda.time.DateTime

class NewsCommentApiModel (
    val id: String,
    @JsonAdapter(GsonUnixDateAdapter::class) val created: DateTime?,
    @JsonAdapter(GsonUnixDateAdapter::class) val modified: DateTime?,
    val content: String,
    val owner: UserInfoApiModel?,
    val isOwn: Boolean?
)
