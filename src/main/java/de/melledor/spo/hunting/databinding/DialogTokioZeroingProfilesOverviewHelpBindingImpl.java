/*
 * Binds the zeroing profiles overview help dialog to a SingleActionDialogViewModel, whose action
 * command becomes the click command of the close button. Of the seventeen views found by the
 * layout scan, only the root scroll view, the close button and the check box are used. The image,
 * titles and contents are located by id but not bound. Setting the view model or invalidating sets
 * a dirty bit and requests a rebind, and executeBindings then re-attaches the command if either
 * bit is set.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.SingleActionDialogViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;

public class DialogTokioZeroingProfilesOverviewHelpBindingImpl extends DialogTokioZeroingProfilesOverviewHelpBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.scroll_view, 2);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.image_1, 3);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.title_1, 4);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.content_1, 5);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.title_2, 6);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.content_2, 7);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.title_3, 8);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.content_3, 9);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.title_4, 10);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.content_4, 11);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.title_5, 12);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.content_5, 13);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.title_6, 14);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.content_6, 15);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.checkBox, 16);
    }

    public DialogTokioZeroingProfilesOverviewHelpBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seventeen slots with no included layouts: 0 is the root ScrollView, 1 the close button,
        // and 2 to 16 the id-only views listed above. Of those, only the check box in slot 16 is
        // kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private DialogTokioZeroingProfilesOverviewHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[1]
            , (CheckBox) bindings[16]
            );
        this.closeButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit 0x2.
                mDirtyFlags = 0x2L;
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
        // 101 identifies the view model variable and matches notifyPropertyChanged in
        // setViewModel; any other id returns false.
        if (101 == variableId) {
            setViewModel((SingleActionDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SingleActionDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered for observation here, so no field change can require a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock so a concurrent setViewModel is picked up
        // by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PromiseCommand viewModelAction = null;
        SingleActionDialogViewModel viewModel = mViewModel;

        // 0x3 is the view model bit plus the full-refresh bit, so both a new view model and
        // invalidateAll re-read the action. Example: setViewModel leaves 0x1, and 0x1 & 0x3 is
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the action null, and null is passed to
                // bindClickCommand.
                if (viewModel != null) {
                    // read viewModel.action
                    viewModelAction = viewModel.getAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdaptersKt.bindClickCommand(this.closeButton, viewModelAction);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
