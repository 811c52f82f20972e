/*
 * Declares the binding for a layout with one bindable BindableString, text; the constructor
 * reserves one observer slot and subclasses implement setText.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.binding.bindable.BindableString;

public abstract class DialogBallisticSearchableAddNewItemBinding extends ViewDataBinding {
  @Bindable
  public BindableString mText;

  public DialogBallisticSearchableAddNewItemBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 1);
  }

  public abstract void setText(@Nullable BindableString text);

  public BindableString getText() {
    return mText;
  }
}
