/*
 * Id 0 receives a list of diary entries, wraps it with the view model's current selection into a
 * grouping model, runs the group command and emits Unit. Any other id expects Unit and returns the
 * reminder helper's result.
 */
package de.melledor.spo.hunting.diary.viewmodels.tabs;

import de.melledor.spo.hunting.diary.models.DiaryGroupsEntriesModel;
import de.melledor.spo.hunting.domain.extensions.RxExtensionsKt;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Unit;

// Shared Rx function of DiaryEntriesViewModel; functionId selects the step to run.
public final class DiaryEntriesFunction implements Function {
  public final int functionId;

  public final DiaryEntriesViewModel viewModel;

  @Override
  public final Object apply(Object it) {
    switch (functionId) {
      case 0: {
        List list = (List) it;
        DiaryGroupsEntriesModel model = new DiaryGroupsEntriesModel(list, viewModel.getSelectedEntries(), null, 4, null);
        viewModel.groupEntriesCommand.execute(model);
        // Wraps Unit with just, so the stream continues with Unit rather than the entry list.
        return RxExtensionsKt.just(Unit.INSTANCE, null, null);
      }
      default: {
        Unit unit = (Unit) it;
        // Passes Unit.INSTANCE to the reminder helper regardless of the incoming value and returns
        // whatever handle produces.
        return viewModel.getReminderHelper().handle(Unit.INSTANCE);
      }
    }
  }

  public DiaryEntriesFunction(DiaryEntriesViewModel diaryEntriesViewModel, int i) {
    this.functionId = i;
    this.viewModel = diaryEntriesViewModel;
  }
}
