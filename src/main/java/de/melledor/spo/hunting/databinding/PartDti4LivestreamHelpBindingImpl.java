/*
 * Binds a livestream view model and a bottom-sheet menu state to a layout of 30 mapped views, of
 * which two receive data. The view model's play command becomes the click command of helpImage,
 * and the menu state is applied to the root ConstraintLayout. Each setter sets its own dirty bit
 * and requests a rebind, and executeBindings runs only the step whose input changed, or both after
 * invalidateAll. No field is observed, so a change inside either object reaches the views only if
 * its setter is called again.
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
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewGroupBindingAdapterKt;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;

public class PartDti4LivestreamHelpBindingImpl extends PartDti4LivestreamHelpBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {
        // Maps view ids to slots 2–29, one of them through the R.id constant. Slots 0 and 1, the
        // root layout and helpImage, are not in this map.
        sViewsWithIds.put(2131428215, 2);
        sViewsWithIds.put(2131428214, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(2131428217, 5);
        sViewsWithIds.put(2131428218, 6);
        sViewsWithIds.put(2131428446, 7);
        sViewsWithIds.put(2131429682, 8);
        sViewsWithIds.put(2131427524, 9);
        sViewsWithIds.put(2131428434, 10);
        sViewsWithIds.put(2131429670, 11);
        sViewsWithIds.put(2131429648, 12);
        sViewsWithIds.put(2131427516, 13);
        sViewsWithIds.put(2131428433, 14);
        sViewsWithIds.put(2131429683, 15);
        sViewsWithIds.put(2131429673, 16);
        sViewsWithIds.put(2131427522, 17);
        sViewsWithIds.put(2131428432, 18);
        sViewsWithIds.put(2131429681, 19);
        sViewsWithIds.put(2131429680, 20);
        sViewsWithIds.put(2131427523, 21);
        sViewsWithIds.put(2131428431, 22);
        sViewsWithIds.put(2131429651, 23);
        sViewsWithIds.put(2131429653, 24);
        sViewsWithIds.put(2131427517, 25);
        sViewsWithIds.put(2131428430, 26);
        sViewsWithIds.put(2131429650, 27);
        sViewsWithIds.put(2131429647, 28);
        sViewsWithIds.put(2131427515, 29);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flags: 0x1 viewModel, 0x2 menuState, 0x4 everything
    public long mDirtyFlags = -1L;

    public PartDti4LivestreamHelpBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 30 is the size of the binding array, covering slots 0–29.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    private PartDti4LivestreamHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        // the remaining views are only type-checked, nothing is bound to them
        Barrier fifthRowBarrier = (Barrier) bindings[29];
        Barrier firstRowBarrier = (Barrier) bindings[13];
        Barrier fourthRowBarrier = (Barrier) bindings[25];
        Barrier secondRowBarrier = (Barrier) bindings[17];
        Barrier thirdRowBarrier = (Barrier) bindings[21];
        Barrier headerBarrier = (Barrier) bindings[9];
        Guideline secondGuideline = (Guideline) bindings[3];
        Guideline firstGuideline = (Guideline) bindings[2];
        Guideline thirdGuideline = (Guideline) bindings[5];
        Guideline fourthGuideline = (Guideline) bindings[6];
        ImageView headerImage = (ImageView) bindings[7];
        ImageView fifthRowIcon = (ImageView) bindings[26];
        ImageView fourthRowIcon = (ImageView) bindings[22];
        ImageView thirdRowIcon = (ImageView) bindings[18];
        ImageView secondRowIcon = (ImageView) bindings[14];
        ImageView firstRowIcon = (ImageView) bindings[10];
        NestedScrollView scrollView = (NestedScrollView) bindings[4];
        TextView fifthRowSecondText = (TextView) bindings[28];
        TextView firstRowSecondText = (TextView) bindings[12];
        TextView fifthRowFirstText = (TextView) bindings[27];
        TextView fourthRowFirstText = (TextView) bindings[23];
        TextView fourthRowSecondText = (TextView) bindings[24];
        TextView firstRowFirstText = (TextView) bindings[11];
        TextView secondRowSecondText = (TextView) bindings[16];
        TextView thirdRowSecondText = (TextView) bindings[20];
        TextView thirdRowFirstText = (TextView) bindings[19];
        TextView headerText = (TextView) bindings[8];
        TextView secondRowFirstText = (TextView) bindings[15];
        this.helpImage.setTag(null);
        // Kept as a field because executeBindings applies the menu state to this layout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 101 and 98 are the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (101 == variableId) {
            setViewModel((CPLivestreamBaseViewModel) variable);
        }
        else if (98 == variableId) {
            setMenuState((BottomSheetMenuState) variable);
        }
        else  {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setMenuState(@Nullable BottomSheetMenuState MenuState) {
        // Dirties only 0x2, so the next pass reruns the bottom-sheet step but leaves the click
        // binding alone.
        this.mMenuState = MenuState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable CPLivestreamBaseViewModel viewModel) {
        // Dirties only 0x1, so the next pass rebinds only the click command.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 is contained in both 0x5 and 0x6, so a full pass runs both steps.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can dirty this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CPLivestreamBaseViewModel viewModel = this.mViewModel;
        BottomSheetMenuState menuState = this.mMenuState;
        RxCommand viewModelHelpCommand = null;

        // 0x5 means the view model or everything changed. Example: after setMenuState alone the
        // flags are 0x2, this test fails and helpImage keeps its current command, while the 0x6
        // test below passes.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.helpCommand
                    viewModelHelpCommand = viewModel.getPlayCommand();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Without a view model, null is passed as the command.
                ViewBindingAdaptersKt.bindRxClickCommand(this.helpImage, viewModelHelpCommand);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // The menu state is passed on even when it is null.
                ViewGroupBindingAdapterKt.setBottomSheetState(this.rootLayout, menuState);
        }
    }
}
