/*
 * Abstract base of the diary tabs screen binding. It holds final references to the content layout,
 * floating action button, logo, tab layout and view pager from the inflated layout, plus the
 * bindable handler and view model. Subclasses implement the setters so that storing a new value
 * also marks it dirty and schedules a rebind; the getters only return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.diary.fragments.handlers.DiaryTabsFragmentHandler;
import de.melledor.spo.hunting.diary.viewmodels.DiaryTabsViewModel;
import de.melledor.spo.hunting.shared.views.CustomScrollableTabLayout;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPager;

public abstract class FragmentDiaryTabsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final IconScaleCenterFab fab;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final CustomScrollableTabLayout tabLayout;

    @NonNull
    public final SwipeLockableViewPager viewPager;

    /**
     * Written by the subclass setter and null until one is set, which the implementation's null
     * checks allow for.
     */
    @Bindable
    public DiaryTabsFragmentHandler mHandler;

    @Bindable
    public DiaryTabsViewModel mViewModel;

    public FragmentDiaryTabsBinding(Object obj, View view, LinearLayout linearLayout, IconScaleCenterFab iconScaleCenterFab,
            ImageView imageView, CustomScrollableTabLayout customScrollableTabLayout, SwipeLockableViewPager swipeLockableViewPager) {
        // The last argument reserves four observable registration slots, which the implementation
        // fills as slots 0 to 3.
        super(obj, view, 4);
        this.contentLayout = linearLayout;
        this.fab = iconScaleCenterFab;
        this.logoImage = imageView;
        this.tabLayout = customScrollableTabLayout;
        this.viewPager = swipeLockableViewPager;
    }

    public abstract void setHandler(@Nullable DiaryTabsFragmentHandler diaryTabsFragmentHandler);

    public abstract void setViewModel(@Nullable DiaryTabsViewModel diaryTabsViewModel);

    public DiaryTabsFragmentHandler getHandler() {
      return mHandler;
    }

    public DiaryTabsViewModel getViewModel() {
      return mViewModel;
    }
}
