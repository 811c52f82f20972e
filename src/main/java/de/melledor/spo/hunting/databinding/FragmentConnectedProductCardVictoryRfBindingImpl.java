/*
 * Binds the default-width product card layout to its view model and handlers. The constructor maps
 * the inflated tree into an array, keeps the views it needs, creates three click callbacks and
 * calls invalidateAll, which schedules a first full pass. Setters and observable-field callbacks
 * OR bits into dirtyFlags and request a rebind. executeBindings then snapshots and clears those
 * bits, updates only the views whose inputs changed, and finally runs the two included bindings.
 * Clicks return through onCallbackClick with the id given to each OnClickListener and reach
 * whichever handler is set at that moment.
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

public class FragmentConnectedProductCardVictoryRfBindingImpl extends FragmentConnectedProductCardVictoryRfBinding implements OnClickListener.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(17);

    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * Bits: 0x1 local field 0, 0x2 the mode field, 0x4 local field 2, 0x8 tab handler, 0x10 UI
     * handler, 0x40 view model, 0x80 full invalidation. The field starts at -1L, every bit set,
     * until invalidateAll in the constructor replaces it with 0x80.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * The three callbacks get source ids 3, 1 and 2 in the constructor, and onCallbackClick
     * switches on those ids.
     */
    @Nullable
    public final OnClickListener refreshClickListener;

    @Nullable
    public final OnClickListener firstTabClickListener;

    @Nullable
    public final OnClickListener secondTabClickListener;

    static {
        // use to include layouts (e.g. <include> tag)
        FragmentConnectedProductCardVictoryRfBindingImpl.includedLayouts.setIncludes(0, new String[]{"separator_dotted", "widget_connected_products_bottom_buttons"}, new int[]{7, 8}, new int[]{2131624579, 2131624636});
        // use for IDs (e.g. android:id)
        viewIdMap = new android.util.SparseIntArray();
        FragmentConnectedProductCardVictoryRfBindingImpl.viewIdMap.put(2131428828, 9);
        FragmentConnectedProductCardVictoryRfBindingImpl.viewIdMap.put(de.melledor.spo.hunting.R.id.title, 10);
        FragmentConnectedProductCardVictoryRfBindingImpl.viewIdMap.put(2131428513, 11);
        FragmentConnectedProductCardVictoryRfBindingImpl.viewIdMap.put(2131427926, 12);
        FragmentConnectedProductCardVictoryRfBindingImpl.viewIdMap.put(2131429147, 13);
        FragmentConnectedProductCardVictoryRfBindingImpl.viewIdMap.put(2131429714, 14);
        FragmentConnectedProductCardVictoryRfBindingImpl.viewIdMap.put(2131428119, 15);
        FragmentConnectedProductCardVictoryRfBindingImpl.viewIdMap.put(2131427866, 16);
    }

    public FragmentConnectedProductCardVictoryRfBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
        // mapBindings walks the root view once and returns an array indexed by slot, which the
        // private constructor uses to fill both the base-class fields and its own.
        this(component, root, FragmentConnectedProductCardVictoryRfBindingImpl.mapBindings(component, root, 17, FragmentConnectedProductCardVictoryRfBindingImpl.includedLayouts, FragmentConnectedProductCardVictoryRfBindingImpl.viewIdMap));
    }

    // bindings are mapped once and handed over, since they are needed before the super constructor runs
    private FragmentConnectedProductCardVictoryRfBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots: 0 root ConstraintLayout, 1 right frame, 2 first image, 3 left frame, 4 second
        // image, 5 dots indicator, 6 action button, 7 separator binding, 8 bottom buttons binding.
        super(component, root, (AppCompatButton) bindings[6], (DotsIndicator) bindings[5], (FrameLayout) bindings[3], (FrameLayout) bindings[1], (SeparatorDottedBinding) bindings[7], (WidgetConnectedProductsBottomButtonsBinding) bindings[8]);

        // mapBindings has already located these views through their tags, so the tags are cleared.
        this.actionButton.setTag(null);
        this.dotsIndicator.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.leftLayout.setTag(null);

        this.firstImage = (ImageView) bindings[2];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[4];
        this.secondImage.setTag(null);

        this.rightLayout.setTag(null);
        // Registers the included bindings as children of this one, so that this binding's
        // executeBindingsOn calls can drive them.
        if (this.separatorBinding != null) {
            setContainedBinding(this.separatorBinding);
        }
        if (this.bottomButtonsBinding != null) {
            setContainedBinding(this.bottomButtonsBinding);
        }

        // Stores this binding on the root view under a fixed tag key so it can be looked up from
        // the view later.
        root.setTag(2131427809, this);
        this.refreshClickListener = new OnClickListener(this, 3);
        this.firstTabClickListener = new OnClickListener(this, 1);
        this.secondTabClickListener = new OnClickListener(this, 2);

        // Comes last because the rebind it requests reads the fields and listeners assigned above.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during this pass sets bits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final CPUiHandler uiHandler = mUiHandler;

        boolean hasFirstTab = false;
        int TabCount = 0;
        int lastIndex = 0;

        boolean viewModelModeIsNotLocked = false;
        boolean firstImageVisibleFromInt = false;

        final de.melledor.spo.hunting.connectivity.viewModels.productscards.CPVictoryViewModel viewModel = this.mViewModel;

        // Example: after only setUiHandler, dirtyFlags is 0x10, so this mask alone is nonzero and
        // only the bottom buttons' UI handler is refreshed.
        final long isUiHandlerNonNull = dirtyFlags & 0x90L;
        // Bit 0x80 is set only by invalidateAll, so the dot count and click wiring are refreshed
        // only on a full pass.
        final long filteredValues = dirtyFlags & 0x80L;

        if (filteredValues != 0L) {

            {
                final List<de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType> typesForList = ConnectedProductTypeHelper.INSTANCE.getFilteredValues();
                // A null list leaves the count at 0, giving an empty dots indicator.
                if (typesForList != null) {
                    TabCount = typesForList.size();
                }
            }
        }

        // A new view model or a full pass. The image inputs are recomputed only then, not on a
        // change of the mode field alone.
        final long viewModelModeChanged = dirtyFlags & 0xC0L;

        if (viewModelModeChanged != 0L) {
            lastIndex = ConnectedProductTypeHelper.INSTANCE.getLastIndex();
        }

        // Also runs for 0x2, a change reported by the observed mode field.
        if ((dirtyFlags & 0xC2L) != 0L) {

            ObservableField mode = null;
            if (viewModel != null) {
                mode = viewModel.getMode();
            }
            // Points local field 1 at the current mode field, so a later change to it reaches
            // onModeChanged and sets 0x2. With a null view model, mode is null and the
            // registration is cleared.
            updateRegistration(1, mode);
            // A null view model or a null mode counts as not locked, so the tab controls stay
            // shown.
            if ((mode != null ? (ConnectedProductCardsMode) mode.get() : null) != ConnectedProductCardsMode.Locked) {
                viewModelModeIsNotLocked = true;
            }
            if (viewModelModeChanged != 0L) {
                {

                    {
                        int indexOfConnectedProductType = 0;
                        if (viewModel != null) {
                            // The position comes from the product type alone. The view model check
                            // only keeps it at 0 when no model is set.
                            indexOfConnectedProductType = ConnectedProductTypeExtensionsKt.findPositionOfConnectedProductType(ConnectedProductType.Companion, de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType.VictoryRF);
                        }
                        // True for every position other than 0, so only position 0 hides the first
                        // image.
                        final boolean indexOfConnectedProductTypeLargerThanOrEqual = indexOfConnectedProductType != 0;

                        // Example: position 0 with lastIndex 3 hides the first image and shows the
                        // second; position 3 with lastIndex 3 shows the first and hides the
                        // second.
                        hasFirstTab = indexOfConnectedProductType != lastIndex;
                        firstImageVisibleFromInt = indexOfConnectedProductTypeLargerThanOrEqual;
                    }
                }
            }
        }

        if (filteredValues != 0L) {

            this.actionButton.setOnClickListener(this.refreshClickListener);
            // The selected dot is VictoryRF's position as reported by the helper.
            this.dotsIndicator.setCount(TabCount);
            this.dotsIndicator.setSelected(ConnectedProductTypeHelper.INSTANCE.findPositionOfConnectedProductType(ConnectedProductType.VictoryRF));
            // The left frame fires callback id 2 (onTabSelected) and the right frame fires id 1
            // (onTabReselected).
            this.leftLayout.setOnClickListener(this.secondTabClickListener);
            this.rightLayout.setOnClickListener(this.firstTabClickListener);
            this.bottomButtonsBinding.setVisible(true);
        }
        if ((dirtyFlags & 0xC2L) != 0L) {

            // The not-locked flag drives the dots and both frames together, so all three change as
            // a group.
            BindableAdapter.bindGoneUnless(this.dotsIndicator, viewModelModeIsNotLocked);
            BindableAdapter.bindGoneUnless(this.leftLayout, viewModelModeIsNotLocked);
            BindableAdapter.bindGoneUnless(this.rightLayout, viewModelModeIsNotLocked);
        }
        if (viewModelModeChanged != 0L) {

            BindableAdapter.bindGoneUnless(this.firstImage, firstImageVisibleFromInt);
            BindableAdapter.bindGoneUnless(this.secondImage, hasFirstTab);
        }
        // Set for a new UI handler or a full pass. The handler is passed on even when it is null.
        if (isUiHandlerNonNull != 0L) {

            this.bottomButtonsBinding.setUiHandler(uiHandler);
        }

        // The included bindings run after this pass has pushed values into them, so they render
        // with the current handler and visibility.
        executeBindingsOn(this.separatorBinding);
        executeBindingsOn(this.bottomButtonsBinding);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 1 is the mode field registered in executeBindings. Returning true tells the
        // base class to schedule a rebind, and false ignores the change.
        switch (localFieldId) {
            case 0:
                // bottom buttons binding
                if (fieldId == 0) {
                    // Only field id 0, the id data binding uses for a change of the whole
                    // observable, marks this slot dirty.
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
        // Dispatches on the generated variable id: 140 tab handler, 146 UI handler, 153 view
        // model. Id 20 is accepted with no effect, and any other id returns false so the caller
        // knows this layout has no such variable.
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
        // executeBindings reads no tab handler. onCallbackClick reads this field at click time, so
        // the newest handler receives clicks.
        this.mTabHandler = TabHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        // Notifies observers of this bindable property, then schedules executeBindings rather than
        // running it now.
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
            // Bit 0x40 passes both the 0xC0 and 0xC2 masks, so the mode registration and both
            // image visibilities are recomputed.
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(153);
        super.requestRebind();
    }

    /**
     * Handles local field 2. Only field id 0 sets 0x4; other ids return false and leave the flags
     * untouched.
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
        // Source ids match those given to the listeners in the constructor. With a null handler
        // the click does nothing.
        switch (sourceId) {
            case 1: {

                final CPTabHandler handler = this.mTabHandler;

                {
                    if (handler != null) {
                        handler.onTabReselected();
                    }
                }
                break;
            }
            case 2: {

                final CPTabHandler handler = this.mTabHandler;

                {
                    if (handler != null) {
                        handler.onTabSelected();
                    }
                }
                break;
            }
            case 3: {

                final CPUiHandler handler = this.mUiHandler;

                {
                    if (handler != null) {
                        handler.onShowLoading();
                    }
                }
                break;
            }

        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or if either included binding has work of its
        // own.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.separatorBinding.hasPendingBindings()) {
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
            // Assigns rather than ORs, dropping other bits. Since 0x80 alone passes every mask in
            // executeBindings, the next pass updates every view.
            this.dirtyFlags = 0x80L;
        }
        // The children are invalidated too, so they fully rebind when executeBindingsOn runs them.
        this.separatorBinding.invalidateAll();
        this.bottomButtonsBinding.invalidateAll();
        super.requestRebind();
    }
}
