/*
 * Abstract notes-section binding that holds only the bound view model. Its constructor takes the
 * root view before the binding component, the reverse of its sibling bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.diary.viewmodels.DiaryBaseEntryViewModel;

public abstract class PartDiaryEditNotesBinding extends ViewDataBinding {
  @Bindable
  public DiaryBaseEntryViewModel mViewModel;

  public PartDiaryEditNotesBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 1);
  }

  public abstract void setViewModel(@Nullable DiaryBaseEntryViewModel viewModel);

  public DiaryBaseEntryViewModel getViewModel() {
    return mViewModel;
  }
}
