/*
 * Declares the binding for the "my products" dashboard card, which holds a card model, the shared
 * item header binding, a root ConstraintLayout and a RecyclerView for the product list. A static
 * inflate method creates it from the widget_dashboard_my_products layout using the app-wide
 * default binding component. Callers then supply the model through the abstract setCard, which a
 * generated implementation is expected to back.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.dashboard.models.cards.DashboardMyProductCardModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.melledor.spo.hunting.R;

public abstract class WidgetDashboardMyProductsBinding extends ViewDataBinding {
  public static final int NONE;

  @Bindable
  public DashboardMyProductCardModel mCard;

  @NonNull
  public final WidgetDashboardItemHeaderBinding itemHeader;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView productList;

  static {
    NONE = 0;
  }

  public WidgetDashboardMyProductsBinding(Object _bindingComponent, View _root,
      WidgetDashboardItemHeaderBinding itemHeader, ConstraintLayout root,
      RecyclerView productList) {
    // Two local observable field slots are reserved for fields the implementation may observe.
    super(_bindingComponent, _root, 2);
    this.itemHeader = itemHeader;
    this.root = root;
    this.productList = productList;
  }

  /**
   * Implementations store the card and schedule a rebind.
   */
  public abstract void setCard(@Nullable DashboardMyProductCardModel card);

  public DashboardMyProductCardModel getCard() {
    return mCard;
  }

  @NonNull
  public static WidgetDashboardMyProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout into the given parent. When attachToRoot is false the parent only
    // supplies layout parameters, and root may then be null.
    return ViewDataBinding.<WidgetDashboardMyProductsBinding>inflateInternal(inflater, R.layout.widget_dashboard_my_products, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
