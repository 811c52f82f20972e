/*
 * Binds a forecast tabs layout to a ForecastViewModel. Observable fields on the view model set
 * bits in mDirtyFlags, and executeBindings later reads and clears those bits, updating only the
 * views whose inputs changed. The item state and the select-location command's executing flag
 * decide which of two state layouts is requested, the selected tab decides which tab content is
 * requested, and the selected index drives both the dots indicator and the pager. Paging works
 * both ways: pageListener copies the pager's current page back into the view model's
 * selectedIndex. An included progress bar binding is kept in mboundView11 and rebound at the end
 * of every executeBindings pass.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.melledor.spo.hunting.command.deferred.Command;
import de.melledor.spo.hunting.forecast.viewmodels.ForecastViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.DotsIndicatorBindingAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.ViewPagerBindableAdapterKt;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

public class FragmentForecastTabsBindingImpl extends FragmentForecastTabsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits. executeBindings reads and clears them under the instance lock, and
     * writers OR bits in under the same lock, so a change that arrives during a pass is kept for
     * the next pass.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final WidgetProgressBarBinding mboundView11;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final RelativeLayout mboundView7;
    /**
     * Inverse listener that the pager calls when its page changes. It is installed only on a full
     * rebind, when bit 0x40 is set.
     */
    public final InverseBindingListener pageListener;

    static {
        // Declares 17 binding slots with one include: the view in slot 1 hosts the included
        // progress bar layout, whose binding goes into slot 8. The views found by id go into slots
        // 9 to 16.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"widget_progress_bar"}, new int[]{8}, new int[]{2131624661});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131429425, 9);
        sViewsWithIds.put(2131428184, 10);
        sViewsWithIds.put(2131429008, 11);
        sViewsWithIds.put(2131428173, 12);
        sViewsWithIds.put(2131428713, 13);
        sViewsWithIds.put(2131428183, 14);
        sViewsWithIds.put(2131427466, 15);
        sViewsWithIds.put(2131428111, 16);
    }

    public FragmentForecastTabsBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 17, sIncludes, sViewsWithIds));
    }

    private FragmentForecastTabsBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (RelativeLayout) bindings[15], (LinearLayout) bindings[4], (IconScaleCenterFab) bindings[16], (FrameLayout) bindings[12], (AppBarLayout) bindings[14], (ObservableListDotsIndicator) bindings[6], (ViewPager) bindings[5], (FrameLayout) bindings[13], (TabLayout) bindings[9]);
        // Copies the pager's current page into viewModel.selectedIndex; if there is no view model
        // or no selectedIndex field, the change is dropped. When the stored value changes,
        // onPageIndexChanged sets bit 0x8, so the next pass moves the dots indicator to the page
        // just swiped to and sets the pager to the page it already shows.
        this.pageListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                int currentPage = ViewPagerBindableAdapterKt.getCurrentPage(FragmentForecastTabsBindingImpl.this.pager);
                ForecastViewModel viewModel = FragmentForecastTabsBindingImpl.this.mViewModel;
                boolean bindable2 = viewModel != null;
                if (bindable2) {
                    ObservableInt rightVal = viewModel.selectedIndex;
                    boolean bindable = rightVal != null;
                    if (bindable) {
                        rightVal.set(currentPage);
                    }
                }
            }
        };
        // invalidateAll at the end of the constructor overwrites this -1, leaving only the
        // full-rebind bit 0x40.
        this.mDirtyFlags = -1L;
        // Clears the tags on bound views once mapBindings has used them to locate the views.
        this.contentLayout.setTag(null);
        this.dotsIndicator.setTag(null);
        this.pager.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        // Slot 8 holds the included progress bar binding declared in sIncludes. It is linked to
        // this binding as its container only when the include produced one.
        WidgetProgressBarBinding progressBarBinding = (WidgetProgressBarBinding) bindings[8];
        this.mboundView11 = progressBarBinding;
        if (progressBarBinding != null) {
            setContainedBinding(progressBarBinding);
        }
        LinearLayout stateOneLayout = (LinearLayout) bindings[2];
        this.mboundView0 = stateOneLayout;
        stateOneLayout.setTag(null);
        TextView secondTabText = (TextView) bindings[3];
        this.mboundView4 = secondTabText;
        secondTabText.setTag(null);
        RelativeLayout stateZeroLayout = (RelativeLayout) bindings[7];
        this.mboundView7 = stateZeroLayout;
        stateZeroLayout.setTag(null);
        // Stores this binding on the root view under a fixed key, so the binding can be looked up
        // from the view.
        view.setTag(2131427809, this);
        invalidateAll();
    }

    // Dirty flag bits: 0x1 state, 0x2 selected tab, 0x4 loading, 0x8 page index,
    // 0x10 locations, 0x20 view model, 0x40 initial bind.
    @Override
    public final void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock. A bit set after this point
        // starts another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ForecastViewModel viewModel = this.mViewModel;
        boolean isLoading;
        int state;
        boolean notLoading;
        boolean stateIsZero;
        boolean firstTabSelected;
        boolean secondTabSelected;
        int pageIndex;
        ObservableArrayList locations;
        // 0x7f covers every input bit. Each block below also runs on 0x20 (new view model) and
        // 0x40 (full rebind), because masks 0x65, 0x62, 0x68 and 0x70 all contain both bits.
        if ((dirtyFlags & 0x7fL) != 0L) {
            long stateFlags = dirtyFlags & 0x65L;
            if (stateFlags != 0L) {
                Command selectLocationCommand;
                ObservableField stateField;
                if (viewModel != null) {
                    selectLocationCommand = viewModel.selectLocationCommand;
                    stateField = viewModel.hasItems;
                } else {
                    selectLocationCommand = null;
                    stateField = null;
                }
                // Re-registers local field 0 on the current hasItems field. Passing null drops the
                // old registration, so after the view model is swapped, the old one no longer
                // triggers updates.
                updateRegistration(0, stateField);
                ObservableBoolean executing;
                if (selectLocationCommand != null) {
                    executing = selectLocationCommand.isExecuting;
                } else {
                    executing = null;
                }
                // isLoading comes from the command's isExecuting, observed as local field 2. With
                // no view model or no command, isLoading stays false.
                updateRegistration(2, executing);
                Integer boxedState = stateField != null ? (Integer) stateField.get() : null;
                if (executing != null) {
                    isLoading = executing.get();
                } else {
                    isLoading = false;
                }
                // hasItems is read as an Integer state code, and safeUnbox turns null into 0, so a
                // missing field counts as state 0.
                state = ViewDataBinding.safeUnbox(boxedState);
                notLoading = !isLoading;
                stateIsZero = state == 0;
                // Bits 0x200/0x400 (loading or not) and 0x80/0x100 (state zero or not) exist only
                // in this local copy. They let showStateOne test 0x400 below and are never written
                // back to mDirtyFlags.
                if (stateFlags != 0L) {
                    if (notLoading) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x65L) != 0L) {
                    dirtyFlags |= stateIsZero ? 0x100L : 0x80L;
                }
            } else {
                isLoading = false;
                state = 0;
                notLoading = false;
                stateIsZero = false;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                ObservableField selectedTab;
                if (viewModel != null) {
                    selectedTab = viewModel.selectedTab;
                } else {
                    selectedTab = null;
                }
                updateRegistration(1, selectedTab);
                // A null selectedTab unboxes to 0 and counts as the first tab. Any value other
                // than 0 or 1 makes both flags false.
                int selectedTabIndex = ViewDataBinding.safeUnbox(selectedTab != null ? (Integer) selectedTab.get() : null);
                firstTabSelected = selectedTabIndex == 0;
                secondTabSelected = selectedTabIndex == 1;
            } else {
                secondTabSelected = false;
                firstTabSelected = false;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                ObservableInt selectedIndex;
                if (viewModel != null) {
                    selectedIndex = viewModel.selectedIndex;
                } else {
                    selectedIndex = null;
                }
                // Local field 3. With no view model or no field, pageIndex falls back to 0.
                updateRegistration(3, selectedIndex);
                if (selectedIndex != null) {
                    pageIndex = selectedIndex.get();
                } else {
                    pageIndex = 0;
                }
            } else {
                pageIndex = 0;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                if (viewModel != null) {
                    locations = viewModel.locations;
                } else {
                    locations = null;
                }
                // Local field 4. Changes to the list's contents arrive through onItemsChanged and
                // set bit 0x10.
                updateRegistration(4, locations);
            } else {
                locations = null;
            }
        } else {
            locations = null;
            isLoading = false;
            state = 0;
            secondTabSelected = false;
            firstTabSelected = false;
            pageIndex = 0;
            notLoading = false;
            stateIsZero = false;
        }
        long stateFlags = dirtyFlags & 0x65L;
        // showStateZero is true only when the state code is 0 and the command is not executing.
        boolean showStateZero = stateFlags != 0L && stateIsZero ? notLoading : false;
        // showStateOne is true only when the command is not executing, 0x400 was set above and the
        // state is 1. Examples: state 1 while idle gives true; state 1 while executing gives
        // false; state 0 or 2 gives false. While loading, both state flags are false.
        boolean showStateOne = stateFlags != 0L && notLoading ? (0x400L & dirtyFlags) == 0L || state != 1 ? false : true : false;
        if ((0x62L & dirtyFlags) != 0L) {
            // bindGoneUnless gets true for contentLayout only on tab 0, and true for mboundView4
            // only on tab 1.
            BindableAdapter.bindGoneUnless(this.contentLayout, firstTabSelected);
            BindableAdapter.bindGoneUnless(this.mboundView4, secondTabSelected);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            DotsIndicatorBindingAdapter.bindDotsIndicator(this.dotsIndicator, locations);
        }
        if ((0x68L & dirtyFlags) != 0L) {
            // Both the dots indicator and the pager follow selectedIndex. Swipes on the pager come
            // back through pageListener.
            this.dotsIndicator.setSelected(pageIndex);
            this.pager.setCurrentItem(pageIndex);
        }
        if ((0x40L & dirtyFlags) != 0L) {
            // Runs only when bit 0x40 is set, which means after invalidateAll, not on every page
            // change.
            ViewPagerBindableAdapterKt.setPageChangeListener(this.pager, this.pageListener);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            // Passes isLoading to the included binding whenever the executing flag, the view model
            // or the full-rebind bit changed.
            this.mboundView11.setFailed(isLoading);
        }
        if (stateFlags != 0L) {
            BindableAdapter.bindGoneUnless(this.mboundView0, showStateOne);
            BindableAdapter.bindGoneUnless(this.mboundView7, showStateZero);
        }
        // Runs the included binding's pending updates in the same pass.
        executeBindingsOn(this.mboundView11);
    }

    /**
     * Returns true while this binding or the included progress bar binding still has changes
     * pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only bit 0x40. Because every section mask contains it, the next pass recomputes all
     * views and reinstalls pageListener. The included binding is invalidated as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Maps the local field id passed to updateRegistration to a dirty bit: 0 hasItems sets 0x1, 1
     * selectedTab sets 0x2, 2 isExecuting sets 0x4, 3 selectedIndex sets 0x8, 4 locations sets
     * 0x10. Only field id 0 counts. Other field ids and unknown local ids return false and
     * schedule nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        return onItemsChanged(fieldId);
                    }
                    return onPageIndexChanged(fieldId);
                }
                return onLoadingChanged(fieldId);
            }
            return onStatusChanged(fieldId);
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Accepts only variable id 101, cast to ForecastViewModel; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (101 == variableId) {
            setViewModel((ForecastViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x20, which every section mask includes. All views then re-read from the new model,
     * or fall back to defaults for null, and the observable registrations move to the new model's
     * fields.
     */
    @Override
    public final void setViewModel(@Nullable ForecastViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * Handles isExecuting (local field 2). Sets bit 0x4 for field id 0 only.
     */
    public final boolean onLoadingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles selectedIndex (local field 3). Bit 0x8 makes the next pass reset the pager and the
     * dots.
     */
    public final boolean onPageIndexChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles the locations list (local field 4). Bit 0x10 rebinds the dots indicator.
     */
    public final boolean onItemsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles selectedTab (local field 1). Bit 0x2 recomputes which tab view is requested.
     */
    public final boolean onStatusChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
}
