/*
 * Holds the views of the hunting ground POI edit screen together with bindable handler and
 * view-model slots, leaving setHandler and setViewModel to a concrete subclass. The constructor
 * only stores views already located by its caller, and the getters return the current field
 * values.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundPoiHandler;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundPoiEditViewModel;

public abstract class FragmentHuntingGroundPoiEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchCompat enabledSwitch;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final ScrollView scrollView;

  @Bindable
  public IHuntingGroundPoiHandler mHandler;

  @Bindable
  public HuntingGroundPoiEditViewModel mViewModel;

  public FragmentHuntingGroundPoiEditBinding(Object _bindingComponent, View _root,
      LinearLayout linearLayout, ConstraintLayout constraintLayout,
      TextView titleText, SwitchCompat enabledSwitch, EditText descriptionEdit,
      EditText nameEdit, TextView counterText, ScrollView scrollView) {
    // 6 is the number of observable slots the base class reserves for updateRegistration, so an
    // implementation can observe at most six fields, slots 0 to 5.
    super(_bindingComponent, _root, 6);
    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.titleText = titleText;
    this.enabledSwitch = enabledSwitch;
    this.descriptionEdit = descriptionEdit;
    this.nameEdit = nameEdit;
    this.counterText = counterText;
    this.scrollView = scrollView;
  }

  public abstract void setHandler(@Nullable IHuntingGroundPoiHandler handler);

  public abstract void setViewModel(@Nullable HuntingGroundPoiEditViewModel viewModel);

  public IHuntingGroundPoiHandler getHandler() {
    return mHandler;
  }

  public HuntingGroundPoiEditViewModel getViewModel() {
    return mViewModel;
  }
}
