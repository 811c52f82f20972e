/*
 * Binds the sw600dp layout of the product card, using the same flag scheme, masks and click
 * routing as the default-width binding but over an 18-slot tree. Two nested ConstraintLayouts sit
 * at slots 0 and 1, and the includes hang off slot 1. The base class receives null for its
 * separator binding, so this class keeps the included separator in dottedSeparatorBinding and uses
 * that field wherever the separator is driven, checked or invalidated. Setters and field callbacks
 * mark bits and request a rebind, and executeBindings consumes the bits and then runs both
 * included bindings.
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

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode;
import de.melledor.spo.hunting.connectivity.models.shared.extensions.ConnectedProductTypeExtensionsKt;
import de.melledor.spo.hunting.connectivity.models.shared.extensions.ConnectedProductTypeHelper;
import de.melledor.spo.hunting.connectivity.viewHandlers.CPTabHandler;
import de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler;
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPVictoryViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.views.dotsindicators.DotsIndicator;

import java.util.List;

public class FragmentConnectedProductCardVictoryRfBindingSw600dpImpl extends FragmentConnectedProductCardVictoryRfBinding implements OnClickListener.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(18);

    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * Uses the same bit meanings as the default-width binding. Starting at -1L marks everything
     * dirty until invalidateAll sets 0x80.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * Holds the separator here because the super call passes null for the base field.
     */
    @Nullable
    public final SeparatorDottedBinding dottedSeparatorBinding;

    /**
     * The callbacks carry source ids 3, 1 and 2, which onCallbackClick uses to pick a handler.
     */
    @Nullable
    public final OnClickListener refreshClickListener;

    @Nullable
    public final OnClickListener firstTabClickListener;

    @Nullable
    public final OnClickListener secondTabClickListener;

    static {
        // use to include layouts (e.g. <include> tag)
        FragmentConnectedProductCardVictoryRfBindingSw600dpImpl.includedLayouts.setIncludes(1, new String[]{"separator_dotted", "widget_connected_products_bottom_buttons"}, new int[]{8, 9}, new int[]{2131624579, 2131624636});
        // use for IDs (e.g. android:id)
        viewIdMap = new android.util.SparseIntArray();
        FragmentConnectedProductCardVictoryRfBindingSw600dpImpl.viewIdMap.put(2131428269, 10);
        FragmentConnectedProductCardVictoryRfBindingSw600dpImpl.viewIdMap.put(2131428268, 11);
        FragmentConnectedProductCardVictoryRfBindingSw600dpImpl.viewIdMap.put(de.melledor.spo.hunting.R.id.title, 12);
        FragmentConnectedProductCardVictoryRfBindingSw600dpImpl.viewIdMap.put(2131427486, 13);
        FragmentConnectedProductCardVictoryRfBindingSw600dpImpl.viewIdMap.put(2131427926, 14);
        FragmentConnectedProductCardVictoryRfBindingSw600dpImpl.viewIdMap.put(2131429147, 15);
        FragmentConnectedProductCardVictoryRfBindingSw600dpImpl.viewIdMap.put(2131429714, 16);
        FragmentConnectedProductCardVictoryRfBindingSw600dpImpl.viewIdMap.put(2131427866, 17);
    }

    public FragmentConnectedProductCardVictoryRfBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent component) {
        // Builds the 18-entry slot array in one walk of the tree and hands it to the private
        // constructor.
        this(component, root, FragmentConnectedProductCardVictoryRfBindingSw600dpImpl.mapBindings(component, root, 18, FragmentConnectedProductCardVictoryRfBindingSw600dpImpl.includedLayouts, FragmentConnectedProductCardVictoryRfBindingSw600dpImpl.viewIdMap));
    }

    // bindings are mapped once and handed over, since they are needed before the super constructor runs
    private FragmentConnectedProductCardVictoryRfBindingSw600dpImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots: 2 right frame, 3 first image, 4 left frame, 5 second image, 6 dots indicator, 7
        // action button, 9 bottom buttons binding; the separator in slot 8 is read below instead.
        super(component, root, (AppCompatButton) bindings[7], (DotsIndicator) bindings[6], (FrameLayout) bindings[4], (FrameLayout) bindings[2], null, (WidgetConnectedProductsBottomButtonsBinding) bindings[9]);

        // The tags that mapBindings used to find these views are no longer needed and are cleared.
        this.actionButton.setTag(null);
        this.dotsIndicator.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Attaches the separator as a child binding only when the slot holds one.
        this.dottedSeparatorBinding = (SeparatorDottedBinding) bindings[8];
        if (this.dottedSeparatorBinding != null) {
            setContainedBinding(this.dottedSeparatorBinding);
        }
        this.firstImage = (ImageView) bindings[3];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[5];
        this.secondImage.setTag(null);
        this.leftLayout.setTag(null);

        this.rightLayout.setTag(null);
        if (this.bottomButtonsBinding != null) {
            setContainedBinding(this.bottomButtonsBinding);
        }

        // Makes this binding retrievable from its root view through a fixed tag key.
        root.setTag(2131427809, this);
        this.refreshClickListener = new OnClickListener(this, 3);
        this.firstTabClickListener = new OnClickListener(this, 1);
        this.secondTabClickListener = new OnClickListener(this, 2);

        // Must follow all assignments, since the scheduled first pass reads every field set above.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits inside one lock keeps a concurrent setter's bit for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final CPUiHandler handler = mUiHandler;

        boolean hasFirstTab = false;
        int listSize = 0;
        int lastIndex = 0;

        boolean viewModelModeIsNotLocked = false;
        boolean firstImageVisibleFromInt = false;

        final de.melledor.spo.hunting.connectivity.viewModels.productscards.CPVictoryViewModel model = this.mViewModel;

        // Example: setUiHandler alone leaves 0x10, so only this mask fires and only the bottom
        // buttons receive the handler.
        final long isUiHandlerNonNull = dirtyFlags & 0x90L;
        // Only invalidateAll sets 0x80, so the count, selection and click listeners are refreshed
        // on full passes alone.
        final long filteredValues = dirtyFlags & 0x80L;

        if (filteredValues != 0L) {

            {
                final List<de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType> typesForList = ConnectedProductTypeHelper.INSTANCE.getFilteredValues();
                // If the helper returns null, the count stays 0.
                if (typesForList != null) {
                    listSize = typesForList.size();
                }
            }
        }

        // Set by a new view model or a full pass, but not by a change of the mode field alone.
        final long viewModelModeChanged = dirtyFlags & 0xC0L;

        if (viewModelModeChanged != 0L) {
            lastIndex = ConnectedProductTypeHelper.INSTANCE.getLastIndex();
        }

        // Example: a mode change alone sets 0x2, which passes here but not the 0xC0 check, so the
        // images keep their visibility.
        if ((dirtyFlags & 0xC2L) != 0L) {

            ObservableField mode = null;
            if (model != null) {
                mode = model.getMode();
            }
            // Re-targets local field 1 at the current mode field; a null mode drops the old
            // registration.
            updateRegistration(1, mode);
            // Only a mode whose value is Locked hides the controls. A null model or null mode
            // leaves them shown.
            if ((mode != null ? (ConnectedProductCardsMode) mode.get() : null) != ConnectedProductCardsMode.Locked) {
                viewModelModeIsNotLocked = true;
            }
            if (viewModelModeChanged != 0L) {
                int indexOfConnectedProductType = 0;
                if (model != null) {
                    // VictoryRF's position does not depend on the model, which only decides
                    // whether the lookup runs.
                    indexOfConnectedProductType = ConnectedProductTypeExtensionsKt.findPositionOfConnectedProductType(ConnectedProductType.Companion, de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType.VictoryRF);
                }
                // True whenever the position is nonzero.
                final boolean indexOfConnectedProductTypeLargerThanOrEqual = indexOfConnectedProductType != 0;

                // Example: with lastIndex 2, position 2 hides the second image and position 0
                // shows it; position 0 also hides the first image.
                hasFirstTab = indexOfConnectedProductType != lastIndex;
                firstImageVisibleFromInt = indexOfConnectedProductTypeLargerThanOrEqual;
            }
        }

        if (filteredValues != 0L) {

            this.actionButton.setOnClickListener(this.refreshClickListener);
            // One dot per entry in the helper's filtered list.
            this.dotsIndicator.setCount(listSize);
            this.dotsIndicator.setSelected(ConnectedProductTypeHelper.INSTANCE.findPositionOfConnectedProductType(ConnectedProductType.VictoryRF));
            // Crossed wiring as in the default layout: left frame to id 2 (onTabSelected), right
            // frame to id 1 (onTabReselected).
            this.leftLayout.setOnClickListener(this.secondTabClickListener);
            this.rightLayout.setOnClickListener(this.firstTabClickListener);
            this.bottomButtonsBinding.setVisible(true);
        }
        if ((dirtyFlags & 0xC2L) != 0L) {

            // Dots and both frames take the same flag, so they appear and disappear together.
            BindableAdapter.bindGoneUnless(this.dotsIndicator, viewModelModeIsNotLocked);
            BindableAdapter.bindGoneUnless(this.leftLayout, viewModelModeIsNotLocked);
            BindableAdapter.bindGoneUnless(this.rightLayout, viewModelModeIsNotLocked);
        }
        if (viewModelModeChanged != 0L) {

            BindableAdapter.bindGoneUnless(this.firstImage, firstImageVisibleFromInt);
            BindableAdapter.bindGoneUnless(this.secondImage, hasFirstTab);
        }
        // 0x90 means a new UI handler or a full pass; a null handler is passed on too.
        if (isUiHandlerNonNull != 0L) {

            this.bottomButtonsBinding.setUiHandler(handler);
        }

        // Children run last so they see the values this pass just set on them.
        executeBindingsOn(this.dottedSeparatorBinding);
        executeBindingsOn(this.bottomButtonsBinding);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 1 is the registered mode field. A true return makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0:
                // bottom buttons binding
                if (fieldId == 0) {
                    // Only field id 0, the whole-object change id, sets bit 0x1.
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return this.onModeChanged(fieldId);
            case 2:
                return this.onSeparatorChanged(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids 140, 146 and 153 go to the three setters and 20 is accepted with no effect.
        // Any other id yields false.
        boolean variableSet = true;
        if (140 == variableId) {

            this.setTabHandler((CPTabHandler) variable);
        } else if (146 == variableId) {

            this.setUiHandler((CPUiHandler) variable);
        } else if (20 == variableId) {

            // the product type variable is accepted but not used by this layout
        } else if (153 == variableId) {

            this.setViewModel((CPVictoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTabHandler(@Nullable final CPTabHandler TabHandler) {
        // No binding expression reads this field; clicks read it at the moment they happen.
        this.mTabHandler = TabHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        // Tells observers the property changed, then queues a rebind instead of running one
        // immediately.
        this.notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public final void setUiHandler(@Nullable final CPUiHandler UiHandler) {
        this.mUiHandler = UiHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable final CPVictoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 reaches the mode registration and the image visibility logic alike.
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(153);
        super.requestRebind();
    }

    /**
     * Local field 2 becomes dirty only for field id 0; any other id is ignored.
     */
    public final boolean onSeparatorChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Called for local field 1; field id 0 sets 0x2 so the next pass re-reads the mode.
     */
    public final boolean onModeChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onCallbackClick(final int sourceId) {
        // Dispatches on the id each listener was built with, and skips the call when the handler
        // is null.
        switch (sourceId) {
            case 1: {

                final CPTabHandler mTabHandler1 = this.mTabHandler;

                {
                    if (mTabHandler1 != null) {
                        mTabHandler1.onTabReselected();
                    }
                }
                break;
            }
            case 2: {

                final CPTabHandler mTabHandler1 = this.mTabHandler;

                {
                    if (mTabHandler1 != null) {
                        mTabHandler1.onTabSelected();
                    }
                }
                break;
            }
            case 3: {

                final CPUiHandler mUiHandler1 = this.mUiHandler;

                {
                    if (mUiHandler1 != null) {
                        mUiHandler1.onShowLoading();
                    }
                }
                break;
            }

        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while this binding holds dirty bits or either child reports pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The separator is checked through this class's own field, since the base field is null
        // here.
        if (this.dottedSeparatorBinding.hasPendingBindings()) {
            return true;
        }
        if (this.bottomButtonsBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 0x80, which alone satisfies all masks in executeBindings.
            this.dirtyFlags = 0x80L;
        }
        // Both children are reset as well, so the full pass reaches them too.
        this.dottedSeparatorBinding.invalidateAll();
        this.bottomButtonsBinding.invalidateAll();
        super.requestRebind();
    }
}
