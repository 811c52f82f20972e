/*
 * Callback that DiaryMap calls with the current hunting ground when a map polygon is clicked.
 */
package de.melledor.spo.hunting.diary.adapters

import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundModel

interface OnHuntingGroundClickListener {
   fun onHuntingGroundClick(huntingGround: DiaryHuntingGroundModel)
}
