/*
 * After a delete promise resolves, requests the hunting-ground images for the current ground and
 * the deleted entry's id, subscribing without handling the outcome; nothing happens when no
 * hunting ground is set.
 */
package de.melledor.spo.hunting.diary.viewmodels.tabs.entry

import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.shared.extensions.subscribeQuietly
import kotlin.Unit
import org.jdeferred.DoneCallback

internal class DeleteEntryDoneCallback(private val deleting: IDiaryEntryModel,
                                       private val viewModel: DiaryEntryEditViewModel)
  : DoneCallback<Unit> {

  override fun onDone(result: Unit?) {
    viewModel.huntingGround?.let {
      viewModel.selteRiaService.getHuntingGroundImages(it.id, deleting.id).subscribeQuietly()
    }
  }

}
