/*
 * Binds the disconnected Tokio gallery screen to a CPTokioGalleryDisconnectedViewModel. The title
 * shows the current tokioModel's name, the subtitle formats its serial number into a resource
 * string, and the included wifiStateButton binding receives the connect progress command plus the
 * isConnecting and isVisible observables. Observable changes and view-model replacement set bits
 * in mDirtyFlags under the object lock and request a rebind. executeBindings snapshots and clears
 * those bits, re-reads only the members tied to them, updates the views and then runs the included
 * binding.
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

import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryDisconnectedViewModel;
import de.melledor.spo.hunting.core.extensions.ObservableExtensionsKt;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;

public class FragmentConnectedProductsTokioGalleryDisconnectedBindingImpl extends FragmentConnectedProductsTokioGalleryDisconnectedBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the button include at slot 4 sits inside the constraint layout at slot 1,
        // and slots 5 to 7 are found by id only, none of them passed to the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"widget_wifi_state_button"},
            new int[] {4},
            new int[] {2131624668});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.imageView, 5);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.serialNumbers, 6);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.tvHint, 7);
    }
    // Dirty Flag
    public long mDirtyFlags = -1L;
    public FragmentConnectedProductsTokioGalleryDisconnectedBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills the eight-slot array; the private constructor takes the title from
        // slot 2, the subtitle from slot 3 and the button include from slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsTokioGalleryDisconnectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (WidgetWifiStateButtonBinding) bindings[4]
            );
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // register this binding as the container of the included layout
        if (this.wifiStateButton != null) {
            setContainedBinding(this.wifiStateButton);
        }
        root.setTag(2131427809, this);
        // invalidateAll replaces the initial -1 with 0x20, which every mask tested in
        // executeBindings contains, so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        this.wifiStateButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (wifiStateButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 153 is recognised and routed to setViewModel; other ids return false without
        // changes.
        if (153 == variableId) {
            setViewModel((CPTokioGalleryDisconnectedViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPTokioGalleryDisconnectedViewModel ViewModel) {
        // Bit 0x10 is in every view-model mask, so the next pass re-reads all members and moves
        // the registrations in slots 0, 1 and 3 to the new view model, or drops them for null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: slot 0 is isVisible (0x1), slot 1 tokioModel
        // (0x2), slot 3 isConnecting (0x8). A bit is marked only on a whole-object change, fieldId
        // 0.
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
                return onChangeTokioModel(fieldId);
            case 2 :
                return onChangeWifiStateButton(fieldId);
            case 3 :
                return onChangeWifiStateButtonFlag(fieldId);
        }
        return false;
    }
    public final boolean onChangeWifiStateButtonFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTokioModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWifiStateButton(int fieldId) {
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
        // Snapshotting and clearing under the lock makes changes during the pass trigger another
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPTokioGalleryDisconnectedViewModel viewModel = this.mViewModel;
        RxCommandProgress connectProgress;
        java.lang.String h3H3StringFormatH3TokioModelSerialNumber;
        ObservableBoolean disconnectedFlag;
        java.lang.String h3H3TokioModelName;
        ObservableBoolean connectedFlag;

        // If no bit of 0x3b is set, every local stays null, no view is updated and only the
        // included binding is executed.
        if ((dirtyFlags & 0x3bL) != 0) {

                // The subtitle is also refreshed on a tokioModel change (0x2); the progress command
                // only on view-model replacement or full invalidation (0x30).
                if ((dirtyFlags & 0x32L) != 0) {
                        java.lang.String h3H3TokioModelSerialNumber;
                        if (viewModel != null) {
                            // read ObservableExtensionsKt.value(viewModel.tokioModel)
                            TokioModel h3H3TokioModel = ObservableExtensionsKt.value(viewModel.getTokioModel());
                            // read viewModel.tokioModel.get().getSerialNumber()
                            h3H3TokioModelSerialNumber = h3H3TokioModel != null ? h3H3TokioModel.getSerialNumber() : null;
                            // read viewModel.connectProgress
                            connectProgress = viewModel.getConnectProgress();
                        } else {
                            h3H3TokioModelSerialNumber = null;
                            connectProgress = null;
                        }

                        // Runs even without a view model, then with a null argument; the format
                        // string is loaded from subtitleView's resources on every such pass.
                        h3H3StringFormatH3TokioModelSerialNumber = java.lang.String.format(subtitleView.getResources().getString(2132017620), h3H3TokioModelSerialNumber);
                } else {
                        h3H3StringFormatH3TokioModelSerialNumber = null;
                        connectProgress = null;
                }
                // isVisible is registered in slot 0, so its changes set bit 0x1 and re-run only
                // this read and the setBusyState call.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isVisible
                            disconnectedFlag = viewModel.isVisible();
                        } else {
                            disconnectedFlag = null;
                        }
                        updateRegistration(0, disconnectedFlag);
                } else {
                        disconnectedFlag = null;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        ObservableField<TokioModel> tokioModel;
                        if (viewModel != null) {
                            // read viewModel.tokioModel
                            tokioModel = viewModel.getTokioModel();
                        } else {
                            tokioModel = null;
                        }
                        // Registering the field in slot 1 makes replacing the model object set bit
                        // 0x2, refreshing title and subtitle; mutations inside the TokioModel are
                        // not registered here.
                        updateRegistration(1, tokioModel);

                        // read viewModel.tokioModel.get()
                        TokioModel h3H3TokioModel;
                        if (tokioModel != null) {
                            h3H3TokioModel = tokioModel.get();
                        } else {
                            h3H3TokioModel = null;
                        }

                        // read viewModel.tokioModel.get().getName()
                        if (h3H3TokioModel != null) {
                            h3H3TokioModelName = h3H3TokioModel.getName();
                        } else {
                            h3H3TokioModelName = null;
                        }
                } else {
                        h3H3TokioModelName = null;
                }
                // Example: with only bit 0x8 set, the 0x32 and 0x31 branches are skipped. This
                // branch re-reads isConnecting and re-registers slot 3, and setConnectedState is
                // the only view update before the include runs.
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isConnecting
                            connectedFlag = viewModel.isConnecting();
                        } else {
                            connectedFlag = null;
                        }
                        updateRegistration(3, connectedFlag);
                } else {
                        connectedFlag = null;
                }
        } else {
                connectedFlag = null;
                h3H3StringFormatH3TokioModelSerialNumber = null;
                connectProgress = null;
                disconnectedFlag = null;
                h3H3TokioModelName = null;
        }
        // Title and subtitle share mask 0x32, so they always refresh together.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, h3H3TokioModelName);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, h3H3StringFormatH3TokioModelSerialNumber);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.wifiStateButton.setProgressCommand(connectProgress);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The button binding receives the observable objects themselves rather than their
            // current values.
            this.wifiStateButton.setConnectedState(connectedFlag);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.wifiStateButton.setBusyState(disconnectedFlag);
        }
        // The include runs after its variables were set above, so the new command and flags take
        // effect in this same pass.
        executeBindingsOn(this.wifiStateButton);
    }
}
