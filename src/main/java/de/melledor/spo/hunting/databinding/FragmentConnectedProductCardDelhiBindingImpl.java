/*
 * Binds a product card to a view model, a tab handler and a UI handler. It shows the page
 * indicator and the side controls based on the card mode and the position of the Delhi type, and
 * routes three clicks to the handlers. Setters and observed field changes OR bits into mDirtyFlags
 * and request a rebind; executeBindings takes and clears the bits and reruns only the blocks whose
 * masks overlap them. The included separator and bottom buttons bindings are invalidated, checked
 * and executed with this one, and the UI handler is passed into the bottom buttons.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode;
import de.melledor.spo.hunting.connectivity.models.shared.extensions.ConnectedProductTypeExtensionsKt;
import de.melledor.spo.hunting.connectivity.models.shared.extensions.ConnectedProductTypeHelper;
import de.melledor.spo.hunting.connectivity.viewHandlers.CPTabHandler;
import de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler;
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPDelhiViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.views.dotsindicators.DotsIndicator;

import java.util.List;

public class FragmentConnectedProductCardDelhiBindingImpl extends FragmentConnectedProductCardDelhiBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 18 slots; the root includes separator_dotted into slot 7 and the bottom buttons layout
        // into slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(
            0, new String[] {"separator_dotted", "widget_connected_products_bottom_buttons"}, new int[] {7, 8}, new int[] {R.layout.separator_dotted, R.layout.widget_connected_products_bottom_buttons});
        // Views found only by id fill slots 9 to 17 and are not passed to the base class, which
        // receives slots 1, 3, 5, 6, 7 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spacer_1, 9);
        sViewsWithIds.put(R.id.text_spacer, 10);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.title, 11);
        sViewsWithIds.put(R.id.description, 12);
        sViewsWithIds.put(R.id.address_1, 13);
        sViewsWithIds.put(R.id.dotted_spacer, 14);
        sViewsWithIds.put(R.id.address_2, 15);
        sViewsWithIds.put(R.id.features_list, 16);
        sViewsWithIds.put(R.id.delhi_title, 17);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final ImageView mboundView4;
    /**
     * Source id 2, set on leftButton and sent to tabHandler.onTabSelected.
     */
    @Nullable
    public final OnClickListener mCallback3;
    /**
     * Source id 1, set on rightButton and sent to tabHandler.onTabReselected.
     */
    @Nullable
    public final OnClickListener mCallback5;
    /**
     * Source id 3, set on button and sent to uiHandler.onShowLoading.
     */
    @Nullable
    public final OnClickListener mCallback4;

    public FragmentConnectedProductCardDelhiBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    // receives the views mapped from the layout
    private FragmentConnectedProductCardDelhiBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        // secondSeparatorDotted is passed as null, so this binding never registers, invalidates or
        // runs a second separator.
        super(
                bindingComponent,
                root,
                (AppCompatButton) bindings[6],
                (DotsIndicator) bindings[5],
                (FrameLayout) bindings[3],
                (FrameLayout) bindings[1],
                (SeparatorDottedBinding) bindings[7],
                null,
                (WidgetConnectedProductsBottomButtonsBinding) bindings[8]
                );
        this.button.setTag(null);
        this.pageIndicator.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // mboundView1 holds slot 2, not slot 1, while mboundView4 holds slot 4; the visibility of
        // both follows the Delhi position.
        this.mboundView1 = (ImageView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        ViewDataBinding separatorBinding = this.separatorDotted;
        if (separatorBinding != null) {
            setContainedBinding(separatorBinding);
        }
        ViewDataBinding bottomButtonsBinding = this.bottomButtons;
        if (bottomButtonsBinding != null) {
            setContainedBinding(bottomButtonsBinding);
        }
        root.setTag(R.id.dataBinding, this);
        mCallback3 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 3);
        // Replaces the all-ones start value with 0x100 so the first pass runs every block.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        separatorDotted.invalidateAll();
        bottomButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separatorDotted.hasPendingBindings()) {
            return true;
        }
        if (bottomButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (140 == variableId) {
            setTabHandler((CPTabHandler) variable);
        }
        else if (20 == variableId) {
            // type is accepted without being bound
        }
        else if (42 == variableId) {
            setUiHandler((CPUiHandler) variable);
        }
        else if (153 == variableId) {
            setViewModel((CPDelhiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTabHandler(@Nullable CPTabHandler TabHandler) {
        this.mTabHandler = TabHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public final void setUiHandler(@Nullable CPUiHandler UiHandler) {
        this.mUiHandler = UiHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable CPDelhiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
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
                return onTypeChanged(fieldId);
            case 2 :
                return onModelFlagChanged(fieldId);
            case 3 :
                return onSeparatorChanged(fieldId);
        }
        return false;
    }
    public final boolean onModelFlagChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSeparatorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTypeChanged(int fieldId) {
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
        // The flags are snapshot and cleared under the lock, so changes made during the pass set
        // fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPUiHandler uiHandler = mUiHandler;
        CPDelhiViewModel viewModel = mViewModel;
        ConnectedProductCardsMode modeValue = null;
        ObservableField<ConnectedProductCardsMode> mode = null;
        List<ConnectedProductType> typeFilteredValues = null;
        int filteredValuesSize = 0;
        int lastIndex = 0;
        int position = 0;
        boolean modeNotLocked = false;
        boolean positionNotFirst = false;
        boolean positionNotLast = false;

        // The page count is the size of the filtered type list, or 0 when the list is null; it is
        // read only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            typeFilteredValues = ConnectedProductTypeHelper.INSTANCE.getFilteredValues();
            if (typeFilteredValues != null) {
                filteredValuesSize = typeFilteredValues.size();
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            lastIndex = ConnectedProductTypeHelper.INSTANCE.getLastIndex();
        }
        if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        mode = viewModel.getConnectedProductCardsMode();
                    }
                    updateRegistration(1, mode);


                    // A null mode value is not equal to Locked, so modeNotLocked is true when the
                    // view model or its field is missing.
                    if (mode != null) {
                        modeValue = mode.get();
                    }


                    modeNotLocked = (modeValue) != (ConnectedProductCardsMode.Locked);
            if((dirtyFlags & 0x180L) != 0) {

                    // The position is computed only when a view model is present; otherwise it
                    // stays 0. For example, position 0 with lastIndex 3 gives positionNotFirst
                    // false and positionNotLast true.
                    if (viewModel != null) {
                        position = ConnectedProductTypeExtensionsKt.findPositionOfConnectedProductType(
                                ConnectedProductType.Companion, ConnectedProductType.Delhi);
                    }


                    positionNotFirst = (position != 0);
                    positionNotLast = (position != lastIndex);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Click listeners, the indicator's count and selection, and the bottom buttons'
            // visibility are set only on a full rebind.
            this.button.setOnClickListener(mCallback4);
            this.pageIndicator.setCount(filteredValuesSize);
            this.pageIndicator.setSelected(ConnectedProductTypeHelper.INSTANCE.findPositionOfConnectedProductType(ConnectedProductType.Delhi));
            this.leftButton.setOnClickListener(mCallback3);
            this.rightButton.setOnClickListener(mCallback5);
            this.bottomButtons.setVisible(Boolean.TRUE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The indicator and both side buttons all take modeNotLocked through bindGoneUnless.
            BindableAdapter.bindGoneUnless(this.pageIndicator, modeNotLocked);
            BindableAdapter.bindGoneUnless(this.leftButton, modeNotLocked);
            BindableAdapter.bindGoneUnless(this.rightButton, modeNotLocked);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The two images take the position results, so they change only on a full rebind or a
            // new view model.
            BindableAdapter.bindGoneUnless(this.mboundView1, positionNotFirst);
            BindableAdapter.bindGoneUnless(this.mboundView4, positionNotLast);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // Runs when the UI handler changes or on a full rebind, passing null on to the bottom
            // buttons if no handler is set.
            this.bottomButtons.setUiHandler(uiHandler);
        }
        // The included bindings run after this one has pushed its values into them.
        executeBindingsOn(separatorDotted);
        executeBindingsOn(bottomButtons);
    }
    @Override
    public final void onCallbackClick(int sourceId) {
        // localize variables for thread safety
        // tabHandler
        CPTabHandler tabHandler = mTabHandler;
        // tabHandler != null
        boolean tabHandlerJavaLangObjectNull = false;
        // uiHandler
        CPUiHandler uiHandler = mUiHandler;
        // uiHandler != null
        boolean uiHandlerJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                // tabHandler != null
                tabHandlerJavaLangObjectNull = (tabHandler) != (null);
                if (tabHandlerJavaLangObjectNull) {
                        tabHandler.onTabSelected();
                }
                break;
            }
            case 1: {
                // tabHandler != null
                tabHandlerJavaLangObjectNull = (tabHandler) != (null);
                if (tabHandlerJavaLangObjectNull) {
                        tabHandler.onTabReselected();
                }
                break;
            }
            case 3: {
                // uiHandler != null
                uiHandlerJavaLangObjectNull = (uiHandler) != (null);
                if (uiHandlerJavaLangObjectNull) {
                        uiHandler.onShowLoading();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): bottomButtons
        flag 1 (0x2L): viewModel.mode
        flag 2 (0x4L): separator binding
        flag 3 (0x8L): separator binding
        flag 4 (0x10L): tabHandler
        flag 6 (0x40L): uiHandler
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
