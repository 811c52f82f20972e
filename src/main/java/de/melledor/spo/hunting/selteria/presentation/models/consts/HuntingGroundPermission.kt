package de.melledor.spo.hunting.selteria.presentation.models.consts

import androidx.annotation.StringRes

import at.melledor.ballistik_czso.shared.IStringResTextable
import de.melledor.spo.hunting.R

/**
 * Permission level for the shared hunting ground.
 */
enum class HuntingGroundPermission(@StringRes val nameRes: Int) : IStringResTextable {
    /**
     * Owns all the rights
     */
    Owner(R.string.hunting_ground_permission_owner),

    /**
     * Can edit ground
     */
    Editor(R.string.hunting_ground_permission_editor),

    /**
     * Can only view it
     */
    Viewer(R.string.hunting_ground_permission_viewer);

    /**
     * Satisfies IStringResTextable with the same resource as nameRes, so the two always agree.
     */
    override fun getText(): Int = nameRes
}
