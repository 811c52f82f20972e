/*
 * Declares the binding contract for one drawer menu row: three views (a TintableImageView icon, an
 * arrow ImageView and a label TextView) and six bindable values that a parent binding such as
 * DrawerViewBindingImpl pushes in through the abstract setters. The getters only return the stored
 * fields; how a value reaches the views is left to a concrete subclass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.main.interfaces.OnMenuItemClickHandler;
import de.melledor.spo.hunting.main.models.CheckableMenuItem;
import de.melledor.spo.hunting.main.models.IMenuItem;
import de.melledor.spo.hunting.shared.views.TintableImageView;

public abstract class DrawerViewItemBinding extends ViewDataBinding {
    @NonNull
    public final TintableImageView icon;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView label;

    @Bindable
    public String mTitle;
    /**
     * mMenuItem holds the row's own entry, while mCheckableMenuItem holds a separately pushed
     * item; DrawerViewBindingImpl feeds the latter with the currently selected item.
     */
    @Bindable
    public IMenuItem mMenuItem;
    @Bindable
    public CheckableMenuItem mCheckableMenuItem;
    /**
     * Boxed Booleans, so null is a possible value distinct from false.
     */
    @Bindable
    public Boolean mChecked;
    @Bindable
    public Boolean mVisible;
    @Bindable
    public OnMenuItemClickHandler mHandler;

    public DrawerViewItemBinding(Object _bindingComponent, View _root, TintableImageView icon, ImageView arrow, TextView label) {
        // Zero local field ids: this base reserves no observable listener slots.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.arrow = arrow;
        this.label = label;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setMenuItem(@Nullable IMenuItem menuItem);

    public abstract void setCheckableMenuItem(@Nullable CheckableMenuItem checkableMenuItem);

    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setHandler(@Nullable OnMenuItemClickHandler handler);

    public String getTitle() {
      return mTitle;
    }

    public IMenuItem getMenuItem() {
      return mMenuItem;
    }

    public CheckableMenuItem getCheckableMenuItem() {
      return mCheckableMenuItem;
    }

    public Boolean getChecked() {
      return mChecked;
    }

    public Boolean getVisible() {
      return mVisible;
    }

    public OnMenuItemClickHandler getHandler() {
      return mHandler;
    }
}
