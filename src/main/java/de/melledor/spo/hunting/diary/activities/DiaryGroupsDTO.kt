/*
 * Carries a read-only list of diary groups as one value.
 */
package de.melledor.spo.hunting.diary.activities

import de.melledor.spo.hunting.diary.models.DiaryGroupModel

class DiaryGroupsDTO(val data: List<DiaryGroupModel>)
