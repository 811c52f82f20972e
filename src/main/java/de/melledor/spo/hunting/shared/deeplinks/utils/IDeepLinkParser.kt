/*
 * Abstracts turning a URI into a navigation model. A null result means the link is not handled.
 */
package de.melledor.spo.hunting.shared.deeplinks.utils

import android.net.Uri
import de.melledor.spo.hunting.shared.deeplinks.models.DeepLinkNavigationModel

interface IDeepLinkParser {
    fun parse(uri: Uri): DeepLinkNavigationModel?
}
