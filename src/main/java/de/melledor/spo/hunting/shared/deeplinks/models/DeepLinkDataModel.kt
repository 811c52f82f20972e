/*
 * Carries the numeric id parsed from a deep link's id query parameter.
 */
package de.melledor.spo.hunting.shared.deeplinks.models

open class DeepLinkDataModel(
    val dataId: Long
)
