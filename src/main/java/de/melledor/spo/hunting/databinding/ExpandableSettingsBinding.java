/*
 * Base binding for an expandable settings row: it holds the included dotted separator, a
 * ViewStubProxy for content inflated later, the expand icon, the root container, a linear layout
 * and a label, plus the bindable mText.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class ExpandableSettingsBinding extends ViewDataBinding {
    @NonNull
    public final SeparatorDottedBinding separator;
    @NonNull
    public final ViewStubProxy stub;
    @NonNull
    public final ImageView expandIcon;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView label;
    @Bindable
    public String mText;

    /**
     * Parameter names differ from the fields: content is stored in stub, imageLayout in content
     * and title in label, so callers must keep this argument order.
     */
    public ExpandableSettingsBinding(Object _bindingComponent, View _root,
                                     SeparatorDottedBinding separator, ViewStubProxy content,
                                     ImageView expandIcon, ConstraintLayout container,
                                     LinearLayout imageLayout, TextView title) {
        // One local field id, used for the separator.
        super(_bindingComponent, _root, 1);
        this.separator = separator;
        this.stub = content;
        this.expandIcon = expandIcon;
        this.container = container;
        this.content = imageLayout;
        this.label = title;
    }

    public abstract void setText(@Nullable String text);

    /**
     * Returns the last value given to setText; null before that.
     */
    public String getText() {
      return mText;
    }
}
