/*
 * Fills a product row from ItemProductViewModel: a base64 product image, the manufacturer and
 * product names, the shared icon, and a click command on the root. It also binds a check box that
 * is both checked from and written back to the model's selected flag. setVariable and the change
 * callbacks of image, selected and listState OR bits 8, 1, 2 and 4 into mDirtyFlags, and
 * invalidateAll sets 16. executeBindings snapshots these bits, reads only what they reach and
 * updates the matching views. Inside a pass, the list state adds a local bit, 0x40 or 0x20, that
 * decides how the check box visibility is worked out.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.products.models.MPProductDetailsModel;
import de.melledor.spo.hunting.products.models.MPProductModel;
import de.melledor.spo.hunting.products.viewModels.ItemProductViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.ImageBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.models.global.ListState;

public class ListviewMyProductBindingImpl extends ListviewMyProductBinding {

    /**
     * Every bit is set at first; the constructor's invalidateAll replaces the value with 16.
     */
    public long mDirtyFlags = -1L;

    /**
     * These three views exist only in this class, not in the base, and are filled from slots 2, 3
     * and 5.
     */
    @NonNull
    public final TextView manufacturerView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final ImageView productImage;

    /**
     * Writes the check box's state into viewModel.selected when the user toggles it, and is
     * skipped while the view model or selected is null. The change then returns through
     * onFieldChange with bit 2 and sets the check box to the same state.
     */
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = checkBox.isChecked();
            ItemProductViewModel viewModel_ = viewModel;

            boolean viewModelNull = (viewModel_ != null ? 1 : 0) != 0;
            if (viewModelNull) {
                ObservableBoolean viewModelSelected = viewModel_.getSelected();

                boolean viewModelSelectedNull = (viewModelSelected == null ? 0 : 1) != 0;
                if (viewModelSelectedNull) {
                    viewModelSelected.set(checked);
                }
            }
        }
    };

    public ListviewMyProductBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots, with no includes and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ListviewMyProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, 1 the check box and 4 the shared icon; slots 2, 3 and 5 are
        // read below.
        super(bindingComponent, root, (CoordinatorLayout) bindings[0], (CheckBox) bindings[1], (ImageView) bindings[4]);
        this.rootLayout.setTag(null);
        this.checkBox.setTag(null);
        this.sharedIcon.setTag(null);
        this.manufacturerView = (TextView) bindings[2];
        this.manufacturerView.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.productImage = (ImageView) bindings[5];
        this.productImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 16 so the first pass binds everything and attaches the check box listener.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 101 is accepted; bit 8 reaches every block except the listener install.
        if (101 == variableId) {
            viewModel = (ItemProductViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            notifyPropertyChanged(101);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving mid-pass are kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean rootLayoutViewModelSelectedO = false;
        ListState viewModelListState = null;
        boolean sharedIconViewModelProductProduct = false;
        boolean viewModelListStateEditSelection = false;
        PromiseCommand rootLayoutViewModelSelectCommand = null;
        ItemProductViewModel viewModel_ = viewModel;
        MPProductModel viewModelProduct1 = null;
        MPProductDetailsModel viewModelProductProductDetails = null;
        ObservableField viewModelListState1 = null;
        ObservableBoolean viewModelSelected1 = null;
        String viewModelProductProductManufacturerNameGet = null;
        String viewModelProductProductDetailsName1 = null;
        ObservableField viewModelImage = null;
        String viewModelImageGet = null;

        // 0x1f is bits 1 through 16. Each sub-mask pairs one source bit with 8 and 16; for
        // example, 0x19 is 1, 8 and 16.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel_ != null) {
                        // read viewModel.image
                        viewModelImage = viewModel_.getImage();
                    }
                    // Slot 0 watches image, so a new base64 string reloads only the product image.
                    updateRegistration(0, viewModelImage);
                    if (viewModelImage != null) {
                        // read viewModel.image.get()
                        viewModelImageGet = (String) viewModelImage.get();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel_ != null) {
                        // read viewModel.selected
                        viewModelSelected1 = viewModel_.getSelected();
                    }
                    // Slot 1 watches selected; with no view model or no observable, the check box
                    // is bound unchecked.
                    updateRegistration(1, viewModelSelected1);
                    if (viewModelSelected1 != null) {
                        // read viewModel.selected.get()
                        rootLayoutViewModelSelectedO = viewModelSelected1.get();
                    }
                }

            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel_ != null) {
                        // read viewModel.listState
                        viewModelListState1 = viewModel_.getListState();
                    }
                    // Slot 2 watches listState. A null state equals neither edit value, so the
                    // check box ends up gone.
                    updateRegistration(2, viewModelListState1);
                    if (viewModelListState1 != null) {
                        // read viewModel.listState.get()
                        viewModelListState = (ListState) viewModelListState1.get();
                    }

                    // read viewModel.listState == EditSelection
                    viewModelListStateEditSelection = viewModelListState == ListState.EditSelection;

                    // 0x40 marks EditSelection, 0x20 any other list state
                    if ((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelListStateEditSelection) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }
            // The product and selectCommand are plain reads, refreshed only by a new view model or
            // a full invalidation.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel_ != null) {
                        // read viewModel.selectCommand
                        rootLayoutViewModelSelectCommand = viewModel_.getSelectCommand();
                        // read viewModel.product
                        viewModelProduct1 = viewModel_.getProduct();
                    }


                    // A null product leaves both names null and the shared icon hidden; a product
                    // without details leaves only the name null.
                    if (viewModelProduct1 != null) {
                        // read viewModel.product.getProductDetails()
                        viewModelProductProductDetails = viewModelProduct1.getProductDetails();
                        // read viewModel.product.getManufacturerName()
                        viewModelProductProductManufacturerNameGet = viewModelProduct1.getManufacturerName();
                        // read viewModel.product.isShared()
                        sharedIconViewModelProductProduct = viewModelProduct1.isShared();
                    }


                    if (viewModelProductProductDetails != null) {
                        // read viewModel.product.getProductDetails().getName()
                        viewModelProductProductDetailsName1 = viewModelProductProductDetails.getName();
                    }
            }
        }
        // EditNoSelection is tested only when 0x20 was set, meaning the state is not
        // EditSelection. Example: listState changes to EditNoSelection, so the callback gives
        // flags 4, the block above adds 0x20, this test is true and the check box is shown. With
        // flags 2 alone, neither bit is set and the visibility step is skipped.
        boolean viewModelListStateEditNoSelection = (dirtyFlags & 0x20L) != 0 && viewModelListState == ListState.EditNoSelection;
        // the check box shows in both edit states
        boolean checkBoxVisible = (dirtyFlags & 0x1cL) != 0 ? (viewModelListStateEditSelection ? true : viewModelListStateEditNoSelection) : false;
        // The whole view model is passed as the command's parameter, so the handler receives this
        // row's view model.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdaptersKt.bindClickCommandWithParam(this.rootLayout, rootLayoutViewModelSelectCommand, viewModel_);
            BindableAdapter.bindGoneUnless(this.sharedIcon, sharedIconViewModelProductProduct);
            TextViewBindingAdapter.setText(this.manufacturerView, viewModelProductProductManufacturerNameGet);
            TextViewBindingAdapter.setText(this.nameView, viewModelProductProductDetailsName1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, rootLayoutViewModelSelectedO);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindableAdapter.bindGoneUnless(this.checkBox, checkBoxVisible);
        }
        // Bit 16 alone attaches the inverse listener, so the listener is set once per full
        // invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs when image changes, on a new view model, or on a full invalidation.
            ImageBindingAdapterKt.loadBase64Image(this.productImage, viewModelImageGet, 8388613);
        }
     }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 16 instead of OR-ing, because every mask includes it.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the updateRegistration calls; returning true asks the framework to
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImage(fieldId);
            case 1 :
                return onChangeViewModelSelected(fieldId);
            case 2 :
                return onChangeViewModelListState(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelImage(int fieldId) {
        // Only fieldId 0, the whole-value change the observable reports on set, marks bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 refreshes only the checked state.
     */
    public final boolean onChangeViewModelSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 refreshes the check box visibility and recomputes the 0x20 or 0x40 choice.
     */
    public final boolean onChangeViewModelListState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

}
