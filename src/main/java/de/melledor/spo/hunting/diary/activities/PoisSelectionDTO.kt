/*
 * Wraps a list of HuntingGroundPoiModel so that Gson writes it under one items field.
 */
package de.melledor.spo.hunting.diary.activities

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel

import java.util.ArrayList

class PoisSelectionDTO(data: ArrayList<HuntingGroundPoiModel>) {

    val items: List<HuntingGroundPoiModel> = data

}
