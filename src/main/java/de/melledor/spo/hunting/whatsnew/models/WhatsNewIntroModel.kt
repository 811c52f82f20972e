/*
 * Defines the single intro entry of the what's-new list, which holds string resource ids for its
 * section title, version title and version description.
 */
package de.melledor.spo.hunting.whatsnew.models

import androidx.annotation.StringRes

import de.melledor.spo.hunting.R

enum class WhatsNewIntroModel(
        @StringRes
        val sectionTitle: Int,
        @StringRes
        val versionTitle: Int,
        @StringRes
        val versionDescription: Int
) : WhatsNewModel{
    Intro(R.string.sectionWhatsnew, R.string.whatsnewIntroTitle, R.string.whatsnewIntroDescription)
}
