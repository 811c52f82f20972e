/*
 * Binds a hunting-ground details view model, a bottom-sheet menu state and a visibility flag to a
 * preview layout. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings later clears the bits under the lock and pushes only the changed values to the
 * views: the view model's update-area command goes to clicks on the preview image, the flag shows
 * or hides the root layout, and the menu state sets the root layout's bottom-sheet state. No
 * observable is registered, so changes inside those objects reach the views only after another
 * setter call or invalidateAll.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;

import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsMapViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewGroupBindingAdapterKt;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;

public class PartHuntingGroundPreviewHelpBindingSw600dpImpl extends PartHuntingGroundPreviewHelpBinding {

    /**
     * Maps layout view ids to their slot in the array that mapBindings fills. The root and preview
     * image take slots 0 and 1 without entries here, so entries run from slot 2 to 26, inside the
     * 27-slot array requested in the constructor.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.scrollView, 2);
        viewIdMap.put(2131428216, 3);
        viewIdMap.put(2131428446, 4);
        viewIdMap.put(2131428440, 5);
        viewIdMap.put(2131428451, 6);
        viewIdMap.put(2131428443, 7);
        viewIdMap.put(2131428445, 8);
        viewIdMap.put(2131428444, 9);
        viewIdMap.put(2131428217, 10);
        viewIdMap.put(2131429682, 11);
        viewIdMap.put(2131427524, 12);
        viewIdMap.put(2131428219, 13);
        viewIdMap.put(2131429670, 14);
        viewIdMap.put(2131429683, 15);
        viewIdMap.put(2131429681, 16);
        viewIdMap.put(2131429651, 17);
        viewIdMap.put(2131429650, 18);
        viewIdMap.put(2131429654, 19);
        viewIdMap.put(2131427518, 20);
        viewIdMap.put(2131429655, 21);
        viewIdMap.put(2131427519, 22);
        viewIdMap.put(2131429656, 23);
        viewIdMap.put(2131429657, 24);
        viewIdMap.put(2131427521, 25);
        viewIdMap.put(2131429658, 26);
    }

    /**
     * Dirty bits: 1 for the view model, 2 for the menu state, 4 for visibility and 8 for a full
     * rebind. executeBindings reads and zeroes them under the binding's lock.
     */
    public long mDirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    public PartHuntingGroundPreviewHelpBindingSw600dpImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Collects all 27 views in one pass over the hierarchy, using viewIdMap for the views
        // found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, null, viewIdMap));
    }

    // Receives the views mapped once so they can be handed to the superclass.
    private PartHuntingGroundPreviewHelpBindingSw600dpImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, (ImageView) objects[1]);
        Barrier barrier = (Barrier) objects[20];
        Barrier barrier2 = (Barrier) objects[22];
        Barrier barrier3 = (Barrier) objects[25];
        Barrier barrier4 = (Barrier) objects[12];
        Guideline guideline = (Guideline) objects[3];
        Guideline guideline2 = (Guideline) objects[10];
        Guideline guideline3 = (Guideline) objects[13];
        ImageView imageView = (ImageView) objects[5];
        ImageView imageView2 = (ImageView) objects[1];
        ImageView imageView3 = (ImageView) objects[7];
        ImageView imageView4 = (ImageView) objects[9];
        ImageView imageView5 = (ImageView) objects[8];
        ImageView imageView6 = (ImageView) objects[4];
        ImageView imageView7 = (ImageView) objects[6];
        NestedScrollView nestedScrollView = (NestedScrollView) objects[2];
        TextView textView = (TextView) objects[18];
        TextView textView2 = (TextView) objects[17];
        TextView textView3 = (TextView) objects[19];
        TextView textView4 = (TextView) objects[21];
        TextView textView5 = (TextView) objects[23];
        TextView textView6 = (TextView) objects[24];
        TextView textView7 = (TextView) objects[26];
        TextView textView8 = (TextView) objects[14];
        TextView textView9 = (TextView) objects[16];
        TextView textView10 = (TextView) objects[11];
        TextView textView11 = (TextView) objects[15];
        // Starts with every bit set. The invalidateAll call below narrows this to the full-rebind
        // bit 8, which every mask in executeBindings includes.
        this.mDirtyFlags = -1L;
        this.previewImage.setTag((Object) null);
        ConstraintLayout viewGroup = (ConstraintLayout) objects[0];
        this.rootLayout = viewGroup;
        viewGroup.setTag((Object) null);
        // Attaches this binding to the root view under that tag key before the first full pass is
        // requested.
        view.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int number, Object object, int id) {
        // Returns false for every change because this binding never registers an observable, so no
        // field notification can mark it dirty.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Any set bit counts as pending, including the initial full-rebind bit.
            pending = this.mDirtyFlags != 0L;
        }

        return pending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // Schedules executeBindings after the flag is set, so the next pass rebinds all three
        // values.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and zeroes the flags in one locked step. A setter that runs during this
            // pass sets a fresh bit and requests another pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HuntingGroundDetailsMapViewModel huntingGroundDetailsMapViewModel = this.mViewModel;
        BottomSheetMenuState bottomSheetMenuState = this.mMenuState;
        Boolean visible = this.mVisible;

        RxCommand clickCommand = null;
        // Mask 9 is view-model bit 1 plus full-rebind bit 8. When the view model is null, the
        // adapter is still called, with a null command.
        long viewModelDirty = 9L & dirtyFlags;
        if (viewModelDirty != 0L && huntingGroundDetailsMapViewModel != null) {
            clickCommand = huntingGroundDetailsMapViewModel.getUpdateAreaCommand();
        }

        if (viewModelDirty != 0L) {
            ViewBindingAdaptersKt.bindRxClickCommand(this.previewImage, clickCommand);
        }

        // Mask 0xc is visibility bit 4 plus bit 8. For example, setVisible(false) alone leaves
        // dirtyFlags = 4, so only this block runs; the click command and the menu state are not
        // touched.
        if ((dirtyFlags & 0xcL) != 0L) {
            BindableAdapter.bindGoneUnless(this.rootLayout, visible);
        }

        // Mask 0xa is menu-state bit 2 plus bit 8.
        if ((dirtyFlags & 0xaL) != 0L) {
            ViewGroupBindingAdapterKt.setBottomSheetState(this.rootLayout, bottomSheetMenuState);
        }
    }

    @Override
    public final boolean setVariable(int number, @Nullable Object object) {
        // Routes a variable id to its typed setter. An unknown id returns false and changes
        // nothing, and a value of the wrong type fails the cast with ClassCastException.
        if (101 == number) {
            this.setViewModel((HuntingGroundDetailsMapViewModel) object);
        } else if (98 == number) {
            this.setMenuState((BottomSheetMenuState) object);
        } else if (155 == number) {
            this.setVisible((Boolean) object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setMenuState(@Nullable BottomSheetMenuState state) {
        // The field is written before the bit is set and before observers are notified, so both
        // they and the scheduled pass see the new state.
        this.mMenuState = state;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(98);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable HuntingGroundDetailsMapViewModel model) {
        // Same sequence as setMenuState, but with bit 1.
        this.mViewModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(101);
        this.requestRebind();
    }

    @Override
    public final void setVisible(@Nullable Boolean value) {
        // Same sequence as setMenuState, but with bit 4.
        this.mVisible = value;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(155);
        this.requestRebind();
    }

}
