/*
 * Holds what the edit area screen needs to start: the screen mode, the hunting ground being
 * edited, and its point count.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.models.consts.EditAreaScreenMode

class HuntingGroundMapEditAreaInitModel(val mode: EditAreaScreenMode,
                                        val huntingGroundModel: HuntingGroundModel,
                                        val pointCount: Int)
