/*
 * Turns an incoming URI into a navigation model. It first matches the scheme, then builds a path
 * string whose form depends on that scheme, and looks the string up among the link paths. It
 * attaches a numeric id from the query when one is present. An unknown scheme or an unmatched path
 * gives null.
 */
package de.melledor.spo.hunting.shared.deeplinks.utils

import android.net.Uri
import de.melledor.spo.hunting.shared.deeplinks.DataScheme
import de.melledor.spo.hunting.shared.deeplinks.LinkPath
import de.melledor.spo.hunting.shared.deeplinks.models.DeepLinkDataModel
import de.melledor.spo.hunting.shared.deeplinks.models.DeepLinkNavigationModel
import de.melledor.spo.hunting.shared.deeplinks.models.DestinationType

class DeepLinkParser : IDeepLinkParser {

    override fun parse(uri: Uri): DeepLinkNavigationModel? {
        val scheme = DataScheme.values().find { it.schemeName == uri.scheme }
        return if (scheme != null) {
            val path = when (scheme) {
                // Https links ignore the host and drop the leading slash. A URI with no path
                // matches no link path.
                DataScheme.HTTPS -> uri.path?.drop(1)
                DataScheme.APP -> buildString {
                    append(uri.host)
                    append(uri.path)
                }
            }
            val linkPath = LinkPath.values().find { it.path == path }
            // A missing or non-numeric id, such as id=abc, gives no data model, but the link still
            // navigates.
            val dataId = uri.getQueryParameter("id")?.toLongOrNull()
            val dataModel = dataId?.let { DeepLinkDataModel(dataId) }
            linkPath?.let { DestinationType.from(it) }?.let { DeepLinkNavigationModel(it, dataModel) }
        } else null
    }
}
