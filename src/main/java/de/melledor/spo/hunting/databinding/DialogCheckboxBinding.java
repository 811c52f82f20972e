/*
 * Declares the views and the two bindable variables of a checkbox dialog layout and leaves the
 * setters to a subclass, which must also update the views. The constructor only stores the views
 * it receives. mChecked and mViewModel start null until setChecked or setViewModel runs, and the
 * getters return whatever was last stored.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.shared.dialogs.viewmodels.CheckboxDialogViewModel;

public abstract class DialogCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView descriptionText;

  /**
   * Assigned by setChecked in DialogCheckboxBindingImpl, which also registers it for change
   * callbacks under local id 2.
   */
  @Bindable
  public ObservableBoolean mChecked;

  @Bindable
  public CheckboxDialogViewModel mViewModel;

  public DialogCheckboxBinding(Object _bindingComponent, View _root,
      Button button, CheckBox checkBox, ImageView icon, TextView titleText,
      RecyclerView recyclerView, TextView descriptionText) {
    // 5 is the number of local observable slots a subclass may register; DialogCheckboxBindingImpl
    // uses ids 0 to 4.
    super(_bindingComponent, _root, 5);
    this.button = button;
    this.checkBox = checkBox;
    this.icon = icon;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.descriptionText = descriptionText;
  }

  public abstract void setChecked(@Nullable ObservableBoolean checked);

  public abstract void setViewModel(@Nullable CheckboxDialogViewModel viewModel);

  public ObservableBoolean getChecked() {
    return mChecked;
  }

  public CheckboxDialogViewModel getViewModel() {
    return mViewModel;
  }
}
