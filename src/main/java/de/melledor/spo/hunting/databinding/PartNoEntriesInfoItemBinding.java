/*
 * Abstract binding base that holds a text string and an icon drawable as bindable variables;
 * subclasses implement the setters, and the getters return the stored values.
 */
package de.melledor.spo.hunting.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PartNoEntriesInfoItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    public String mText;
    @Bindable
    public Drawable mIcon;

    public PartNoEntriesInfoItemBinding(View view, Object bindingComponent) {
        // The count 0 means this binding keeps no observable-field slots.
        super(bindingComponent, view, 0);
    }

    public abstract void setText(@Nullable String Text);

    public abstract void setIcon(@Nullable Drawable Icon);

    public String getText() {
      return mText;
    }

    public Drawable getIcon() {
      return mIcon;
    }
}
