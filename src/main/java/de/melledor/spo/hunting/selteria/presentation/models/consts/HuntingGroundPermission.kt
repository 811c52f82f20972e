package de.melledor.spo.hunting.selteria.presentation.models.consts

import androidx.annotation.StringRes

import at.melledor.ballistik_czso.shared.IStringResTextable

/**
 * Permission level for the shared hunting ground.
 */
enum class HuntingGroundPermission(@StringRes val nameRes: Int) : IStringResTextable {
    /**
     * Owns all the rights
     */
    Owner(2132020028),

    /**
     * Can edit ground
     */
    Editor(2132020027),

    /**
     * Can only view it
     */
    Viewer(2132020029);

    /**
     * Satisfies IStringResTextable with the same resource as nameRes, so the two always agree.
     */
    override fun getText(): Int = nameRes
}
