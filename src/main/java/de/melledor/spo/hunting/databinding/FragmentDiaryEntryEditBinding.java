/*
 * Declares the entry edit screen's content layout, scroll view, the included images and edit part
 * bindings, and the DiaryEntryEditViewModel slot shared by the phone and wide-layout
 * implementations.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.diary.viewmodels.tabs.entry.DiaryEntryEditViewModel;

public abstract class FragmentDiaryEntryEditBinding extends ViewDataBinding {

  @Bindable
  public DiaryEntryEditViewModel mViewModel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PartDiaryImagesBinding partImages;

  @NonNull
  public final PartDiaryEditBinding partEdit;

  @NonNull
  public final ScrollView scrollView;

  public FragmentDiaryEntryEditBinding(
    Object _bindingComponent,
    View _root,
    PartDiaryEditBinding partEdit,
    PartDiaryImagesBinding partImages,
    LinearLayout contentLayout,
    ScrollView scrollView) {
    // Two observer slots, matching local field ids 0 and 1 in the implementations' onFieldChange.
    super(_bindingComponent, _root, 2);
    this.contentLayout = contentLayout;
    this.partImages = partImages;
    this.partEdit = partEdit;
    this.scrollView = scrollView;
  }

  /**
   * Implementations store the model and forward it to both included parts on their next binding
   * pass.
   */
  public abstract void setViewModel(
      @Nullable DiaryEntryEditViewModel viewModel);

  public DiaryEntryEditViewModel getViewModel() {
    return mViewModel;
  }
}
