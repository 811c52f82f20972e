/*
 * Declares the tutorial screen binding: the dots indicator and ViewPager views plus a bindable
 * TutorialViewModel, with setViewModel left to the subclass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;
import de.melledor.spo.hunting.tutorial.viewModels.TutorialViewModel;

public abstract class FragmentTutorialBinding extends ViewDataBinding {
    @NonNull
    public final ObservableListDotsIndicator indicator;
    @NonNull
    public final ViewPager pager;

    @Bindable
    public TutorialViewModel mViewModel;

    public FragmentTutorialBinding(Object bindingComponent, View root
        , ObservableListDotsIndicator indicator
        , ViewPager pager
        ) {
        // 2 is the number of observable slots the subclass registers: the item list and the
        // current page.
        super(bindingComponent, root, 2);
        this.indicator = indicator;
        this.pager = pager;
    }

    public abstract void setViewModel(@Nullable TutorialViewModel viewModel);

    public TutorialViewModel getViewModel() {
      return mViewModel;
    }
}
