/*
 * Exposes the three card bindings of the Singapur overview panel and holds its two bindable
 * variables, the view model and the handler. Subclasses fill the card fields through this
 * constructor and implement the setters. The getters return whatever was last set, null until
 * then.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.singapur.CPSingapurOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurViewModel;

public abstract class PartConnectedProductsSingapurOverviewFeaturesBinding extends ViewDataBinding {

    @NonNull
    public final WidgetCardButtonBinding cardA;
    @NonNull
    public final WidgetCardButtonBinding cardB;
    @NonNull
    public final WidgetCardButtonBinding cardC;
    @Bindable
    public CPOverviewSingapurViewModel mViewModel;
    @Bindable
    public CPSingapurOverviewHandler mHandler;

    public PartConnectedProductsSingapurOverviewFeaturesBinding(Object j, View view, WidgetCardButtonBinding cardA, WidgetCardButtonBinding cardB, WidgetCardButtonBinding cardC) {
        // The 4 is the number of local observable ids that a subclass may use with
        // updateRegistration.
        super(j, view, 4);
        this.cardA = cardA;
        this.cardB = cardB;
        this.cardC = cardC;
    }

    public abstract void setViewModel(@Nullable CPOverviewSingapurViewModel viewModel);

    public abstract void setHandler(@Nullable CPSingapurOverviewHandler handler);

    public CPOverviewSingapurViewModel getViewModel() {
      return mViewModel;
    }

    public CPSingapurOverviewHandler getHandler() {
      return mHandler;
    }
}
