/*
 * Immutable news content. Title, subtitle, text and buttonText may be null, while contentType,
 * contentUrl and images are always required.
 */
package de.melledor.spo.hunting.news.models

import org.joda.time.DateTime

data class NewsModel(
        val id: Long,
        val modified: DateTime,
        val created: DateTime,
        val date: DateTime,
        val title: String?,
        val subtitle: String?,
        val text: String?,
        val buttonText: String?,
        val contentType: NewsContentType,
        val contentUrl: String,
        val images: List<NewsImageModel>
)
