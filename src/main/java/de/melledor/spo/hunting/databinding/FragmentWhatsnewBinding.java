/*
 * Declares the typed handle for a layout holding a ViewPager and an ObservableListDotsIndicator,
 * bound to one WhatsNewViewModel. A subclass implements setViewModel, and getViewModel returns the
 * stored model.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;
import de.melledor.spo.hunting.whatsnew.viewModels.WhatsNewViewModel;

public abstract class FragmentWhatsnewBinding extends ViewDataBinding {
    @NonNull
    public final ObservableListDotsIndicator indicator;
    @NonNull
    public final ViewPager pager;
    /**
     * The subclass's setViewModel writes this field. Every binding pass reads it afresh, and null
     * is allowed.
     */
    @Bindable
    public WhatsNewViewModel mViewModel;

    public FragmentWhatsnewBinding(Object _bindingComponent, View _root
        , ObservableListDotsIndicator indicator
        , ViewPager pager
    ) {
        // The 2 reserves two observed-field slots in ViewDataBinding. The implementation uses them
        // for the models list (slot 0) and the current-page counter (slot 1).
        super(_bindingComponent, _root, 2);
        this.indicator = indicator;
        this.pager = pager;
    }

    public abstract void setViewModel(@Nullable WhatsNewViewModel viewModel);

    public WhatsNewViewModel getViewModel() {
      return mViewModel;
    }
}
