/*
 * Holds the typed view handles for the sharing layout and two bindable variables: a
 * SharingBaseViewModel and a sharing count. How those variables reach the views is left to the
 * concrete subclasses. The constructor sets every view reference once. The variables change only
 * through the abstract setters, which the subclasses implement so that each call also flags a
 * rebind; the getters just return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.viewmodels.SharingBaseViewModel;

public abstract class FragmentSharingBinding extends ViewDataBinding {
  @NonNull public final Button button;

  /**
   * Nullable because not every layout has the card: FragmentSharingBindingImpl passes null here,
   * while FragmentSharingBindingSw600dpImpl passes a real CardView.
   */
  @Nullable public final CardView cardView;

  @NonNull public final CheckBox checkBox;

  @NonNull public final ConstraintLayout constraintLayout;

  @NonNull public final EditText editText;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SeparatorDottedBinding separatorFirst;

  @NonNull public final SeparatorDottedBinding separatorSecond;

  @Bindable public SharingBaseViewModel mViewModel;

  @Bindable public Integer mSharingCount;

  public FragmentSharingBinding(Object _bindingComponent, View _root,
      CardView cardView, CheckBox checkBox, RecyclerView recyclerView, EditText editText,
      ConstraintLayout constraintLayout, SeparatorDottedBinding separatorFirst,
      SeparatorDottedBinding separatorSecond, Button button) {
    // The 4 is the number of observable-field slots ViewDataBinding reserves; the subclasses'
    // onFieldChange handles local ids 0 to 3.
    super(_bindingComponent, _root, 4);
    this.cardView = cardView;
    this.checkBox = checkBox;
    this.recyclerView = recyclerView;
    this.editText = editText;
    this.constraintLayout = constraintLayout;
    this.separatorFirst = separatorFirst;
    this.separatorSecond = separatorSecond;
    this.button = button;
  }

  public abstract void setViewModel(@Nullable SharingBaseViewModel viewModel);

  public abstract void setSharingCount(@Nullable Integer sharingCount);

  public SharingBaseViewModel getViewModel() {
    return mViewModel;
  }

  public Integer getSharingCount() {
    return mSharingCount;
  }
}
