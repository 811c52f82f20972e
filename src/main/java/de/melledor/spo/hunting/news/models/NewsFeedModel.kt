/*
 * A feed card holding shared timestamps and counters plus optional payloads for news, diary
 * entries, ballistic profiles or user products. The type field decides which payload the derived
 * owner and isLiked properties read. Nothing checks that the matching payload is present, so a
 * missing payload yields null, just like an unset type.
 */
package de.melledor.spo.hunting.news.models

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.news.models.consts.FeedCardType
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.shared.models.UserInfoModel
import org.joda.time.DateTime

data class NewsFeedModel(
        val id: Long,
        val modified: DateTime,
        val created: DateTime,
        val date: DateTime,
        val likesCount: Int,
        val commentCount: Int,
        val type: FeedCardType? = null,
        val news: NewsModel? = null,
        val diaryEntry: IDiaryEntryModel? = null,
        val ballisticProfile: IBallisticProfileModel? = null,
        val myProduct: MPProductModel? = null,
) {
        /**
         * News cards and a null type give null. Other types read only their own payload, so a
         * DiaryEntry card whose diaryEntry is null returns null even if myProduct is set.
         */
        val owner: UserInfoModel? get() {

                return when (type) {
                        FeedCardType.News -> null
                        FeedCardType.DiaryEntry -> diaryEntry?.owner
                        FeedCardType.BallisticProfile -> ballisticProfile?.owner
                        FeedCardType.UserProduct -> myProduct?.owner
                        else -> null
                }
        }

        /**
         * Null means the like state is unknown: a news card, an unset type or a missing payload.
         * It is kept separate from false, which means not liked.
         */
        val isLiked: Boolean? get() {

                return when (type) {
                        FeedCardType.News -> null
                        FeedCardType.DiaryEntry -> diaryEntry?.isLiked
                        FeedCardType.BallisticProfile -> ballisticProfile?.isLiked
                        FeedCardType.UserProduct -> myProduct?.isLiked
                        else -> null
                }
        }
}
