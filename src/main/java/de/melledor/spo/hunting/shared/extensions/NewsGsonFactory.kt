/*
 * Labels NewsModel with its own simple class name in a single-class runtime type adapter factory
 * created on first access.
 */
package de.melledor.spo.hunting.shared.extensions

import de.melledor.spo.hunting.domain.adapters.RuntimeTypeAdapterFactory
import de.melledor.spo.hunting.news.models.NewsModel

object NewsGsonFactory {
    val newsAdapterFactory = RuntimeTypeAdapterFactory.of(NewsModel::class.java)
        .registerSubtype(NewsModel::class.java, NewsModel::class.java.simpleName)
}
