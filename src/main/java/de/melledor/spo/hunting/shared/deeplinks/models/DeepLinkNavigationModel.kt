/*
 * Pairs a parsed deep link's navigation target with its optional id data.
 */
package de.melledor.spo.hunting.shared.deeplinks.models

data class DeepLinkNavigationModel(
    val destination: DestinationType,
    val data: DeepLinkDataModel?
)
