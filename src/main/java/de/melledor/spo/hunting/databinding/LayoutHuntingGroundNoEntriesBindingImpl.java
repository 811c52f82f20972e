/*
 * Binds a no-entries screen made of a root ScrollView, a container LinearLayout whose top margin
 * switches between two dimension resources, a floating action button wired to a tabs handler, and
 * three included info items filled with fixed icons and strings. Each setter stores a value, sets
 * a bit in mDirtyFlags and calls requestRebind. executeBindings later copies and clears the bits
 * under the object lock, then updates only the views whose mask matches. The included item
 * bindings are invalidated, polled and executed together with this one, so the whole block
 * refreshes as a unit.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.selteria.presentation.interfaces.ISelteRiaTabsHandler;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

import de.melledor.spo.hunting.R;
import androidx.appcompat.content.res.AppCompatResources;

public class LayoutHuntingGroundNoEntriesBindingImpl extends LayoutHuntingGroundNoEntriesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 2 holds three copies of the same item layout, which mapBindings places into binding
        // slots 4, 5 and 6.
        sIncludes.setIncludes(2, new String[] {"part_no_entries_info_item", "part_no_entries_info_item", "part_no_entries_info_item"},
            new int[] {4, 5, 6},
            new int[] {2131624561, 2131624561, 2131624561});
        // These two views have an id but no expression; they take slots 7 and 8 of the 9-slot
        // bindings array and are not kept as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.subTitle, 8);
    }
    // views
    @NonNull
    public final ScrollView mboundView0;
    @Nullable
    public final PartNoEntriesInfoItemBinding mboundView4;
    @Nullable
    public final PartNoEntriesInfoItemBinding mboundView5;
    @Nullable
    public final PartNoEntriesInfoItemBinding mboundView6;
    // listeners
    public OnClickListenerImpl mHandlerOnTabClickedAndroidViewViewOnClickListener;
    // bit 0: handler, bit 1: fabVisible, bit 2: emptyVisible, bit 3: full rebind
    public long mDirtyFlags = -1L;

    public LayoutHuntingGroundNoEntriesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree once and returns 9 entries indexed by slot, holding
        // the views plus the included bindings at slots 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutHuntingGroundNoEntriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[1]
            , (IconScaleCenterFab) bindings[3]
            );
        // Each located view has its tag reset to null before any value is bound.
        this.container.setTag(null);
        this.fab.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        this.mboundView4 = (PartNoEntriesInfoItemBinding) bindings[4];
        // The included bindings are null-checked here and registered through setContainedBinding
        // as children of this binding.
        if (this.mboundView4 != null) {
            setContainedBinding(this.mboundView4);
        }
        this.mboundView5 = (PartNoEntriesInfoItemBinding) bindings[5];
        if (this.mboundView5 != null) {
            setContainedBinding(this.mboundView5);
        }
        this.mboundView6 = (PartNoEntriesInfoItemBinding) bindings[6];
        if (this.mboundView6 != null) {
            setContainedBinding(this.mboundView6);
        }
        // Stores this binding on the root view under a keyed tag, so it can be read back from the
        // view later.
        root.setTag(2131427809, this);
        // Schedules the first pass with the full-rebind bit, so the first executeBindings writes
        // the margin, click listener, visibility and every included item.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because every mask in executeBindings
                // includes 0x8, so a full rebind already covers all other bits.
                mDirtyFlags = 0x8L;
        }
        // The included items are invalidated too, so their own pending state is also marked for a
        // full pass.
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included item counts as pending work for this binding.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails with ClassCastException at the cast.
        if (42 == variableId) {
            setHandler((ISelteRiaTabsHandler) variable);
        }
        else if (45 == variableId) {
            setEmptyVisible((Boolean) variable);
        }
        else if (155 == variableId) {
            setFabVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(@Nullable ISelteRiaTabsHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // In executeBindings, bit 0x1 affects only the fab listener, through mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers that this property changed, and requestRebind
        // schedules the view update instead of applying it now.
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void setEmptyVisible(@Nullable Boolean EmptyVisible) {
        this.mFabVisible = EmptyVisible;
        synchronized(this) {
            // Bit 0x2 falls in mask 0xa, so the next pass recomputes only the container's top
            // margin.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public final void setFabVisible(@Nullable Boolean FabVisible) {
        this.mEmptyVisible = FabVisible;
        synchronized(this) {
            // Bit 0x4 falls in mask 0xc, so the next pass only re-applies bindGoneUnless to the
            // root ScrollView.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setter running at the same time either
        // lands in this pass or marks the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ISelteRiaTabsHandler handler = mHandler;
        Boolean fabVisible = mFabVisible;
        Boolean emptyVisible = mEmptyVisible;
        OnClickListenerImpl handlerOnTabClicked;

        // Example: after setHandler alone, dirtyFlags is 0x1, and 0x1 & 0x9 is non-zero, so the
        // cached listener is reused (or created once) and pointed at the new handler. A null
        // handler leaves handlerOnTabClicked null, which clears the fab's click listener below.
        if ((dirtyFlags & 0x9L) != 0 && handler != null) {
            handlerOnTabClicked = mHandlerOnTabClickedAndroidViewViewOnClickListener;
            if (handlerOnTabClicked == null) {
                handlerOnTabClicked = new OnClickListenerImpl();
                mHandlerOnTabClickedAndroidViewViewOnClickListener = handlerOnTabClicked;
            }
            handlerOnTabClicked.value = handler;
        }
        else {
            handlerOnTabClicked = null;
        }
        float androidxDatabindingViewDataBindingSafeUnboxFabVisi2;

        if ((dirtyFlags & 0xaL) != 0) {

            // safeUnbox turns a null Boolean into false, so a missing value selects the second
            // dimension resource.
            boolean androidxDatabindingViewDataBindingSafeUnboxFabVisi1 = ViewDataBinding.safeUnbox(fabVisible);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxFabVisi1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // The dimension is resolved from the container's resources: true selects the first id
            // and false the second.
            androidxDatabindingViewDataBindingSafeUnboxFabVisi2 = this.container.getResources().getDimension(androidxDatabindingViewDataBindingSafeUnboxFabVisi1 ? 2131165278 : 2131165277);
        }
        else {
            androidxDatabindingViewDataBindingSafeUnboxFabVisi2 = 0.0F;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdaptersKt.setTopMargin(this.container, androidxDatabindingViewDataBindingSafeUnboxFabVisi2);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.fab.setOnClickListener(handlerOnTabClicked);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // This runs again when bit 0x4 is set or on a full rebind.
            BindableAdapter.bindGoneUnless(this.mboundView0, emptyVisible);
        }
        // The three included items get their fixed icon and text only on a full rebind, because
        // they depend on no variable.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView4.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232044));
            this.mboundView4.setText(getRoot().getResources().getString(2132019936));
            this.mboundView5.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232131));
            this.mboundView5.setText(getRoot().getResources().getString(2132019934));
            this.mboundView6.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232132));
            this.mboundView6.setText(getRoot().getResources().getString(2132019935));
        }
        // The included bindings run after their values are set, so their views show those values
        // in this same pass.
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * executeBindings sets this to a non-null handler before the listener is put on the fab;
         * when the handler is null, the fab gets a null listener instead.
         */
        public ISelteRiaTabsHandler value;
        @Override
        public final void onClick(View arg0) {
            // Forwards the clicked view to the handler's onTabClicked.
            this.value.onTabClicked(arg0);
        }
    }
}
