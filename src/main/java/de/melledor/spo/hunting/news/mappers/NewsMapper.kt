/*
 * Turns API models into app models. It chooses one translation per news entry and fills gaps in
 * comments with defaults or an error.
 */
package de.melledor.spo.hunting.news.mappers

import de.melledor.spo.hunting.news.models.NewsApiModel
import de.melledor.spo.hunting.news.models.NewsCommentApiModel
import de.melledor.spo.hunting.news.models.NewsCommentModel
import de.melledor.spo.hunting.news.models.NewsContentModel
import de.melledor.spo.hunting.news.models.NewsModel
import de.melledor.spo.hunting.shared.mappers.UserInfoMapper
import org.joda.time.DateTime

object NewsMapper {

    fun mapNews(apiData: NewsApiModel, language: String): NewsModel {
        // Matching is an exact string compare. If several translations share a language, the first
        // in list order wins.
        val selectedLanguageEntry: NewsContentModel? = apiData.translations.firstOrNull { content -> content.language == language }

        // fallback to english if the translation not exists
        val localizedNews = selectedLanguageEntry ?: apiData.translations.firstOrNull { content -> content.language == "en" }

        // With neither the requested language nor "en" present, every text field becomes "", and
        // missing images become an empty list.
        return NewsModel(
            id = apiData.id,
            modified = apiData.modified,
            created = apiData.created,
            date = apiData.publishDate,
            title = localizedNews?.title ?: "",
            subtitle = localizedNews?.subtitle ?: "",
            text = localizedNews?.text ?: "",
            buttonText = localizedNews?.buttonText ?: "",
            contentType = apiData.contentType,
            contentUrl = localizedNews?.contentUrl ?: "",
            images = apiData.images ?: emptyList()
        )
    }

    /**
     * A missing created or modified becomes the time of mapping, so mapping the same comment twice
     * can yield different timestamps. A missing owner throws IllegalStateException, and a missing
     * isOwn becomes false.
     */
    fun mapComment(apiModel: NewsCommentApiModel, userMapper: UserInfoMapper): NewsCommentModel =
        NewsCommentModel(
            id = apiModel.id,
            created = apiModel.created ?: DateTime.now(),
            modified = apiModel.modified ?: DateTime.now(),
            content = apiModel.content,
            owner = userMapper.toUserInfoModel(apiModel.owner ?: error("author should not be null")),
            isOwn = apiModel.isOwn ?: false
        )
}
