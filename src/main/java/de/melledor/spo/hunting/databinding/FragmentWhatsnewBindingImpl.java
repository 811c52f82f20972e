/*
 * Binds a paged screen to a WhatsNewViewModel. An image view and a button get RxCommands, and the
 * button's text depends on whether the current page is the last one. Besides the view-model
 * variable, it observes two objects inside it: the models list in slot 0 and the current-page
 * ObservableInt in slot 1. A change to either arrives in onFieldChange, sets a dirty bit and leads
 * to another executeBindings. That pass re-reads both objects, re-registers them and recomputes
 * the title; it rebinds the commands only when the view model itself or the initial bit changed.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;
import de.melledor.spo.hunting.whatsnew.models.WhatsNewModel;
import de.melledor.spo.hunting.whatsnew.viewModels.WhatsNewViewModel;

import kotlin.Unit;

public class FragmentWhatsnewBindingImpl extends FragmentWhatsnewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids are resolved through this map rather than through tags. The pager at slot 3
        // and the indicator at slot 5 feed the base-class fields, and slot 4 is not read here.
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.indicatorLayout, 4);
        sViewsWithIds.put(R.id.indicator, 5);
    }
    // views
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final AppCompatButton mboundView2;

    public FragmentWhatsnewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots: 0 the RelativeLayout root, 1 the image, 2 the button, and 3 to 5 the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentWhatsnewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ObservableListDotsIndicator) bindings[5]
            , (ViewPager) bindings[3]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        // ties the root view to this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the initial-binding bit. It makes the first pass compute the title
                // and bind both commands.
                mDirtyFlags = 0x8L;
        }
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 101 is accepted, and it routes to setViewModel. Every other id returns false.
        if (101 == variableId) {
            setViewModel((WhatsNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable WhatsNewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a replaced view model. It is one of the bits in the 0xc mask that
            // re-fetches and rebinds both commands, and it also triggers a title recompute.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // localFieldId is the slot number that was passed to updateRegistration in
            // executeBindings.
            case 0 :
                // the models list changed as a whole
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeModelCurrentPage(fieldId);
        }
        return false;
    }
    public final boolean onChangeModelCurrentPage(int fieldId) {
        // Only fieldId 0 counts as a change and sets bit 0x2. Any other id returns false, and no
        // rebind is scheduled.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass works against one instance
        // even if setViewModel runs concurrently.
        WhatsNewViewModel viewModel = mViewModel;
        RxCommand<Unit, Integer> viewModelFinishCommand = null;
        // The low four bits are models, current page, view model and initial. If any of them is
        // set, the title is recomputed.
        long pageDirtyFlags = dirtyFlags & 0xfL;
        String nextPageButtonTitle;
        RxCommand<Unit, Integer> viewModelNextPageCommand;

        if (pageDirtyFlags != 0) {
            ObservableArrayList<WhatsNewModel> viewModelModels;
            ObservableInt viewModelModelCurrentPage;
            if (viewModel != null) {
                viewModelModels = viewModel.getModels();
                viewModelModelCurrentPage = viewModel.getCurrentPage();
            } else {
                viewModelModels = null;
                viewModelModelCurrentPage = null;
            }
            // updateRegistration moves the slot's listener to the object returned now. When that
            // object is null, the listener is removed, so a replaced view model's list and counter
            // no longer trigger rebinds.
            updateRegistration(0, viewModelModels);
            updateRegistration(1, viewModelModelCurrentPage);

            // A missing list counts as size 0.
            int viewModelModelsSize = viewModelModels != null ? viewModelModels.size() : 0;
            // true when the current page is the last one
            boolean nextPageButtonPosition = (viewModelModelCurrentPage != null ? viewModelModelCurrentPage.get() : 0) >= viewModelModelsSize - 1;
            if (pageDirtyFlags != 0) {
                if(nextPageButtonPosition) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // One of two string resources is chosen by that flag, resolved through the button's
            // resources.
            nextPageButtonTitle = mboundView2.getResources().getString(nextPageButtonPosition ? 2132020814 : 2132020799);

            // The commands are fetched only when bit 0x4 or 0x8 is set. A page or list change
            // alone leaves both locals null, and they are not applied in that case either.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelNextPageCommand = viewModel.getNextPageCommand();
                viewModelFinishCommand = viewModel.getFinishCommand();
            } else {
                viewModelNextPageCommand = null;
            }
        } else {
            viewModelNextPageCommand = null;
            nextPageButtonTitle = null;
        }
        // This uses the same 0xc mask as the fetch above, so bindRxClickCommand runs only on
        // passes where the commands were actually read.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdaptersKt.bindRxClickCommand(this.mboundView1, viewModelFinishCommand);
            ViewBindingAdaptersKt.bindRxClickCommand(this.mboundView2, viewModelNextPageCommand);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs on any pass that carries one of the four low bits. When pageDirtyFlags was zero
            // the text is null, but this branch is then skipped.
            TextViewBindingAdapter.setText(this.mboundView2, nextPageButtonTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.models
        flag 1 (0x2L): viewModel.modelCurrentPage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
        flag 4 (0x10L): current page is not the last one
        flag 5 (0x20L): current page is the last one
    flag mapping end*/
}
