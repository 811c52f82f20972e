/*
 * Binds the disconnected gallery screen: the device name goes to the title, a formatted connect
 * text goes to the subtitle, and three view model states go to the nested Wi-Fi button. Each
 * observed source owns a dirty bit: 0x1 verifying, 0x2 the device model, 0x4 the button binding,
 * 0x8 loading, 0x10 the view model itself, and 0x20 full invalidation. Setters and field listeners
 * set bits under the lock. executeBindings then snapshots the flags and refreshes only the views
 * whose mask matches. Listener slots given to updateRegistration must match the cases in
 * onFieldChange.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery.CPSingapurGalleryDisconnectedViewModel;
import de.melledor.spo.hunting.core.extensions.ObservableExtensionsKt;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;

public class FragmentConnectedProductsSingapurGalleryDisconnectedBindingImpl extends FragmentConnectedProductsSingapurGalleryDisconnectedBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots. The include sits inside the view at slot 1, and its binding fills
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
        new String[] {"widget_wifi_state_button"},
        new int[] {4},
        new int[] {2131624668});
        sViewsWithIds = new SparseIntArray();
        // Views known only by id go into slots 5 to 7 and are not kept.
        sViewsWithIds.put(2131428352, 5);
        sViewsWithIds.put(2131428691, 6);
        sViewsWithIds.put(2131428694, 7);
    }

    public FragmentConnectedProductsSingapurGalleryDisconnectedBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Both the includes and the id map are passed, so the array holds views and the nested
        // binding together.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsSingapurGalleryDisconnectedBindingImpl(@NonNull View root, DataBindingComponent bindingComponent, @NonNull Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (WidgetWifiStateButtonBinding) bindings[4]
            );
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Registering the nested binding ties its lifecycle owner and rebind scheduling to this
        // one.
        setContainedBinding(this.wifiStateButtonBinding);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so a full invalidation refreshes
                // everything.
                mDirtyFlags = 0x20L;
        }
        // The nested button binding is invalidated too, so that it also repaints fully.
        wifiStateButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending for this screen.
        if (wifiStateButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 153 is the same id that setViewModel passes to notifyPropertyChanged. Any other id is
        // reported as not handled.
        if (153 == variableId) {
            setViewModel((CPSingapurGalleryDisconnectedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPSingapurGalleryDisconnectedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 sits in every mask below, so a new view model re-reads all of its fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The localFieldId values are the slots passed to updateRegistration: 0 is isVerifying, 1
        // is the model field, and 3 is isLoading. A fieldId of 0 means the observable as a whole
        // changed.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelSingapurModel(fieldId);
            case 2 :
                return onChangeWifiStateButtonBinding(fieldId);
            case 3 :
                return onChangeViewModelConnected(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelConnected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSingapurModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in none of the masks in executeBindings, so such a change only makes the nested
     * binding run again.
     */
    public final boolean onChangeWifiStateButtonBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-pass
            // sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPSingapurGalleryDisconnectedViewModel viewModel = mViewModel;
        RxCommandProgress viewModelVerifyProgress;
        String connectToText;
        ObservableBoolean viewModelVerificationInProgress;
        String viewModelSingapurModelGetName;
        ObservableBoolean viewModelConnected;

        // 0x3b is the union of the model, verifying and loading masks, so the reads below are
        // skipped when only 0x4 is set.
        if ((dirtyFlags & 0x3bL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                String serialNumber;
                if (viewModel != null) {
                    // The serial number and the verify progress come from the current model value.
                    // A null view model or model leaves both null.
                    SingapurModel singapurModel = ObservableExtensionsKt.valueOrNull(viewModel.getSingapurModel());
                    serialNumber = singapurModel != null ? singapurModel.getSerialNumber() : null;
                    viewModelVerifyProgress = viewModel.getVerifyProgress();
                } else {
                    serialNumber = null;
                    viewModelVerifyProgress = null;
                }
                // the "connect to" text carries the device's serial number
                connectToText = String.format(subtitleView.getResources().getString(2132017620), serialNumber);
            } else {
                connectToText = null;
                viewModelVerifyProgress = null;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelVerificationInProgress = viewModel.isVerifying();
                } else {
                    viewModelVerificationInProgress = null;
                }
                // Re-registering slot 0 moves the listener to the current observable, or removes
                // it when the value is null.
                updateRegistration(0, viewModelVerificationInProgress);
            } else {
                viewModelVerificationInProgress = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<SingapurModel> viewModelSingapurModel;
                if (viewModel != null) {
                    viewModelSingapurModel = viewModel.getSingapurModel();
                } else {
                    viewModelSingapurModel = null;
                }
                // Registration in slot 1 makes a replaced model value set bit 0x2 and refresh the
                // title and the subtitle.
                updateRegistration(1, viewModelSingapurModel);
                SingapurModel viewModelSingapurModelValue;
                if (viewModelSingapurModel != null) {
                    viewModelSingapurModelValue = viewModelSingapurModel.get();
                } else {
                    viewModelSingapurModelValue = null;
                }
                if (viewModelSingapurModelValue != null) {
                    viewModelSingapurModelGetName = viewModelSingapurModelValue.getName();
                } else {
                    viewModelSingapurModelGetName = null;
                }
            } else {
                viewModelSingapurModelGetName = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // The connected state handed to the button is read from isLoading(), and it is
                    // observed in slot 3.
                    viewModelConnected = viewModel.isLoading();
                } else {
                    viewModelConnected = null;
                }
                updateRegistration(3, viewModelConnected);
            } else {
                viewModelConnected = null;
            }
        } else {
            viewModelConnected = null;
            connectToText = null;
            viewModelVerifyProgress = null;
            viewModelVerificationInProgress = null;
            viewModelSingapurModelGetName = null;
        }
        // For example, if only the model changes, the flags are 0x2, which matches 0x32. Title and
        // subtitle are rebound, while the verifying (0x31) and loading (0x38) parts are left
        // untouched.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelSingapurModelGetName);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, connectToText);
        }
        // The verify progress is not observed, so it is pushed only when the view model is set or
        // everything is invalidated (0x30).
        if ((dirtyFlags & 0x30L) != 0) {
            this.wifiStateButtonBinding.setProgressCommand(viewModelVerifyProgress);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.wifiStateButtonBinding.setConnectedState(viewModelConnected);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.wifiStateButtonBinding.setBusyState(viewModelVerificationInProgress);
        }
        // The nested button applies the values just pushed within this same pass.
        executeBindingsOn(wifiStateButtonBinding);
    }

    // pending rebind state; -1 until the first invalidation
    public long mDirtyFlags = 0xffffffffffffffffL;
}
