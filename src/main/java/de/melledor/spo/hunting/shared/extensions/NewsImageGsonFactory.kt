/*
 * Labels NewsImageModel with its own simple class name in a single-class runtime type adapter
 * factory, built when the object is first accessed.
 */
package de.melledor.spo.hunting.shared.extensions

import de.melledor.spo.hunting.domain.adapters.RuntimeTypeAdapterFactory
import de.melledor.spo.hunting.news.models.NewsImageModel

object NewsImageGsonFactory {
    val newsImageAdapterFactory = RuntimeTypeAdapterFactory.of(NewsImageModel::class.java)
        .registerSubtype(NewsImageModel::class.java, NewsImageModel::class.java.simpleName)
}
