/*
 * Generated binding that shows or hides a receipt image depending on whether the view model's
 * receipt field holds a value. It also binds the remove-receipt command to the image and sends
 * add-button clicks to the handler. A dirty bitmask is set by the setters and by onFieldChange.
 * executeBindings takes a snapshot of the mask, clears it, and updates only the views covered by
 * the bits that are set. Reading the receipt field re-registers it, so the next change to the
 * field triggers a new pass.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.products.adapters.binding.MyProductsBindingAdapterKt;
import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel;
import de.melledor.spo.hunting.products.viewHandlers.MPProductEditViewHandler;
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductEditViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;

public class PartMyProductsReceiptBindingImpl extends PartMyProductsReceiptBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps three layout ids to slots 4 to 6 so that mapBindings finds views that no binding
        // expression uses.
        sViewsWithIds.put(2131428885, 4);
        sViewsWithIds.put(2131427827, 5);
        sViewsWithIds.put(2131428662, 6);
    }
    // listeners
    @Nullable
    public final OnClickListener mCallback8;

    public PartMyProductsReceiptBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a 7-slot array. Slots 0 to 3 go to the root layout, thumbnail, image
        // and add button, in the order the super call reads them.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PartMyProductsReceiptBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (FloatingActionButton) bindings[3]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        FrameLayout imageFrame = (FrameLayout) bindings[5];
        FrameLayout buttonFrame = (FrameLayout) bindings[6];
        TextView labelView = (TextView) bindings[4];
        this.imageView.setTag(null);
        this.addButton.setTag(null);
        this.thumbnailView.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(2131427809, this);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask that executeBindings tests (0xb, 0xa, 0x8), so it causes a
                // full rebind.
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
        if (101 == variableId) {
            setViewModel((MPProductEditViewModel) variable);
        }
        else if (42 == variableId) {
            setHandler((MPProductEditViewHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MPProductEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in 0xb and 0xa, so a new view model refreshes both the receipt views and the
            // click command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public final void setHandler(@Nullable MPProductEditViewHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x4 is in no mask that executeBindings tests. The handler is read only when the add
            // button is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                ObservableField viewModelReceipt = (ObservableField) object;
                // Only a BR._all change on the receipt field marks bit 0x1. Any other field id is
                // ignored.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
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
        ObservableField viewModelReceipt = null;
        MPProductEditViewModel viewModel = mViewModel;
        MyProductReceiptImageModel viewModelReceiptGet = null;
        PromiseCommand viewModelCancellationCommand = null;
        boolean viewModelReceiptGetNotNull = false;
        boolean viewModelReceiptGetNull = false;

        // 0xb is receipt (0x1), view model (0x2) and invalidate-all (0x8).
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    viewModelReceipt = viewModel.getReceipt();
                }
                updateRegistration(0, viewModelReceipt);
                if (viewModelReceipt != null) {
                    viewModelReceiptGet = (MyProductReceiptImageModel) viewModelReceipt.get();
                }
                // The two flags are always opposite, so either the image views are visible or the
                // add button is, never both.
                viewModelReceiptGetNotNull = viewModelReceiptGet != null;
                viewModelReceiptGetNull = viewModelReceiptGet == null;
                if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
                    viewModelCancellationCommand = viewModel.getRemoveSaleReceiptCommand();
                }
        }

        if ((dirtyFlags & 0xbL) != 0) {
                BindableAdapter.bindGoneUnless(this.imageView, viewModelReceiptGetNotNull);
                BindableAdapter.bindFabShown(this.addButton, viewModelReceiptGetNull);
                BindableAdapter.bindGoneUnless(this.thumbnailView, viewModelReceiptGetNotNull);
                // Is passed a null model when there is no receipt, along with a drawable loaded
                // from the context.
                MyProductsBindingAdapterKt.loadModelImage(this.thumbnailView, viewModelReceiptGet, null, AppCompatResources.getDrawable(this.thumbnailView.getContext(), 2131232111));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdaptersKt.bindClickCommand(this.imageView, viewModelCancellationCommand);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener does not depend on any variable, so it is attached only on a full
            // invalidate.
            this.addButton.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {
        MPProductEditViewHandler handler = mHandler;
        if (handler != null) {
            // A click is ignored while no handler is set.
            handler.onAddImage();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getReceipt()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): handler
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
