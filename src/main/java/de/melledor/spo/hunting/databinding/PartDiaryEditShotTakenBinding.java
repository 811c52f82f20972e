/*
 * Abstract binding for the shot-taken section. It holds the section's edit fields, labels, icon
 * and layout plus the bound view model, and reserves eight observable registration slots for the
 * subclass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.diary.viewmodels.DiaryBaseEntryViewModel;

public abstract class PartDiaryEditShotTakenBinding extends ViewDataBinding {
  @NonNull
  public final EditText shotEdit;

  @NonNull
  public final EditText distanceEdit;

  @NonNull
  public final TextView shotLabel;

  @NonNull
  public final RelativeLayout shotLayout;

  @NonNull
  public final EditText angleEdit;

  @NonNull
  public final TextView angleLabel;

  @NonNull
  public final ImageView shotIcon;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final TextView unitLabel;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  public DiaryBaseEntryViewModel mViewModel;

  public PartDiaryEditShotTakenBinding(Object _bindingComponent, View _root,
      EditText shotEdit, EditText distanceEdit, TextView shotLabel, RelativeLayout shotLayout,
      EditText angleEdit, TextView angleLabel, ImageView shotIcon, TextView distanceLabel,
      TextView unitLabel) {
    super(_bindingComponent, _root, 8);
    this.shotEdit = shotEdit;
    this.distanceEdit = distanceEdit;
    this.shotLabel = shotLabel;
    this.shotLayout = shotLayout;
    this.angleEdit = angleEdit;
    this.angleLabel = angleLabel;
    this.shotIcon = shotIcon;
    this.distanceLabel = distanceLabel;
    this.unitLabel = unitLabel;
  }

  /**
   * The concrete binding must store the model in mViewModel, because getViewModel returns only
   * that field.
   */
  public abstract void setViewModel(@Nullable DiaryBaseEntryViewModel viewModel);

  public DiaryBaseEntryViewModel getViewModel() {
    return mViewModel;
  }
}
