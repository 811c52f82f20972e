package de.melledor.spo.hunting.shared.deeplinks.models

import de.melledor.spo.hunting.shared.deeplinks.LinkPath

/**
 * data is null when the link has no "id" that parses as a number.
 */
data class DeepLinkNavigationModel(
    val destination: LinkPath,
    val data: DeepLinkDataModel?
)
