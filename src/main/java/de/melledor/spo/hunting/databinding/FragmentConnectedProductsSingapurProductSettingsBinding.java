/*
 * Declares the bindings for a product settings screen: fourteen included expandable-settings
 * bindings, an image, a scroll view and a bindable handler. The constructor only stores the views
 * it receives and tells ViewDataBinding to reserve 14 observable slots. A subclass decides how the
 * handler reaches the views through the abstract setHandler, and getHandler returns whatever was
 * stored in mHandler.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.singapur.CPSingapurProductSettingsOverviewHandler;

public abstract class FragmentConnectedProductsSingapurProductSettingsBinding extends ViewDataBinding {
    /**
     * The fields are declared in string order (1, 10 to 14, 2 to 9), but the constructor takes
     * them 1 through 14.
     */
    @NonNull
    public final de.melledor.spo.hunting.databinding.ExpandableSettingsBinding expandableSettings1;

    @NonNull
    public final de.melledor.spo.hunting.databinding.ExpandableSettingsBinding expandableSettings10;

    @NonNull
    public final de.melledor.spo.hunting.databinding.ExpandableSettingsBinding expandableSettings11;

    @NonNull
    public final de.melledor.spo.hunting.databinding.ExpandableSettingsBinding expandableSettings12;

    @NonNull
    public final de.melledor.spo.hunting.databinding.ExpandableSettingsBinding expandableSettings13;

    @NonNull
    public final de.melledor.spo.hunting.databinding.ExpandableSettingsBinding expandableSettings14;

    @NonNull
    public final de.melledor.spo.hunting.databinding.ExpandableSettingsBinding expandableSettings2;

    @NonNull
    public final de.melledor.spo.hunting.databinding.ExpandableSettingsBinding expandableSettings3;

    @NonNull
    public final de.melledor.spo.hunting.databinding.ExpandableSettingsBinding expandableSettings4;

    @NonNull
    public final de.melledor.spo.hunting.databinding.ExpandableSettingsBinding expandableSettings5;

    @NonNull
    public final de.melledor.spo.hunting.databinding.ExpandableSettingsBinding expandableSettings6;

    @NonNull
    public final de.melledor.spo.hunting.databinding.ExpandableSettingsBinding expandableSettings7;

    @NonNull
    public final de.melledor.spo.hunting.databinding.ExpandableSettingsBinding expandableSettings8;

    @NonNull
    public final de.melledor.spo.hunting.databinding.ExpandableSettingsBinding expandableSettings9;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ScrollView scrollView;

    @Bindable
    public CPSingapurProductSettingsOverviewHandler mHandler;

    /**
     * Each argument is stored unchanged. The order is imageView, settings 1 through 14, then
     * scrollView. Callers must keep exactly that order, because all fourteen settings share one
     * type and a swap would still compile.
     */
    public FragmentConnectedProductsSingapurProductSettingsBinding(Object _bindingComponent,
            View _root, ImageView imageView,
            ExpandableSettingsBinding expandableSettings1,
            ExpandableSettingsBinding expandableSettings2,
            ExpandableSettingsBinding expandableSettings3,
            ExpandableSettingsBinding expandableSettings4,
            ExpandableSettingsBinding expandableSettings5,
            ExpandableSettingsBinding expandableSettings6,
            ExpandableSettingsBinding expandableSettings7,
            ExpandableSettingsBinding expandableSettings8,
            ExpandableSettingsBinding expandableSettings9,
            ExpandableSettingsBinding expandableSettings10,
            ExpandableSettingsBinding expandableSettings11,
            ExpandableSettingsBinding expandableSettings12,
            ExpandableSettingsBinding expandableSettings13,
            ExpandableSettingsBinding expandableSettings14, ScrollView scrollView) {
        // The third argument is the local observable field count, so a subclass can register
        // observables in slots 0 through 13 with updateRegistration.
        super(_bindingComponent, _root, 14);
        this.imageView = imageView;
        this.expandableSettings1 = expandableSettings1;
        this.expandableSettings2 = expandableSettings2;
        this.expandableSettings3 = expandableSettings3;
        this.expandableSettings4 = expandableSettings4;
        this.expandableSettings5 = expandableSettings5;
        this.expandableSettings6 = expandableSettings6;
        this.expandableSettings7 = expandableSettings7;
        this.expandableSettings8 = expandableSettings8;
        this.expandableSettings9 = expandableSettings9;
        this.expandableSettings10 = expandableSettings10;
        this.expandableSettings11 = expandableSettings11;
        this.expandableSettings12 = expandableSettings12;
        this.expandableSettings13 = expandableSettings13;
        this.expandableSettings14 = expandableSettings14;
        this.scrollView = scrollView;
    }

    /**
     * Abstract, so each concrete binding decides how a new handler is stored and rebound. If an
     * implementation does not assign mHandler, getHandler keeps returning null.
     */
    public abstract void setHandler(@Nullable CPSingapurProductSettingsOverviewHandler handler);

    public CPSingapurProductSettingsOverviewHandler getHandler() {
      return mHandler;
    }
}
