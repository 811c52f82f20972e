/*
 * Abstract binding for the add-friend dialog. It holds two buttons, a username field, an included
 * dotted separator binding and the AddFriendViewModel. Unlike the other abstract bindings, its
 * constructor takes the root view first and the binding component last.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.AddFriendViewModel;

public abstract class DialogMyProfileAddFriendBinding extends ViewDataBinding {
  @NonNull
  public final Button actionBack;

  @NonNull
  public final Button actionFirst;

  @NonNull
  public final EditText usernameEdittext;

  @NonNull
  public final SeparatorDottedBinding view2;

  @Bindable
  public AddFriendViewModel mViewModel;

  public DialogMyProfileAddFriendBinding(View _root, Button actionBack, Button actionFirst,
      EditText usernameEdittext, SeparatorDottedBinding view2, Object _bindingComponent) {
    // 4 is the local field count given to the base class for tracking observables.
    super(_bindingComponent, _root, 4);
    this.actionBack = actionBack;
    this.actionFirst = actionFirst;
    this.usernameEdittext = usernameEdittext;
    // view2 is the included separator's own binding, not a plain view.
    this.view2 = view2;
  }

  /**
   * Implementations store the model and rebind the dialog's views.
   */
  public abstract void setViewModel(@Nullable AddFriendViewModel viewModel);

  public AddFriendViewModel getViewModel() {
    return mViewModel;
  }
}
