/*
 * Wraps the friend ids to remove; @Keep shields it from code shrinking.
 */
package de.melledor.spo.hunting.profile.tabs.friends.models.api

import androidx.annotation.Keep

@Keep
data class RemoveFriendsRequestApiModel(
    val friendIds: List<String>,
)
