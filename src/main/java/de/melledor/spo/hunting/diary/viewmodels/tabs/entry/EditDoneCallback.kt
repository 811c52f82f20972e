/*
 * A promise callback whose behaviour depends on kind. Kind 0 takes a saved entry and, if the view
 * model has no timestamp, refetches all diary entries through a kind-1 callback. Any other kind
 * takes that list and writes two preference flags.
 */
package de.melledor.spo.hunting.diary.viewmodels.tabs.entry

import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import org.jdeferred.DoneCallback

internal class EditDoneCallback<T>(private val viewModel: DiaryEntryEditViewModel, private val kind: Int)
  : DoneCallback<T> {

  override fun onDone(result: T) {
    when (kind) {
      0 -> {
        result as IDiaryEntryModel
        if (viewModel.timestamp == null) {
          viewModel.diaryService.fetchDiaryEntries(true).then(EditDoneCallback(viewModel, 1))
        }
      }
      else -> {
        result as List<IDiaryEntryModel?>
        // reminder_flag is true for 3, 6 or 9 entries and false for 0, 4 or 5 entries. The rating
        // flag is always set to true.
        viewModel.preferenceHelper.putBoolean("reminder_flag", result.isNotEmpty() && result.size % 3 == 0)
        viewModel.preferenceHelper.putBoolean("huntingapp:rating.settings.ratingFlag", true)
      }
    }
  }
}
