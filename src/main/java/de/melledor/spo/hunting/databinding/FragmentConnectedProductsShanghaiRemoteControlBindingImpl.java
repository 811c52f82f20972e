/*
 * Connects the remote control layout's four buttons to click listeners and turns clicks into calls
 * on the current view model. Each OnClickListener is built with a source id (ok 1, left 2, right
 * 3, menu 4) and reports back to onCallbackClick, which reads mViewModel at click time. Dirty bit
 * 0x1 marks a new view model and 0x2 marks a full invalidation; executeBindings attaches listeners
 * only for 0x2, because clicks look up the view model themselves and need no rebinding when it
 * changes.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.CommandValue;
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.remotecontrol.CPShanghaiRemoteControlViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.extensions.RxExtensionsKtKt;

public class FragmentConnectedProductsShanghaiRemoteControlBindingImpl extends FragmentConnectedProductsShanghaiRemoteControlBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    /**
     * Puts six view ids into slots 5 to 10 of an eleven-slot array; slot 7 becomes the logo view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131428896, 5);
        sViewsWithIds.put(2131428903, 6);
        sViewsWithIds.put(2131428904, 7);
        sViewsWithIds.put(2131428905, 8);
        sViewsWithIds.put(2131428900, 9);
        sViewsWithIds.put(2131428898, 10);
    }
    @Nullable
    public final OnClickListener leftClickListener;
    @Nullable
    public final OnClickListener okClickListener;
    @Nullable
    public final OnClickListener rightClickListener;
    @Nullable
    public final OnClickListener menuClickListener;

    public FragmentConnectedProductsShanghaiRemoteControlBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentConnectedProductsShanghaiRemoteControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the field order: ok is slot 1, left 2, right 3 and menu 4.
        super(bindingComponent, root
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[3]
            , (ImageView) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the buttons' tags once they are mapped, as is done for the root layout.
        this.leftButton.setTag(null);
        this.menuButton.setTag(null);
        this.okButton.setTag(null);
        this.rightButton.setTag(null);
        // marks the root view as bound to this binding
        root.setTag(2131427809, this);
        // Listener ids must match the case labels in onCallbackClick; a mismatch sends a click to
        // the wrong command.
        leftClickListener = new OnClickListener(this, 2);
        okClickListener = new OnClickListener(this, 1);
        rightClickListener = new OnClickListener(this, 3);
        menuClickListener = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, so the next executeBindings attaches all four listeners; trace:
                // constructor, flags 0x2, then listeners set.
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
        // Only id 153 is accepted; other ids return false and the value is ignored. A value of the
        // wrong type throws ClassCastException.
        if (153 == variableId) {
            setViewModel((CPShanghaiRemoteControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPShanghaiRemoteControlViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Adds 0x1 without 0x2, so a later executeBindings skips the listener block; the
            // listeners already read the new view model when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 153, the same id setVariable accepts.
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.leftButton.setOnClickListener(leftClickListener);
            this.menuButton.setOnClickListener(menuClickListener);
            this.okButton.setOnClickListener(okClickListener);
            this.rightButton.setOnClickListener(rightClickListener);
        }
    }

    // sourceId is the id each click listener was created with
    @Override
    public final void onCallbackClick(int sourceId) {
        boolean hasViewModel;
        // Reads the field once, so a concurrent setViewModel cannot swap the model partway through
        // handling a click.
        CPShanghaiRemoteControlViewModel viewModel = this.mViewModel;
        switch (sourceId)  {
            case 2: {
            hasViewModel = viewModel != null;
                if (hasViewModel && !viewModel.isPoweredOn())  {
                    // Subscribes to the dispatched command and adds the subscription to the view
                    // model's disposables, so it is disposed with them.
                    de.melledor.spo.hunting.domain.extensions.RxExtensionsKt.addToDisposeBag(RxExtensionsKtKt.subscribeSafe(viewModel.getRepository().dispatchCommand(CommandValue.LEFT_PRESS)),
                            viewModel.getDisposables());
                }
                break;
            }
            case 1: {
            hasViewModel = viewModel != null;
                if (hasViewModel)  {
                    // Unlike the other cases, this calls onPowerButtonClick whenever a view model
                    // is set, whatever isPoweredOn returns.
                    viewModel.onPowerButtonClick();
                }
                break;
            }
            case 3: {
            hasViewModel = viewModel != null;
                // Same pattern as the left case with RIGHT_PRESS; an id outside 1 to 4 matches no
                // case and is ignored.
                if (hasViewModel && !viewModel.isPoweredOn())  {
                    de.melledor.spo.hunting.domain.extensions.RxExtensionsKt.addToDisposeBag(RxExtensionsKtKt.subscribeSafe(viewModel.getRepository().dispatchCommand(CommandValue.RIGHT_PRESS)),
                            viewModel.getDisposables());
                }
                break;
            }
            case 4: {
            hasViewModel = viewModel != null;
                if (hasViewModel && !viewModel.isPoweredOn())  {
                    de.melledor.spo.hunting.domain.extensions.RxExtensionsKt.addToDisposeBag(RxExtensionsKtKt.subscribeSafe(viewModel.getRepository().dispatchCommand(CommandValue.MENU_PRESS)),
                            viewModel.getDisposables());
                }
                break;
            }
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll call replaces this with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
