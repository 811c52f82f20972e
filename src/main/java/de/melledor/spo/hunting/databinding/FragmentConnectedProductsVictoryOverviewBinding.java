/*
 * Declares the binding surface for the victory overview fragment: typed references to its bound
 * views, the nested firmware widget binding, and three bindable variables (a
 * CPOverviewVictoryViewModel, a CPVictoryOverviewHandler and a Boolean enabled flag).
 * FragmentConnectedProductsVictoryOverviewBindingImpl implements the abstract setters; each one
 * records a dirty bit for its variable and schedules a rebind, while the getters here only return
 * the stored field. The constructor fills every view field once, and the fields are final, so
 * callers can keep those references for the life of the binding.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.victory.CPVictoryOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.CPOverviewVictoryViewModel;

/**
 * Subclasses supply executeBindings and the setters; this class only holds the view and variable
 * state they share.
 */
public abstract class FragmentConnectedProductsVictoryOverviewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final AppCompatButton tertiaryButton;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout listContainer;

    /**
     * Binding of the included firmware widget; it keeps its own pending state, and the subclass
     * drives it through its setters.
     */
    @NonNull
    public final WidgetConnectedProductsFirmwareBinding firmwareBinding;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RelativeLayout statusLayout;
    @NonNull
    public final TextView bottomText;


    /**
     * The subclass's executeBindings and click callbacks read these fields directly; assigning
     * them without the setters sets no dirty bit, so no view is updated.
     */
    @Bindable
    public CPOverviewVictoryViewModel mOverviewViewModel;
    @Bindable
    public CPVictoryOverviewHandler mOverviewHandler;

    @Bindable
    public Boolean mEnabledFlag;

    public FragmentConnectedProductsVictoryOverviewBinding(Object _bindingComponent, View _root, LinearLayout containerLayout, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatButton tertiaryButton, ImageView leftIcon, ImageView rightIcon, CoordinatorLayout coordinatorLayout,
                                                              FrameLayout frameContainer,
                                                              LinearLayout listContainer,
                                                              WidgetConnectedProductsFirmwareBinding firmwareBinding, TextView titleText, TextView subtitleText, RelativeLayout statusLayout, TextView bottomText) {
        // The 8 is the number of observer slots; the subclass registers view-model fields at slots
        // within 0 to 7.
        super(_bindingComponent, _root, 8);
        this.containerLayout = containerLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.coordinatorLayout = coordinatorLayout;
        this.frameContainer = frameContainer;
        this.listContainer = listContainer;
        this.firmwareBinding = firmwareBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusLayout = statusLayout;
        this.bottomText = bottomText;
    }

    /**
     * In the subclass each setter stores the value, sets its own dirty bit and requests a rebind;
     * null is accepted.
     */
    public abstract void setOverviewViewModel(@Nullable CPOverviewVictoryViewModel overviewViewModel);

    public abstract void setOverviewHandler(@Nullable CPVictoryOverviewHandler overviewHandler);

    public abstract void setEnabledFlag(@Nullable Boolean enabled);

    public CPOverviewVictoryViewModel getOverviewViewModel() {
      return mOverviewViewModel;
    }

    public CPVictoryOverviewHandler getOverviewHandler() {
      return mOverviewHandler;
    }

    public Boolean getEnabledFlag() {
      return mEnabledFlag;
    }

}
