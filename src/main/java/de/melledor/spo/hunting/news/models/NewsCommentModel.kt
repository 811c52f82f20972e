/*
 * Holds a mapped comment whose formatters all render the created time with Joda patterns.
 */
package de.melledor.spo.hunting.news.models

import de.melledor.spo.hunting.shared.models.UserInfoModel
import org.joda.time.DateTime

class NewsCommentModel(
    val id: String,
    val created: DateTime,
    val modified: DateTime,
    val content: String,
    val owner: UserInfoModel,
    val isOwn: Boolean
) {
    fun getDateFormat(): String = created.toString("dd.MM.yyyy")
    /**
     * "kk" is the 1–24 clock hour, so 00:05 prints "24:05". Meanwhile "hh:mm a" prints "12:05 AM".
     */
    fun getDateFormatHour(): String = created.toString("kk:mm")
    fun getDateFormatHourAmPm(): String = created.toString("hh:mm a")
}
