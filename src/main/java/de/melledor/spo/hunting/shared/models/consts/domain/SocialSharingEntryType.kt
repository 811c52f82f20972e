/*
 * Domain-side kinds of entries that can be shared socially.
 */
package de.melledor.spo.hunting.shared.models.consts.domain

enum class SocialSharingEntryType {

    DiaryEntry,
    BallisticProfile,
    UserProduct
}
