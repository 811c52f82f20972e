/*
 * Holds typed references to the views of the diary edit layout, plus the bound
 * DiaryBaseEntryViewModel. Three of the fields are nested bindings for the products, notes and
 * shot-taken sections, each carrying its own view-model field. The constructor only stores the
 * views it is handed and reserves eighteen observable registration slots in the base
 * ViewDataBinding. Concrete subclasses must implement setViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.diary.viewmodels.DiaryBaseEntryViewModel;

public abstract class PartDiaryEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText dateEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText shotEdit;

  @NonNull
  public final FrameLayout shotFrame;

  @NonNull
  public final PartDiaryEditMyProductsBinding myProductsPart;

  @NonNull
  public final PartDiaryEditNotesBinding notesPart;

  @NonNull
  public final PartDiaryEditShotTakenBinding shotTakenPart;

  @NonNull
  public final ImageView addImageButton;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView notesLabel;

  @NonNull
  public final TextView shotLabel;

  @NonNull
  public final TextView weatherLabel;

  @NonNull
  public final TextView distanceLabel;

  /**
   * Returned unchanged by getViewModel. It is null until a subclass's setViewModel stores a model.
   */
  @Bindable
  public DiaryBaseEntryViewModel mViewModel;

  public PartDiaryEditBinding(Object _bindingComponent, View _root,
      EditText dateEdit, EditText nameEdit, EditText shotEdit, FrameLayout shotFrame,
      PartDiaryEditMyProductsBinding myProductsPart, PartDiaryEditNotesBinding notesPart,
      PartDiaryEditShotTakenBinding shotTakenPart, ImageView addImageButton, TextView emptyLabel,
      LinearLayout contentLayout, RecyclerView imageList, TextView headerLabel,
      ImageView removeButton, TextView dateValue, TextView dateLabel, TextView nameLabel, TextView notesLabel,
      TextView shotLabel, TextView weatherLabel, TextView distanceLabel) {
    // 18 is the number of observable slots a subclass may register through updateRegistration; the
    // slot indices it uses must stay below this count.
    super(_bindingComponent, _root, 18);
    this.dateEdit = dateEdit;
    this.nameEdit = nameEdit;
    this.shotEdit = shotEdit;
    this.shotFrame = shotFrame;
    this.myProductsPart = myProductsPart;
    this.notesPart = notesPart;
    this.shotTakenPart = shotTakenPart;
    this.addImageButton = addImageButton;
    this.emptyLabel = emptyLabel;
    this.contentLayout = contentLayout;
    this.imageList = imageList;
    this.headerLabel = headerLabel;
    this.removeButton = removeButton;
    this.dateValue = dateValue;
    this.dateLabel = dateLabel;
    this.nameLabel = nameLabel;
    this.notesLabel = notesLabel;
    this.shotLabel = shotLabel;
    this.weatherLabel = weatherLabel;
    this.distanceLabel = distanceLabel;
  }

  /**
   * The section bindings' versions of this method store the model, set a dirty bit, notify the
   * property change and request a rebind.
   */
  public abstract void setViewModel(@Nullable DiaryBaseEntryViewModel viewModel);

  /**
   * May return null when no model has been set.
   */
  public DiaryBaseEntryViewModel getViewModel() {
    return mViewModel;
  }
}
