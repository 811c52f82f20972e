/*
 * Maps an app version name to the entries shown on the what's-new screen for that version.
 */
package de.melledor.spo.hunting.whatsnew.models

import de.melledor.spo.hunting.R

object WhatsNewUtil {
    /**
     * Matches the exact string only: "3.3.0" yields four entries, the intro and then three pages,
     * and any other name, such as "3.3.1", yields null. The map is rebuilt on each call.
     */
    fun getModelsForVersion(versionName: String) : List<WhatsNewModel>? {
        return mapOf(
            "3.3.0" to listOf(
                WhatsNewIntroModel.Intro,
                WhatsNewPageModel("Sharing", R.drawable.ic_person_group, R.string.whatsnewSharingTitle, R.string.whatsnewSharing, R.drawable.whatsnew_image1),
                WhatsNewPageModel("Newsfeed", R.drawable.ic_insert_photo, R.string.whatsnewNewsfeedTitle, R.string.whatsnewNewsfeed, R.drawable.whatsnew_image2),
                WhatsNewPageModel("Community", R.drawable.ic_checkrows, R.string.whatsnewCommunityTitle, R.string.whatsnewCommunity, R.drawable.whatsnew_image3)
            )
        )[versionName]
    }

}
