/*
 * Declares the DiaryFilterViewModel slot for the diary filter layout; implementations supply
 * setViewModel, and the getter returns the stored model.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.diary.viewmodels.DiaryFilterViewModel;

public abstract class FragmentDiaryFilterBinding extends ViewDataBinding {

  @Bindable
  public DiaryFilterViewModel mViewModel;

  /**
   * The root comes before the binding component here, the reverse of the superclass order; one
   * observer slot is reserved for the entry type selection.
   */
  public FragmentDiaryFilterBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 1);
  }

  public abstract void setViewModel(@Nullable DiaryFilterViewModel viewModel);

  public DiaryFilterViewModel getViewModel() {
    return mViewModel;
  }
}
