/*
 * Declares the binding for the shared dashboard item header: a root ConstraintLayout, a title text
 * view and an included navigation-arrows binding. Its two bindable properties, title and
 * visibility, are written through abstract setters that the implementing class uses to flag work
 * and request a rebind. Parent card bindings use these setters, as the hunting-ground and
 * livestream cards do with setTitle.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetDashboardItemHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ElementNavDashboardArrowsBinding navArrows;

    @NonNull
    public final TextView titleView;

    /**
     * Text shown in titleView on the next rebind. It is null until a setter runs.
     */
    @Bindable
    public String mTitle;

    /**
     * Boxed value handed to the root visibility adapter. It may be null if never set.
     */
    @Bindable
    public Boolean mVisible;

    public WidgetDashboardItemHeaderBinding(Object obj, View view, ConstraintLayout constraintLayout, ElementNavDashboardArrowsBinding elementNavDashboardArrowsBinding, TextView textView) {
        // One local observable field slot is reserved for this layout.
        super(obj, view, 1);
        this.rootLayout = constraintLayout;
        this.navArrows = elementNavDashboardArrowsBinding;
        this.titleView = textView;
    }

    /**
     * Parent bindings call this during their executeBindings; the new text reaches the view once
     * this binding's own executeBindings runs.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setVisible(@Nullable Boolean visible);

    public String getTitle() {
      return mTitle;
    }

    public Boolean getVisible() {
      return mVisible;
    }
}
