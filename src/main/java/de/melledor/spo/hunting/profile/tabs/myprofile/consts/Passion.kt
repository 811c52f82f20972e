package de.melledor.spo.hunting.profile.tabs.myprofile.consts

import androidx.annotation.StringRes
import at.melledor.ballistik_czso.shared.IStringResTextable
import de.melledor.spo.hunting.R

/**
 * The user's passion as the profile stores it. value is what the API sends and equals the
 * ordinal, so MyProfileMapper may write either.
 */
enum class Passion(val value: Int, @StringRes val nameRes: Int) : IStringResTextable {
    Hunting(0, R.string.passion_hunting),
    SportShooting(1, R.string.passion_sport_shooting),
    WildlifeObservation(2, R.string.passion_wildlife_observation);

    override fun getText(): Int = nameRes
}
