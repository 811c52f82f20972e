/*
 * Keeps the tutorial screen's image, button label and click commands in step with a
 * TutorialViewModel. The item list and current page are observed in slots 0 and 1; a change to
 * either one, or a new view model, marks mDirtyFlags and requests a rebind. executeBindings then
 * works out whether the current page is the last one and picks the button label from that. It
 * rebinds the two click commands only when the view model itself changed or everything was
 * invalidated.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;
import de.melledor.spo.hunting.tutorial.models.TutorialModel;
import de.melledor.spo.hunting.tutorial.viewModels.TutorialViewModel;

import kotlin.Unit;

public class FragmentTutorialBindingImpl extends FragmentTutorialBinding {

    /**
     * Maps three id-only views to slots 3, 4 and 5 of the six-slot array that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Stale state flags for tracking whether the associated value has been changed since the last
    // update.
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final AppCompatButton mboundView2;

    static {
        sViewsWithIds.put(2131429632, 3);
        sViewsWithIds.put(2131429631, 4);
        sViewsWithIds.put(2131428415, 5);
    }

    public FragmentTutorialBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    /**
     * Slot 5 is the dots indicator and slot 3 the pager, both kept by the superclass; slot 4 is
     * cast into a local and not kept, and slot 0 is the root.
     */
    private FragmentTutorialBindingImpl(@NonNull View view, @Nullable DataBindingComponent component, Object[] bindings) {
        super(component, view
            , (ObservableListDotsIndicator) bindings[5]
            , (ViewPager) bindings[3]
            );
        RelativeLayout relativeLayout = (RelativeLayout) bindings[4];
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        view.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag bits: 0x1 item list, 0x2 current page, 0x4 a new view model, 0x8 full
            // invalidation; 0x10 and 0x20 record which label branch a pass took.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ObservableInt currentPage = (ObservableInt) object;
            return onChangeViewModelCurrentPage(fieldId);
        }
        ObservableArrayList items = (ObservableArrayList) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }
    public final boolean onChangeViewModelCurrentPage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TutorialViewModel viewModel = mViewModel;
        RxCommand<Unit, Integer> viewModelCurrentPageCommand = null;
        // 0xf covers all four input bits, so the label is recomputed after any change to the list,
        // the page or the view model, and after a full invalidation.
        long pageDirtyFlags = dirtyFlags & 0xfL;
        String buttonText;
        RxCommand<Unit, Integer> viewModelNextPageCommand;

        if (pageDirtyFlags != 0L) {
            ObservableArrayList<TutorialModel> viewModelItems;
            ObservableInt viewModelCurrentPage;
            if (viewModel != null) {
                viewModelItems = viewModel.getItems();
                viewModelCurrentPage = viewModel.getCurrentPage();
            } else {
                viewModelItems = null;
                viewModelCurrentPage = null;
            }
            boolean isLastPage = false;
            updateRegistration(0, viewModelItems);
            updateRegistration(1, viewModelCurrentPage);
            // A missing list counts as size 0 and a missing page as page 0.
            int viewModelItemsSize = viewModelItems != null ? viewModelItems.size() : 0;
            // the last page shows a different button label
            if ((viewModelCurrentPage != null ? viewModelCurrentPage.get() : 0) >= viewModelItemsSize - 1) {
                // Example: 3 items on page 2 gives 2 >= 2, so it is the last page, while page 1
                // gives 1 >= 2, false. An empty list gives 0 >= -1, so it also counts as the last
                // page.
                isLastPage = true;
            }
            if (pageDirtyFlags != 0L) {
                dirtyFlags |= isLastPage ? 32L : 16L;
            }
            buttonText = mboundView2.getResources().getString(isLastPage ? 2132020814 : 2132020799);
            // Commands are re-read only for bit 0x4 or 0x8, since list or page changes leave them
            // in place; otherwise both stay null and the same mask skips their binding below.
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                viewModelNextPageCommand = viewModel.getNextPageCommand();
                viewModelCurrentPageCommand = viewModel.getCurrentPageCommand();
            } else {
                viewModelNextPageCommand = null;
            }
        } else {
            viewModelNextPageCommand = null;
            buttonText = null;
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0L) {
            // The image is wired to the current-page command and the button to the next-page
            // command.
            ViewBindingAdaptersKt.bindRxClickCommand(this.mboundView1, viewModelCurrentPageCommand);
            ViewBindingAdaptersKt.bindRxClickCommand(this.mboundView2, viewModelNextPageCommand);
        }
        if ((dirtyFlags & 0xfL) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, buttonText);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        if (101 == variableId) {
            setViewModel((TutorialViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable TutorialViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }
}
