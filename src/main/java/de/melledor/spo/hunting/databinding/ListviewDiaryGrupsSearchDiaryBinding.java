/*
 * Declares the six row widgets and the bindable item for a row that shows a diary entry with a
 * checked state. A subclass fills the views from item. The widgets are passed in once through the
 * constructor and never change. The item can be replaced at any time.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.diary.models.DiarySelectModel;
import de.melledor.spo.hunting.shared.activities.viewModels.CheckableItemWrapper;

public abstract class ListviewDiaryGrupsSearchDiaryBinding extends ViewDataBinding {

  /**
   * Wrapper around a DiarySelectModel plus an observable checked flag. When it is null, the
   * subclass leaves the texts empty, sets the type icon to resource 0 and hides the status icon.
   */
  @Bindable
  public CheckableItemWrapper<DiarySelectModel> item;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final ImageView statusIcon;
  @NonNull
  public final TextView dateView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ImageView typeIcon;
  @NonNull
  public final TextView typeView;

  // ---- Constructors ----

  public ListviewDiaryGrupsSearchDiaryBinding(Object component, View view,
                                              TextView nameView, ImageView statusIcon,
                                              TextView dateView, ImageView imageView,
                                              ImageView typeIcon, TextView typeView) {
    // The 1 reserves one observable slot, which the subclass uses to watch the wrapper's checked
    // flag.
    super(component, view, 1);
    this.nameView = nameView;
    this.statusIcon = statusIcon;
    this.dateView = dateView;
    this.imageView = imageView;
    this.typeIcon = typeIcon;
    this.typeView = typeView;
  }
}
