/*
 * Declares the abstract binding for a settings layout. It holds a header image, fourteen
 * ExpandableSettingsBinding sections, a scroll view and a bindable overview handler. The
 * constructor stores the views it is given. A concrete subclass must implement setOverviewHandler,
 * and getOverviewHandler reads back the field.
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

public abstract class FragmentConnectedProductsDti4ProductSettingsBinding extends ViewDataBinding {
    @Bindable
    public CPSingapurProductSettingsOverviewHandler mOverviewHandler;
    @NonNull
    public final ImageView headerImage;
    /**
     * All fourteen sections share one child binding type and differ only by number, so code picks
     * a section by choosing its field.
     */
    @NonNull
    public final ExpandableSettingsBinding section1   ;
    @NonNull
    public final ExpandableSettingsBinding section2   ;
    @NonNull
    public final ExpandableSettingsBinding section3   ;
    @NonNull
    public final ExpandableSettingsBinding section4   ;
    @NonNull
    public final ExpandableSettingsBinding section5   ;
    @NonNull
    public final ExpandableSettingsBinding section6   ;
    @NonNull
    public final ExpandableSettingsBinding section7   ;
    @NonNull
    public final ExpandableSettingsBinding section8   ;
    @NonNull
    public final ExpandableSettingsBinding section9   ;
    @NonNull
    public final ExpandableSettingsBinding section10  ;
    @NonNull
    public final ExpandableSettingsBinding section11  ;
    @NonNull
    public final ExpandableSettingsBinding section12  ;
    @NonNull
    public final ExpandableSettingsBinding section13  ;
    @NonNull
    public final ExpandableSettingsBinding section14  ;
    @NonNull
    public final ScrollView scrollView;

    /**
     * Arguments arrive in the same order as the fields and are stored as given, with no checks.
     */
    public FragmentConnectedProductsDti4ProductSettingsBinding(Object _bindingComponent, View _root, ImageView headerImage
        , ExpandableSettingsBinding section1
        , ExpandableSettingsBinding section2
        , ExpandableSettingsBinding section3
        , ExpandableSettingsBinding section4
        , ExpandableSettingsBinding section5
        , ExpandableSettingsBinding section6
        , ExpandableSettingsBinding section7
        , ExpandableSettingsBinding section8
        , ExpandableSettingsBinding section9
        , ExpandableSettingsBinding section10
        , ExpandableSettingsBinding section11
        , ExpandableSettingsBinding section12
        , ExpandableSettingsBinding section13
        , ExpandableSettingsBinding section14
        , ScrollView scrollView) {
        // 14 is the number of local field ids the subclass can use for observable registrations.
        super(_bindingComponent, _root, 14);
        this.headerImage = headerImage;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.section5 = section5;
        this.section6 = section6;
        this.section7 = section7;
        this.section8 = section8;
        this.section9 = section9;
        this.section10 = section10;
        this.section11 = section11;
        this.section12 = section12;
        this.section13 = section13;
        this.section14 = section14;
        this.scrollView = scrollView;
    }
    /**
     * Abstract, so each concrete binding supplies its own logic for setting the handler.
     */
    public abstract void setOverviewHandler(@Nullable CPSingapurProductSettingsOverviewHandler overviewHandler);

    public CPSingapurProductSettingsOverviewHandler getOverviewHandler() {
      return mOverviewHandler;
    }

}
