/*
 * Binds a settings layout to a view model and a click handler: the view model's observable
 * isConnected value enables or disables two buttons, and six clickable views each forward to a
 * different handler method. Setters, invalidateAll and observable callbacks set bits in
 * mDirtyFlags and call requestRebind. executeBindings later takes and clears those bits under the
 * same lock and updates only the views the bits affect. An included dotted-separator binding is
 * invalidated, checked for pending work and rebound together with this binding.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class FragmentConnectedProductsDelhiSettingsBindingImpl extends FragmentConnectedProductsDelhiSettingsBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    /**
     * Describes one included layout inside the view at bindings slot 1, whose binding mapBindings
     * stores at slot 8, where the constructor reads it as separator.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"separator_dotted"},
            new int[] {8},
            new int[] {2131624579});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429259, 9);
        sViewsWithIds.put(2131427985, 10);
        sViewsWithIds.put(2131428332, 11);
        sViewsWithIds.put(2131429501, 12);
        sViewsWithIds.put(2131428837, 13);
        sViewsWithIds.put(2131427925, 14);
        sViewsWithIds.put(2131428208, 15);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x10, the
     * full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each callback carries a source id from 1 to 6 that onCallbackClick switches on;
     * executeBindings attaches them to views only on a full rebind.
     */
    @Nullable
    public final OnClickListener mCallback6;
    @Nullable
    public final OnClickListener mCallback4;
    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback5;
    @Nullable
    public final OnClickListener mCallback3;
    @Nullable
    public final OnClickListener mCallback1;

    public FragmentConnectedProductsDelhiSettingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsDelhiSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            );
        this.contentLayout.setTag(null);
        // the included separator binding points back to this containing binding
        if (this.separator != null) {
            setContainedBinding(this.separator);
        }
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.logoImage.setTag(null);
        this.firstPanel.setTag(null);
        this.secondPanel.setTag(null);
        this.thirdPanel.setTag(null);
        this.scrollContainer.setTag(null);
        root.setTag(2131427809, this);
        mCallback6 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 6);
        mCallback4 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 4);
        mCallback2 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 2);
        mCallback5 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 5);
        mCallback3 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 3);
        mCallback1 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> isConnected = null;
        de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiSettingsViewModel viewModel = mViewModel;
        java.lang.Boolean isConnectedGet = null;
        // Stays false when the view model, its field or the field's value is null, so in those
        // cases both buttons end up disabled.
        boolean safeUnboxIsConnectedGet = false;

        // Mask 0x19 covers isConnected (0x1), viewModel (0x8) and a full rebind (0x10). For
        // example, after setViewModel the flags are 0x8: 0x8 & 0x19 is nonzero, so the buttons'
        // enabled state is refreshed, while 0x8 & 0x10 is 0, so the listeners are not reattached.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isConnected
                    isConnected = viewModel.isConnected();
                }
                // Points observer slot 0 at the field just read, so a later change to it comes
                // back through onFieldChange with localFieldId 0 and sets bit 0x1.
                updateRegistration(0, isConnected);


                if (isConnected != null) {
                    // read viewModel.isConnected.get()
                    isConnectedGet = isConnected.get();
                }


                // read safeUnbox(viewModel.isConnected.get())
                safeUnboxIsConnectedGet = safeUnbox(isConnectedGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.primaryButton.setEnabled(safeUnboxIsConnectedGet);
            this.secondaryButton.setEnabled(safeUnboxIsConnectedGet);
        }
        // The listeners depend on no variable, so they are set only on a full rebind; a new
        // handler needs no rebind because onCallbackClick reads mHandler at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.primaryButton.setOnClickListener(mCallback6);
            this.secondaryButton.setOnClickListener(mCallback5);
            this.logoImage.setOnClickListener(mCallback1);
            this.firstPanel.setOnClickListener(mCallback3);
            this.secondPanel.setOnClickListener(mCallback4);
            this.thirdPanel.setOnClickListener(mCallback2);
        }
        executeBindingsOn(separator);
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiSettingsHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            switch(sourceId) {
                case 1: {
                    handler.onSettingsChanged();
                    break;
                }
                case 2: {
                    handler.onSettingsCleared();
                    break;
                }
                case 3: {
                    handler.onSettingsClosed();
                    break;
                }
                case 4: {
                    handler.onSettingsOpened();
                    break;
                }
                case 5: {
                    handler.onSettingsSaved();
                    break;
                }
                case 6: {
                    handler.onSettingsReset();
                    break;
                }
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (separator.hasPendingBindings()) {
                return true;
            }
            return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        separator.invalidateAll();
            // rebind if needed
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsConnected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSeparator(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsConnected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsConnected, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x2, which no mask in executeBindings tests, so the pass it triggers only reruns
     * the separator's own bindings.
     */
    public final boolean onChangeSeparator(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setHandler((de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiSettingsHandler) variable);
        }
        else if (153 == variableId) {
            setViewModel((de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(@Nullable de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiSettingsHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isConnected
        flag 1 (0x2L): separator
        flag 2 (0x4L): handler
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
