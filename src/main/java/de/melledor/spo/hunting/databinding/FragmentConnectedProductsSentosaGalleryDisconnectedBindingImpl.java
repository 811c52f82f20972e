/*
 * Binds a gallery screen shown when a product is not connected. The title shows the name from the
 * view model's observable SentosaModel, and the subtitle shows a formatted string built from a
 * serial number. A Wi-Fi state button starts hidden and disconnected and receives the connecting
 * handler. Setters and observable callbacks set the bits listed in the flag mapping.
 * executeBindings then runs only the blocks whose masks match, and it finishes by running the
 * included button's own bindings.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.CPSentosaConnectingHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryDisconnectedViewModel;
import de.melledor.spo.hunting.core.extensions.ObservableExtensionsKt;

public class FragmentConnectedProductsSentosaGalleryDisconnectedBindingImpl extends FragmentConnectedProductsSentosaGalleryDisconnectedBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: the ConstraintLayout in slot 1 hosts
        // widget_wifi_state_button_with_battery, and its binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"widget_wifi_state_button_with_battery"},
            new int[] {4},
            new int[] {2131624669});
        // These ids fill slots 5 to 7, and none of them is kept as a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428352, 5);
        sViewsWithIds.put(2131428691, 6);
        sViewsWithIds.put(2131428694, 7);
    }

    public FragmentConnectedProductsSentosaGalleryDisconnectedBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsSentosaGalleryDisconnectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (WidgetWifiStateButtonWithBatteryBinding) bindings[4]
            );
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Attaching the button binding lets its changes reach onFieldChange under local id 1.
        if (this.wifiStateButton != null) {
            setContainedBinding(this.wifiStateButton);
        }
        // tag the root view with this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the first-pass bit is set. The masks 0x19, 0x14 and 0x10 all contain
                // it, so every block runs.
                mDirtyFlags = 0x10L;
        }
        // The included button is invalidated as well, so its own bindings are redone in the same
        // pass.
        wifiStateButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included button also counts as pending here.
        if (wifiStateButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42: connecting handler variable, 153: view model variable
        if (42 == variableId) {
            setConnectingHandler((CPSentosaConnectingHandler) variable);
        }
        else if (153 == variableId) {
            setViewModel((CPSentosaGalleryDisconnectedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setConnectingHandler(@Nullable CPSentosaConnectingHandler ConnectingHandler) {
        this.mConnectingHandler = ConnectingHandler;
        synchronized(this) {
            // Bit 0x4 only matches the handler block (mask 0x14), so the title and subtitle are
            // left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable CPSentosaGalleryDisconnectedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 reruns the title and subtitle blocks (mask 0x19) but not the handler
            // block.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the sentosaModel observable registered in executeBindings, so a change
            // in it sets 0x1 and the title and subtitle are recomputed.
            case 0 :
                // field id 0 signals a change of all properties
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // Local id 1 is the included wifiStateButton binding.
                return onChangeWifiStateButton(fieldId);
        }
        return false;
    }
    /**
     * Bit 0x2 is in no mask of executeBindings. Returning true only makes this binding rebind, and
     * that pass then runs the child's pending bindings.
     */
    public final boolean onChangeWifiStateButton(int fieldId) {
        // field id 0 signals a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        String viewModelSentosaModelGetSerialNumber = null;
        String stringArraystringAndroidPluralsDbAnnotateWarningSubtitleSubtitleJavaLangStringViewModelSentosaModel = null;
        String viewModelSentosaModelGetName = null;
        ObservableField<SentosaModel> viewModelSentosaModel = null;
        CPSentosaConnectingHandler connectingHandler = mConnectingHandler;
        CPSentosaGalleryDisconnectedViewModel viewModel = mViewModel;
        SentosaModel viewModelSentosaModelGetFieldValue = null;
        SentosaModel viewModelSentosaModelValue = null;

        // The 0x19 mask is 0x1, 0x8 and 0x10 combined, so these values are computed after an
        // observable change, a new view model or on the first pass.
        if ((dirtyFlags & 0x19L) != 0) {
            // The subtitle needs the view model bit, the field bit (0x1) or the first-pass bit.
            if ((dirtyFlags & 0x19L) != 0) {

                // The serial number is read through ObservableExtensionsKt.getFieldValue. The
                // title, by contrast, reads the observable's value directly.
                if (viewModel != null) {
                    viewModelSentosaModelGetFieldValue = ObservableExtensionsKt.getFieldValue(viewModel.getSentosaModel());
                }

                if (viewModelSentosaModelGetFieldValue != null) {
                    // read viewModel.sentosaModel.fieldValue.getSerialNumber()
                    viewModelSentosaModelGetSerialNumber = viewModelSentosaModelGetFieldValue.getSerialNumber();
                }

                // The serial number is still null when there is no view model or no field value,
                // and it is passed to String.format as it is.
                stringArraystringAndroidPluralsDbAnnotateWarningSubtitleSubtitleJavaLangStringViewModelSentosaModel = String.format(subtitleView.getResources().getString(2132017620), viewModelSentosaModelGetSerialNumber);
            }

                // This lookup runs on the same bits as the subtitle, so a replaced observable is
                // registered again here.
                if (viewModel != null) {
                    // read viewModel.sentosaModel
                    viewModelSentosaModel = viewModel.getSentosaModel();
                }
                // This watches the current sentosaModel observable under local id 0, so its
                // changes set 0x1. A null argument stops watching the previous observable.
                updateRegistration(0, viewModelSentosaModel);


                if (viewModelSentosaModel != null) {
                    viewModelSentosaModelValue = viewModelSentosaModel.get();
                }


                // The name stays null when either the observable or its value is null, and the
                // title is then set to null.
                if (viewModelSentosaModelValue != null) {
                    viewModelSentosaModelGetName = viewModelSentosaModelValue.getName();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelSentosaModelGetName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, stringArraystringAndroidPluralsDbAnnotateWarningSubtitleSubtitleJavaLangStringViewModelSentosaModel);
        }
        // The 0x14 mask is the handler bit 0x4 plus the first-pass bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {

            this.wifiStateButton.setHandler(connectingHandler);
        }
        // This block runs only on the first pass, giving the button its starting state of hidden
        // and disconnected.
        if ((dirtyFlags & 0x10L) != 0) {

            this.wifiStateButton.setVisible(Boolean.FALSE);
            this.wifiStateButton.setConnected(false);
        }
        // This comes after the setters above, so the child binds with the new handler and state in
        // this same pass.
        executeBindingsOn(wifiStateButton);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sentosaModel
        flag 1 (0x2L): wifiStateButton
        flag 2 (0x4L): connectingHandler
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
