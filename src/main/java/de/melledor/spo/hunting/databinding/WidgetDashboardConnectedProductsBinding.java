/*
 * Declares the view references and the bindable card variable for the connected-products dashboard
 * card; a concrete subclass fills these from the inflated layout and implements setCard.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.dashboard.models.cards.DashboardConnCardModel;

public abstract class WidgetDashboardConnectedProductsBinding extends ViewDataBinding {
    @Bindable
    public DashboardConnCardModel mCard;

    @NonNull
    public final WidgetDashboardItemHeaderBinding headerBinding;
    @NonNull
    public final ElementWidgetConnectedProductsBodyBinding hiddenLayout;
    @NonNull
    public final RecyclerView productsList;
    @NonNull
    public final ElementWidgetConnectedProductsBodyBinding visibleLayout;
    @NonNull
    public final ElementWidgetButtonsBinding buttonsBinding;
    @NonNull
    public final RelativeLayout productsLayout;

    public WidgetDashboardConnectedProductsBinding(Object component, View root, WidgetDashboardItemHeaderBinding headerBinding, ElementWidgetConnectedProductsBodyBinding bodyBinding, RelativeLayout productsLayout, RecyclerView productsList, ElementWidgetConnectedProductsBodyBinding secondBodyBinding, ElementWidgetButtonsBinding buttonsBinding) {
        // The 5 tells the base class how many observable slots this binding may register, which
        // gives slot ids 0 to 4.
        super(component, root, 5);
        this.headerBinding = headerBinding;
        // The first body binding is stored as hiddenLayout and the second as visibleLayout; the
        // parameter names differ from the field names, so only the argument order decides which is
        // which.
        this.hiddenLayout = bodyBinding;
        this.productsLayout = productsLayout;
        this.productsList = productsList;
        this.visibleLayout = secondBodyBinding;
        this.buttonsBinding = buttonsBinding;
    }

    public abstract void setCard(@Nullable DashboardConnCardModel card);

    public DashboardConnCardModel getCard() {
      return mCard;
    }
}
