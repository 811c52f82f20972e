/*
 * Wraps a DiaryGroupModel in the generic GroupHeaderViewModel, adding no members of its own.
 */
package de.melledor.spo.hunting.diary.viewmodels

import de.melledor.spo.hunting.diary.models.DiaryGroupModel
import de.melledor.spo.hunting.shared.viewmodels.GroupHeaderViewModel

class DiaryGroupHeaderViewModel(model: DiaryGroupModel) : GroupHeaderViewModel<DiaryGroupModel>(model)
