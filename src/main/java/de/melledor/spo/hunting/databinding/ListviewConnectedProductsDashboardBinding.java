/*
 * Declares what the dashboard cell exposes for binding: six view references fixed in the
 * constructor and a cell view model whose setter a subclass must supply. The stored view model is
 * read back through getCellViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.cell.CPCellViewModel;
import de.melledor.spo.hunting.shared.views.AutoResizeTextView;

public abstract class ListviewConnectedProductsDashboardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView mainIcon;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView secondaryIcon;
    @NonNull
    public final AutoResizeTextView valueText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final ImageView trailingIcon;
    /**
     * Null until a subclass assigns it; getCellViewModel returns it as is.
     */
    @Bindable
    public CPCellViewModel mCellViewModel;

    public ListviewConnectedProductsDashboardBinding(Object _bindingComponent, View _root
        , ImageView mainIcon
        , TextView labelText
        , ImageView secondaryIcon
        , AutoResizeTextView valueText
        , TextView unitText
        , ImageView trailingIcon
    ) {
        // Reserves five observable registration slots for the subclass that implements the
        // bindings.
        super(_bindingComponent, _root, 5);
        this.mainIcon = mainIcon;
        this.labelText = labelText;
        this.secondaryIcon = secondaryIcon;
        this.valueText = valueText;
        this.unitText = unitText;
        this.trailingIcon = trailingIcon;
    }

    public abstract void setCellViewModel(@Nullable CPCellViewModel ViewModel);

    public CPCellViewModel getCellViewModel() {
      return mCellViewModel;
    }

}
