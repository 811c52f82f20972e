/*
 * Holds a list of DiarySelectModel under the single JSON field items.
 */
package de.melledor.spo.hunting.diary.activities

import de.melledor.spo.hunting.diary.models.DiarySelectModel

import java.util.ArrayList

class DiarySelectDTO(data: ArrayList<DiarySelectModel>) {

    val items: List<DiarySelectModel> = data

}
