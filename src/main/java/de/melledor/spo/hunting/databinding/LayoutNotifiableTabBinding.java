/*
 * Declares the binding for a tab view whose icon is driven by a NotifiableTabViewModel, and
 * provides an inflate factory for use inside a CustomScrollableTabLayout. The concrete subclass
 * maps the view model's notification flag onto the icon.
 */
package de.melledor.spo.hunting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.viewmodels.NotifiableTabViewModel;
import de.melledor.spo.hunting.shared.views.CustomScrollableTabLayout;

public abstract class LayoutNotifiableTabBinding extends ViewDataBinding {

    @Bindable
    public NotifiableTabViewModel mViewModel;
    @NonNull
    public final ImageView iconView;

    @NonNull
    public static LayoutNotifiableTabBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable CustomScrollableTabLayout customScrollableTabLayout) {
        // Inflates the fixed layout resource with the tab layout as parent but does not attach to
        // it (false), using the default binding component.
        return (LayoutNotifiableTabBinding) ViewDataBinding.inflateInternal(inflater, 2131624376, customScrollableTabLayout, false, DataBindingUtil.getDefaultComponent());
    }

    public LayoutNotifiableTabBinding(View view, ImageView iconView, Object bindingComponent) {
        // One observable slot is reserved, which the subclass uses for the notification flag.
        super(bindingComponent, view, 1);
        this.iconView = iconView;
    }

    public abstract void setViewModel(@Nullable NotifiableTabViewModel viewModel);

    public NotifiableTabViewModel getViewModel() {
      return mViewModel;
    }
}
