/*
 * Describes a shareable entry: own and shared flags, a liked flag that may be null, an optional
 * owner, its members with their permissions, and its comments.
 */
package de.melledor.spo.hunting.shared.models.sharing

import de.melledor.spo.hunting.news.models.NewsCommentModel
import de.melledor.spo.hunting.shared.models.UserInfoModel

interface ISharingEntryModel {
    val isOwn: Boolean
    val isShared: Boolean
    val isLiked: Boolean?
    val owner: UserInfoModel?
    val members: List<SharingMemberModel>

    val comments: List<NewsCommentModel>
}
