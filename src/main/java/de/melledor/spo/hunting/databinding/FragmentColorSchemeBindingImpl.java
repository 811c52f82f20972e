/*
 * Binds the color scheme screen's views to a handler, an observable flag and a view model, and
 * sends two image clicks to the handler. Each setter and each observed field change ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes only the values whose bits were set. The included validation error and progress
 * bar bindings are invalidated, checked for pending work and executed together with this one. The
 * handler is read only when a click arrives, so setting it updates no view.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.view.overview.delhi.colors.ColorSchemeGradientView;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiColorSchemeHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.colors.CPDelhiColorSchemeViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the two listeners built in the constructor route clicks
 * back into onCallbackClick, keyed by source id.
 */
public class FragmentColorSchemeBindingImpl extends FragmentColorSchemeBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots, one for each view or included binding that mapBindings collects; these
        // indices are the ones the private constructor reads from the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The root (slot 0) includes widget_progress_bar into slot 7, and the layout in slot 1
        // includes layout_validation_error into slot 6.
        sIncludes.setIncludes(
            0, new String[] {"widget_progress_bar"}, new int[] {7}, new int[] {R.layout.widget_progress_bar});
        sIncludes.setIncludes(
            1, new String[] {"layout_validation_error"}, new int[] {6}, new int[] {R.layout.layout_validation_error});
        // Views looked up by id fill slots 8 to 12; of these, slots 10, 11 and 12 are handed to
        // the base class constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 8);
        sViewsWithIds.put(R.id.spacer_1, 9);
        sViewsWithIds.put(R.id.color_scheme_background, 10);
        sViewsWithIds.put(R.id.background_color_reset, 11);
        sViewsWithIds.put(R.id.viewfinder_color_background, 12);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Holds slot 2; clicking it fires mCallback3, source id 1.
     */
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final TextView mboundView4;
    /**
     * Carries source id 2, which onCallbackClick sends to onColorSchemeReset; it is attached to
     * mboundView4.
     */
    @Nullable
    public final OnClickListener mCallback4;
    /**
     * Carries source id 1, which onCallbackClick sends to onColorSchemeApplied; it is attached to
     * mboundView2.
     */
    @Nullable
    public final OnClickListener mCallback3;

    /**
     * mapBindings walks root and fills a 13-slot array using sIncludes and sViewsWithIds; the
     * private constructor then casts that array slot by slot.
     */
    public FragmentColorSchemeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    // receives the views mapped from the layout
    private FragmentColorSchemeBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        // The slot order must match the static tables: slots 6 and 7 hold the included bindings,
        // slot 3 the EditText and slot 5 the view exposed as contentView.
        super(
                bindingComponent,
                root,
                (ColorSchemeGradientView) bindings[10],
                (GridLayout) bindings[12],
                (View) bindings[5],
                (LayoutValidationErrorBinding) bindings[6],
                (ImageView) bindings[11],
                (WidgetProgressBarBinding) bindings[7],
                (EditText) bindings[3]
                );
        // Clears the tags that mapBindings used to find these views.
        this.contentView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Each non-null included binding is registered as a child of this binding.
        ViewDataBinding validationErrorBinding = this.validationError;
        if (validationErrorBinding != null) {
            setContainedBinding(validationErrorBinding);
        }
        ViewDataBinding progressBarBinding = this.progressBar;
        if (progressBarBinding != null) {
            setContainedBinding(progressBarBinding);
        }
        this.editText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // The listener names do not follow their source ids: mCallback4 carries 2 and mCallback3
        // carries 1, the cases onCallbackClick switches on.
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x80, so the first executeBindings
        // runs every block.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        validationError.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (validationError.hasPendingBindings()) {
            return true;
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setHandler((CPDelhiColorSchemeHandler) variable);
        }
        else if (78 == variableId) {
            setObservableFlag((ObservableBoolean) variable);
        }
        else if (153 == variableId) {
            setViewModel((CPDelhiColorSchemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(@Nullable CPDelhiColorSchemeHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setObservableFlag(@Nullable ObservableBoolean ObservableFlag) {
        updateRegistration(4, ObservableFlag);
        this.mObservableFlag = ObservableFlag;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable CPDelhiColorSchemeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                return onTitleChanged(fieldId);
            case 2 :
                return onErrorChanged(fieldId);
            case 3 :
                return onEnabledChanged(fieldId);
            case 4 :
                return onChangeObservableFlag(fieldId);
        }
        return false;
    }
    /**
     * Bit 0x2 is in the 0xc2 mask, so a change to the scheme name re-reads the title and resets
     * the EditText text.
     */
    public final boolean onTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onErrorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in 0xc8, so a change to enabled re-reads it and updates the validation error's
     * cross.
     */
    public final boolean onEnabledChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in 0x90, which re-reads the flag and updates both contentView visibility and the
     * loading state.
     */
    public final boolean onChangeObservableFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets a fresh bit and leads to a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = null;
        ObservableBoolean observableFlag = mObservableFlag;
        CPDelhiColorSchemeViewModel viewModel = mViewModel;
        int observableFlagBooleanViewVISIBLEViewGONE = 0;
        ObservableField<String> title1 = null;
        boolean enabledValue = false;
        ObservableBoolean enabled = null;
        boolean observableFlagBoolean = false;

        // A null flag counts as false, which gives View.GONE for contentView and turns loading
        // off.
        if ((dirtyFlags & 0x90L) != 0) {


                if (observableFlag != null) {
                    observableFlagBoolean = observableFlag.get();
                }
            if((dirtyFlags & 0x90L) != 0) {
                if(observableFlagBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // For example, a flag holding true gives View.VISIBLE for contentView and loading
                // true in the same pass.
                observableFlagBooleanViewVISIBLEViewGONE = ((observableFlagBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcaL) != 0) {


                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            title1 = viewModel.getSchemeName();
                        }
                        // Registering slot 1 again on each pass makes the listener follow
                        // whichever name field the current view model returns; with no view model
                        // the slot gets null.
                        updateRegistration(1, title1);


                        // With no view model or no name field, title stays null and the EditText
                        // text is set to null.
                        if (title1 != null) {
                            title = title1.get();
                        }
                }
            if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            enabled = viewModel.getEnabled();
                        }
                        // Slot 3 is registered again in the same way; a missing view model or
                        // field leaves enabledValue false.
                        updateRegistration(3, enabled);


                        if (enabled != null) {
                            enabledValue = enabled.get();
                        }
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            // The listeners and the error text are set only on a full rebind, because they depend
            // on none of the variables.
            this.validationError.setErrorText(getRoot().getResources().getString(2132018029));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.validationError.setCrossVisible(enabledValue);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.contentView.setVisibility(observableFlagBooleanViewVISIBLEViewGONE);
            this.progressBar.setLoading(observableFlagBoolean);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.editText, title);
        }
        // The included bindings run after this one has pushed its values into them.
        executeBindingsOn(validationError);
        executeBindingsOn(progressBar);
    }
    @Override
    public final void onCallbackClick(int sourceId) {
        // localize variables for thread safety
        // handler
        CPDelhiColorSchemeHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                        handler.onColorSchemeApplied();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                        handler.onColorSchemeReset();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): validationError
        flag 3 (0x8L): viewModel.enabled
        flag 4 (0x10L): observableFlag
        flag 5 (0x20L): handler
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): observableFlag.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): observableFlag.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
