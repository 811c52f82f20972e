/*
 * Lists the tabs a ballistic calculation screen can show, each returning its string resource
 * through getText. Reticle and its two advertisement variants share one resource, as do Asv and
 * its two variants, so tabs are told apart by constant, not by text.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import androidx.annotation.StringRes

import at.melledor.ballistik_czso.shared.IStringResTextable
import de.melledor.spo.hunting.R

enum class CalculationTab(@StringRes
                          private val resource: Int) : IStringResTextable {

    Reticle(
        R.string.ballistic_no_entries_info_two
    ),
    Asv(
        R.string.ballistic_no_entries_info
    ),
    Tables(
        R.string.ballistic_no_entries_info_three
    ),
    ReticleAdvertisement(
        R.string.ballistic_no_entries_info_two
    ),
    ReticleSidAdvertisement(
        R.string.ballistic_no_entries_info_two
    ),
    AsvAdvertisement(
        R.string.ballistic_no_entries_info
    ),
    AsvSidAdvertisement(
        R.string.ballistic_no_entries_info
    ),
    Images(
        R.string.ballistic_tab_images
    );

    override fun getText(): Int = resource
}
