/*
 * Keeps a groups screen's views in step with a BallisticGroupsViewModel and sends clicks to a
 * BallisticGroupsFragmentHandler. Setters and observable-field callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed. The group count drives FAB display, the
 * dots count, layout visibility and a background colour; the entry count drives the list, image
 * and placeholder; the list state drives swiping, the dots and the button. Pager page changes flow
 * back into the view model's group index, and the three click listeners dispatch by id through
 * onCallbackClick to handler methods.
 */
package de.melledor.spo.hunting.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.ballistic.fragments.handlers.BallisticGroupsFragmentHandler;
import de.melledor.spo.hunting.ballistic.fragments.tabs.FragmentCallback;
import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel;
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticGroupsViewModel;
import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewPagerBindableAdapterKt;
import de.melledor.spo.hunting.shared.models.global.ListState;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;
import de.melledor.spo.hunting.shared.views.InterceptableSwipeRefreshLayout;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPager;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPagerKt;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

import java.util.List;

import kotlin.Unit;

public class FragmentBallisticGroupsBindingSw600dpImpl extends FragmentBallisticGroupsBinding implements OnClickListener.Listener {

    /**
     * Maps view ids to binding slots 11 to 15, which mapBindings fills; the constructor keeps only
     * slots 0 to 10, so the views in slots 11 to 15 are looked up but not held in any field here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131427713, 11);
        sViewsWithIds.put(2131428640, 12);
        sViewsWithIds.put(2131427980, 13);
        sViewsWithIds.put(2131427524, 14);
        sViewsWithIds.put(2131427979, 15);
    }
    // Inverse Binding Event Handlers
    public final InverseBindingListener pagerPositionListener = new InverseBindingListener() {
        // Runs when the pager's page changes and copies the pager's current page into the view
        // model's current group index. It does nothing when either the view model or that index
        // field is null. Once the index is registered as slot 3, setting it marks bit 0x8, so the
        // next rebind reapplies the same page; for example, swiping to page 2 stores 2, and
        // setCurrentItem(2) then reaches a pager already on page 2.
        @Override
        public final void onChange() {
            // Inverse of viewModel.selectedGroupIndex
            //         is viewModel.selectedGroupIndex.set(viewPager.currentPage)

            int viewPagerCurrentPage = ViewPagerBindableAdapterKt.getCurrentPage(viewPager);
            // localize variables for thread safety
            // viewModel
            BallisticGroupsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.selectedGroupIndex
                ObservableInt viewModelSelectedGroupIndex = viewModel.getCurrentGroupIndex();

                if (viewModelSelectedGroupIndex != null) {
                    viewModelSelectedGroupIndex.set(viewPagerCurrentPage);
                }
            }
        }
    };
    /**
     * Bits of inputs awaiting a rebind: 0x1 group entries, 0x2 list state, 0x4 groups, 0x8
     * selected index, 0x10 view model, 0x20 handler, 0x40 full bind. It starts with all bits set,
     * and the constructor's invalidateAll replaces that with 0x40. Every read and write happens
     * while holding the lock on this.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout contentLayout3;
    // listeners
    @Nullable
    public final OnClickListener mCallback5;
    @Nullable
    public final OnClickListener mCallback6;
    @Nullable
    public final OnClickListener mCallback4;

    /**
     * mapBindings walks the root view into 16 slots, using sViewsWithIds for the views it finds by
     * id, and hands the array to the private constructor.
     */
    public FragmentBallisticGroupsBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentBallisticGroupsBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: the superclass gets fab, fabAdd, the recycler, pager, dots, scroll
        // view, content layout, button, image and refresh layout from slots 10, 9, 6, 3, 4, 2, 8,
        // 5, 7 and 0, while slot 1 becomes contentLayout3 here.
        super(bindingComponent, root
            , (IconScaleCenterFab) bindings[10]
            , (IconScaleCenterFab) bindings[9]
            , (RecyclerView) bindings[6]
            , (SwipeLockableViewPager) bindings[3]
            , (ObservableListDotsIndicator) bindings[4]
            , (NestedScrollView) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (Button) bindings[5]
            , (ImageView) bindings[7]
            , (InterceptableSwipeRefreshLayout) bindings[0]
            );
        // Each bound view's tag is reset to null; afterwards the root carries this binding as a
        // keyed tag.
        this.fab.setTag(null);
        this.fabAdd.setTag(null);
        this.recyclerView.setTag(null);
        this.viewPager.setTag(null);
        this.dotsIndicator.setTag(null);
        this.contentLayout3 = (ConstraintLayout) bindings[1];
        this.contentLayout3.setTag(null);
        this.nestedScrollView.setTag(null);
        this.contentLayout.setTag(null);
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.refreshLayout.setTag(null);
        // root tag
        root.setTag(2131427809, this);
        // listeners
        mCallback5 = new OnClickListener(this, 3);
        // Each listener carries the id that onCallbackClick switches on: 3 is used for fab and
        // opens the group entries, 1 for the button and opens the edit dialog, 2 for fabAdd and
        // opens the create dialog.
        mCallback6 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        // Schedules the first full bind; the click and pager listeners are attached only on a pass
        // with bit 0x40 set, which this call ensures.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed, because 0x40 alone reaches every section of
                // executeBindings: each mask tested there includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Variable id 101 goes to setViewModel and 42 to setHandler. Any other id is ignored, and
     * false tells the caller it was not consumed. A value of the wrong type fails with
     * ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((BallisticGroupsViewModel) variable);
        }
        else if (42 == variableId) {
            setHandler((BallisticGroupsFragmentHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable BallisticGroupsViewModel ViewModel) {
        // The view model reference is stored before the bit is set. Bit 0x10 is in every
        // view-model mask, so the next pass re-reads all of its fields and re-registers them
        // through updateRegistration, which also drops the old model's registrations.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }
    @Override
    public final void setHandler(@Nullable BallisticGroupsFragmentHandler Handler) {
        // Only the refresh-command section (mask 0x70) depends on the handler at bind time; the
        // click callbacks read mHandler when each click happens.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots in executeBindings: 0 group entries,
        // 1 list state, 2 groups, 3 selected index. A true result signals that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroupEntries(fieldId);
            case 1 :
                return onChangeViewModelListState(fieldId);
            case 2 :
                return onChangeViewModelGroups(fieldId);
            case 3 :
                return onChangeViewModelSelectedGroupIndex(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroupEntries(int fieldId) {
        // Only fieldId 0, the whole-object change notification, sets the bit; a change reported
        // for a specific property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelListState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the FAB display, the dots count, two layout visibilities and the refresh
     * background colour.
     */
    public final boolean onChangeViewModelGroups(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reapplies the pager page and the selected dot.
     */
    public final boolean onChangeViewModelSelectedGroupIndex(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        BallisticGroupsViewModel viewModel = mViewModel;
        // handler
        BallisticGroupsFragmentHandler handler = mHandler;
        // viewModel.groupEntries.size() > 0 ? View.GONE : View.VISIBLE
        int viewModelGroupEntriesSize0ViewGONEViewVISIBLE = 0;
        // viewModel.groupEntries.size() > 0 ? View.VISIBLE : View.INVISIBLE
        int viewModelGroupEntriesSize0ViewVISIBLEViewINVISIBLE = 0;
        // viewModel.groupEntries.size() > 0 ? View.VISIBLE : View.GONE
        int viewModelGroupEntriesSize0ViewVISIBLEViewGONE = 0;
        // viewModel.listState.get() != ListState.Normal
        boolean viewModelListStateNotNormal = false;
        // viewModel.listState.get() == ListState.Normal
        boolean viewModelListStateNormal = false;
        // viewModel.listState.get() == ListState.Normal ? View.VISIBLE : View.GONE
        int viewModelListStateNormalViewVISIBLEViewGONE = 0;
        // viewModel.groups.size()
        int viewModelGroupsSize = 0;
        // viewModel.groups.size() > 0
        boolean viewModelGroupsSize0 = false;
        // viewModel.groups.size() == 0
        boolean viewModelGroupsSizeEquals0 = false;
        // background color of the swipe refresh layout, depending on viewModel.groups.size() > 0
        int viewModelGroupsSize0BackgroundColor = 0;
        // viewModel.groups.size() > 0 ? View.VISIBLE : View.GONE
        int viewModelGroupsSize0ViewVISIBLEViewGONE = 0;
        // viewModel.groups.size() > 0 ? View.GONE : View.VISIBLE
        int viewModelGroupsSize0ViewGONEViewVISIBLE = 0;
        // viewModel.selectedGroupIndex.get()
        int viewModelSelectedGroupIndexGet = 0;
        // viewModel.loadGroupsCommand
        RxCommand<Unit, List<BallisticGroupModel>> viewModelLoadGroupsCommand = null;
        // handler.getTab()
        FragmentCallback handlerTab = null;

        // Nothing is read from the view model or its fields unless at least one of bits 0x1 to
        // 0x40 is set; otherwise every local keeps its default.
        if ((dirtyFlags & 0x7fL) != 0) {


            // A missing view model or a null list counts as size 0.
            if ((dirtyFlags & 0x51L) != 0) {
                        // viewModel.groupEntries
                        ObservableArrayList<IBallisticProfileModel> viewModelGroupEntries = null;
                        if (viewModel != null) {
                            viewModelGroupEntries = viewModel.getGroupEntries();
                        }
                        // Registering slot 0 makes later changes to this list reach onFieldChange;
                        // passing null drops the previous registration.
                        updateRegistration(0, viewModelGroupEntries);


                        // read viewModel.groupEntries.size() > 0
                        boolean viewModelGroupEntriesSize0 = (viewModelGroupEntries != null ? viewModelGroupEntries.size() : 0) > 0;
                    if((dirtyFlags & 0x51L) != 0) {
                        if(viewModelGroupEntriesSize0) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                    }
                        // read viewModel.groupEntries.size() > 0 ? View.GONE : View.VISIBLE
                        viewModelGroupEntriesSize0ViewGONEViewVISIBLE = ((viewModelGroupEntriesSize0) ? (View.GONE) : (View.VISIBLE));
                        // read viewModel.groupEntries.size() > 0 ? View.VISIBLE : View.GONE
                        viewModelGroupEntriesSize0ViewVISIBLEViewGONE = ((viewModelGroupEntriesSize0) ? (View.VISIBLE) : (View.GONE));
                        // read viewModel.groupEntries.size() > 0 ? View.VISIBLE : View.INVISIBLE
                        viewModelGroupEntriesSize0ViewVISIBLEViewINVISIBLE = ((viewModelGroupEntriesSize0) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // A null view model or a null state value counts as not Normal, so swiping and the
            // dots turn off.
            if ((dirtyFlags & 0x52L) != 0) {

                        // viewModel.listState
                        ObservableField<ListState> viewModelListState_Raw = null;
                        if (viewModel != null) {
                            viewModelListState_Raw = viewModel.listState;
                        }
                        updateRegistration(1, viewModelListState_Raw);

                        // viewModel.listState.get()
                        ListState viewModelListState = null;
                        if (viewModelListState_Raw != null) {
                            viewModelListState = viewModelListState_Raw.get();
                        }


                        // read viewModel.listState.get() != ListState.Normal
                        viewModelListStateNotNormal = (viewModelListState) != (ListState.Normal);
                        // read viewModel.listState.get() == ListState.Normal
                        viewModelListStateNormal = (viewModelListState) == (ListState.Normal);
                    if((dirtyFlags & 0x52L) != 0) {
                        if(viewModelListStateNormal) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                        // read viewModel.listState.get() == ListState.Normal ? View.VISIBLE : View.GONE
                        viewModelListStateNormalViewVISIBLEViewGONE = ((viewModelListStateNormal) ? (View.VISIBLE) : (View.GONE));
            }
            // Example: 3 groups give size 3, fab shown, fabAdd hidden, the scroll view visible,
            // contentLayout3 gone and the first of the two colour resources; 0 groups give the
            // reverse and the second colour.
            if ((dirtyFlags & 0x54L) != 0) {

                        // viewModel.groups
                        ObservableArrayList<BallisticGroupModel> viewModelGroups = null;
                        if (viewModel != null) {
                            viewModelGroups = viewModel.getGroups();
                        }
                        updateRegistration(2, viewModelGroups);


                        // read viewModel.groups.size()
                        viewModelGroupsSize = viewModelGroups != null ? viewModelGroups.size() : 0;


                        // read viewModel.groups.size() > 0
                        viewModelGroupsSize0 = (viewModelGroupsSize) > (0);
                        // read viewModel.groups.size() == 0
                        viewModelGroupsSizeEquals0 = (viewModelGroupsSize) == (0);
                    if((dirtyFlags & 0x54L) != 0) {
                        if(viewModelGroupsSize0) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x80000L;
                        }
                    }


                        // read the background color for viewModel.groups.size() > 0
                        viewModelGroupsSize0BackgroundColor = ViewDataBinding.getColorFromResource(refreshLayout, (viewModelGroupsSize0) ? (2131099689) : (2131100847));
                        // read viewModel.groups.size() > 0 ? View.VISIBLE : View.GONE
                        viewModelGroupsSize0ViewVISIBLEViewGONE = ((viewModelGroupsSize0) ? (View.VISIBLE) : (View.GONE));
                        // read viewModel.groups.size() > 0 ? View.GONE : View.VISIBLE
                        viewModelGroupsSize0ViewGONEViewVISIBLE = ((viewModelGroupsSize0) ? (View.GONE) : (View.VISIBLE));
            }
            // Without a view model the command stays null and is still handed to the refresh
            // layout below.
            if ((dirtyFlags & 0x70L) != 0 && viewModel != null) {

                        // read viewModel.loadGroupsCommand
                        viewModelLoadGroupsCommand = viewModel.getLoadGroupsCommand();
            }
            // Without a view model or index field the page stays 0, so the pager and dots go back
            // to the first page.
            if ((dirtyFlags & 0x58L) != 0) {

                        // viewModel.selectedGroupIndex
                        ObservableInt viewModelSelectedGroupIndex = null;
                        if (viewModel != null) {
                            viewModelSelectedGroupIndex = viewModel.getCurrentGroupIndex();
                        }
                        updateRegistration(3, viewModelSelectedGroupIndex);

                        if (viewModelSelectedGroupIndex != null) {
                            // read viewModel.selectedGroupIndex.get()
                            viewModelSelectedGroupIndexGet = viewModelSelectedGroupIndex.get();
                        }
            }
        }
        // The handler is read outside the outer test, but its mask 0x70 lies within 0x7f, so it
        // still runs only when an input changed.
        if ((dirtyFlags & 0x70L) != 0 && handler != null) {

                        // read handler.getTab()
                        handlerTab = handler.getTab();
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a full bind; later partial rebinds leave them in
            // place.
            this.fab.setOnClickListener(mCallback5);
            this.fabAdd.setOnClickListener(mCallback4);
            // This is the hook that lets page changes flow back into the view model through
            // pagerPositionListener.
            ViewPagerBindableAdapterKt.setPageChangeListener(this.viewPager, pagerPositionListener);
            this.button.setOnClickListener(mCallback6);
        }
        // The dots indicator gets its page count here, while its visibility comes from the
        // list-state section.
        if ((dirtyFlags & 0x54L) != 0) {

            BindableAdapter.bindFabShown(this.fab, viewModelGroupsSize0);
            BindableAdapter.bindFabShown(this.fabAdd, viewModelGroupsSizeEquals0);
            this.dotsIndicator.setCount(viewModelGroupsSize);
            this.contentLayout3.setVisibility(viewModelGroupsSize0ViewGONEViewVISIBLE);
            this.nestedScrollView.setVisibility(viewModelGroupsSize0ViewVISIBLEViewGONE);
            // A new ColorDrawable is created on every groups rebind.
            this.refreshLayout.setBackground(new ColorDrawable(viewModelGroupsSize0BackgroundColor));
        }
        // Example: 2 entries make the recycler and image visible and hide contentLayout; 0 entries
        // make the recycler INVISIBLE, so it keeps its space, hide the image and show
        // contentLayout.
        if ((dirtyFlags & 0x51L) != 0) {

            this.recyclerView.setVisibility(viewModelGroupEntriesSize0ViewVISIBLEViewINVISIBLE);
            this.contentLayout.setVisibility(viewModelGroupEntriesSize0ViewGONEViewVISIBLE);
            this.imageView.setVisibility(viewModelGroupEntriesSize0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // The index goes to the pager as the view model holds it, with no check against the
            // group count.
            this.viewPager.setCurrentItem(viewModelSelectedGroupIndexGet);
            this.dotsIndicator.setSelected(viewModelSelectedGroupIndexGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // Swiping and the dots follow ListState.Normal. The button shows in any other state,
            // including null, as in the phone layout.
            SwipeLockableViewPagerKt.bindSwipeEnabled(this.viewPager, viewModelListStateNormal);
            this.dotsIndicator.setVisibility(viewModelListStateNormalViewVISIBLEViewGONE);
            BindableAdapter.bindGoneUnless(this.button, viewModelListStateNotNormal);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Reapplied whenever the view model or handler changes, with the command and the
            // handler's tab, either of which may be null.
            SwipeRefreshBindingAdapterKt.bindRxRefreshCommand(this.refreshLayout, viewModelLoadGroupsCommand, handlerTab);
        }
    }

    @Override
    public final void onCallbackClick(int callbackArg_0) {
        // mHandler is read once per click; a null handler makes the click do nothing, and an id
        // outside 1 to 3 is ignored.
        switch(callbackArg_0) {
            case 3: {
                // localize variables for thread safety
                // handler
                BallisticGroupsFragmentHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.navigateToGroupEntries();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // handler
                BallisticGroupsFragmentHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openEditGroupDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                BallisticGroupsFragmentHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openCreateGroupDialog();
                }
                break;
            }
        }
    }
}
