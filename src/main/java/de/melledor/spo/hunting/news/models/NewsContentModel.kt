/*
 * Holds one language's texts for a news entry.
 */
package de.melledor.spo.hunting.news.models

class NewsContentModel(
    val language: String,
    val title: String?,
    val subtitle: String?,
    val text:String?,
    val buttonText: String?,
    val contentUrl: String
)
