/*
 * Binds a settings section to a view model and a navigator. The section has three pickable rows
 * (date, time and time format), a switch row and a clickable date-time text. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * clears those bits under the lock, reads only the view-model fields whose bits are set, and
 * pushes the values into the included row bindings. Row clicks reach the navigator through
 * reusable Function0 wrappers, while the switch and the text click go through onCallbackClick. The
 * constructor calls invalidateAll, which sets the bit that applies titles and listeners on the
 * first pass.
 */
package de.melledor.spo.hunting.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.productSettings.ICPSingapurProductSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

import kotlin.jvm.functions.Function0;

/**
 * Serves as the OnClickListener.Listener for both callbacks it creates, so clicks on the switch
 * and on the date-time text arrive in onCallbackClick with their source id.
 */
public class SingapurProductSettingsDateTimeBindingImpl extends SingapurProductSettingsDateTimeBinding implements OnClickListener.Listener {

    /**
     * Tells mapBindings that the root view, binding index 0, includes three
     * widget_setting_pickable_item layouts and one widget_setting_switch layout, which become
     * indexes 2 to 5 in that order; index 1 is the date-time text view.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0,
                new String[]{"widget_setting_pickable_item", "widget_setting_pickable_item", "widget_setting_pickable_item", "widget_setting_switch"},
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.widget_setting_pickable_item, R.layout.widget_setting_pickable_item,
                        R.layout.widget_setting_pickable_item, R.layout.widget_setting_switch});
    }

    // click wrappers handed to the pickable items, created on first use
    public Function0Impl mNavigatorOnTimeFormatClick;
    /**
     * A wrapper is kept once made; a later navigator only replaces its value field, so a row keeps
     * the same handler object across navigator changes.
     */
    public Function0Impl1 mNavigatorOnTimeClick;
    public Function0Impl2 mNavigatorOnDateClick;
    // listeners
    @Nullable
    public final OnClickListener mCallback1;
    @Nullable
    public final OnClickListener mCallback2;
    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and fills a six-slot array by binding index, using
     * includedLayouts to create the bindings of the included rows; the private constructor then
     * casts each slot by position.
     */
    public SingapurProductSettingsDateTimeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, null));
    }

    private SingapurProductSettingsDateTimeBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (LinearLayout) bindings[0],
                (TextView) bindings[1],
                (WidgetSettingPickableItemBinding) bindings[2],
                (WidgetSettingPickableItemBinding) bindings[3],
                (WidgetSettingPickableItemBinding) bindings[4],
                (WidgetSettingSwitchBinding) bindings[5], bindingComponent);
        // Clears the tags that mapBindings used to locate views, then registers each included row
        // binding that exists as a child of this binding.
        container.setTag(null);
        if (firstItem != null) {
            setContainedBinding(firstItem);
        }
        if (secondItem != null) {
            setContainedBinding(secondItem);
        }
        if (thirdItem != null) {
            setContainedBinding(thirdItem);
        }
        if (switchItem != null) {
            setContainedBinding(switchItem);
        }
        dateTimeText.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
        root.setTag(R.id.dataBinding, this);
        // The source ids are crossed against the field names: mCallback1 carries id 2 and
        // mCallback2 carries id 1, and onCallbackClick switches on these ids.
        mCallback1 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 1);
        // Replaces the initial -1 flags with only the full-bind bit and schedules the first pass.
        invalidateAll();
    }

    /**
     * Each source has one dirty bit. Observable slot n uses 1<<n: 0x4 time-format pending, 0x8
     * display-time pending, 0x10 display-time enabled, 0x40 time-format title, 0x80 date text,
     * 0x100 date-time pending and 0x200 time text. The navigator uses 0x800, the view model 0x1000
     * and a full bind 0x2000. Every mask tested here includes 0x2000, so a full bind refreshes
     * everything.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the same lock the setters use, so a change that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // navigator change
        ICPSingapurProductSettingsNavigator navigator = this.mNavigator;
        // viewModel change
        CPSingapurProductSettingsViewModel vmRootView = this.mViewModel;
        Function0Impl navigatorOnTimeFormatClick = null;
        Function0Impl1 navigatorOnTimeClick = null;
        Function0Impl2 navigatorOnDateClick = null;
        // 0x2800 means navigator or full bind. With a null navigator the three locals stay null
        // and the rows get null click handlers below; for example, setNavigator(null) sets 0x800
        // and clears the row clicks on the next pass.
        if ((dirtyFlags & 0x2800L) != 0 && navigator != null) {
            // reuse the click wrappers and point them at the current navigator
            if (this.mNavigatorOnTimeFormatClick == null) {
                this.mNavigatorOnTimeFormatClick = new Function0Impl();
            }
            navigatorOnTimeFormatClick = this.mNavigatorOnTimeFormatClick;
            navigatorOnTimeFormatClick.value = navigator;
            if (this.mNavigatorOnTimeClick == null) {
                this.mNavigatorOnTimeClick = new Function0Impl1();
            }
            navigatorOnTimeClick = this.mNavigatorOnTimeClick;
            navigatorOnTimeClick.value = navigator;
            if (this.mNavigatorOnDateClick == null) {
                this.mNavigatorOnDateClick = new Function0Impl2();
            }
            navigatorOnDateClick = this.mNavigatorOnDateClick;
            navigatorOnDateClick.value = navigator;
        }
        boolean boolVmDisplayTimePendingGet = false;
        String vmDateTextGet = null;
        boolean boolVmDateTimePendingGet = false;
        String vmTimeTextGet = null;
        boolean boolVmDisplayTimeEnabledGet = false;
        boolean boolVmTimeFormatPendingGet = false;
        String vmDisplayTimeFormatTitleGetR = null;
        // 0x33dc is the union of the seven field bits with 0x1000 and 0x2000. Each inner test
        // pairs one field bit with 0x3000, so a new view model or a full bind rereads every field,
        // while a single field change rereads only that field.
        if ((dirtyFlags & 0x33dcL) != 0) {

            if ((dirtyFlags & 0x3004L) != 0) {

                // read viewModel.timeFormatPending
                ObservableBoolean vmTimeFormatPending = null;
                if (vmRootView != null) {
                    vmTimeFormatPending = vmRootView.getTimeFormatPending();
                }
                // updateRegistration moves the slot 2 listener onto the current observable, or
                // drops it when the view model or the field is null; later value changes come back
                // through onFieldChange as slot 2.
                this.updateRegistration(2, vmTimeFormatPending);

                if (vmTimeFormatPending != null) {
                    // read viewModel.timeFormatPending.get()
                    boolVmTimeFormatPendingGet = vmTimeFormatPending.get();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                // read viewModel.displayTimePending
                ObservableBoolean vmDisplayTimePending = null;
                if (vmRootView != null) {
                    vmDisplayTimePending = vmRootView.getDisplayTimePending();
                }
                this.updateRegistration(3, vmDisplayTimePending);

                if (vmDisplayTimePending != null) {
                    // read viewModel.displayTimePending.get()
                    boolVmDisplayTimePendingGet = vmDisplayTimePending.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                // read viewModel.displayTimeEnabled
                ObservableBoolean vmDisplayTimeEnabled = null;
                if (vmRootView != null) {
                    vmDisplayTimeEnabled = vmRootView.getDisplayTimeEnabled();
                }
                this.updateRegistration(4, vmDisplayTimeEnabled);

                if (vmDisplayTimeEnabled != null) {
                    // read viewModel.displayTimeEnabled.get()
                    boolVmDisplayTimeEnabledGet = vmDisplayTimeEnabled.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                // read viewModel.displayTimeFormatTitleRes
                ObservableInt vmDisplayTimeFormatTitleRes = null;
                if (vmRootView != null) {
                    vmDisplayTimeFormatTitleRes = vmRootView.getDisplayTimeFormatTitleRes();
                }
                this.updateRegistration(6, vmDisplayTimeFormatTitleRes);

                // This local R hides the imported R class for the rest of the block, so R.id or
                // R.string cannot be written here. It stays 0 when the view model or its field is
                // null.
                int R = 0;
                if (vmDisplayTimeFormatTitleRes != null) {
                    // read viewModel.displayTimeFormatTitleRes.get()
                    R = vmDisplayTimeFormatTitleRes.get();
                }

                // read view.getContext().getString(viewModel.displayTimeFormatTitleRes.get())
                vmDisplayTimeFormatTitleGetR = getRoot().getContext().getString(R);
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                // read viewModel.dateText
                ObservableField<java.lang.String> vmDateText = null;
                if (vmRootView != null) {
                    vmDateText = vmRootView.getDateText();
                }
                this.updateRegistration(7, vmDateText);

                if (vmDateText != null) {
                    // read viewModel.dateText.get()
                    vmDateTextGet = vmDateText.get();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                // read viewModel.dateTimePending
                ObservableBoolean vmDateTimePending = null;
                if (vmRootView != null) {
                    vmDateTimePending = vmRootView.getDateTimePending();
                }
                this.updateRegistration(8, vmDateTimePending);

                if (vmDateTimePending != null) {
                    // read viewModel.dateTimePending.get()
                    boolVmDateTimePendingGet = vmDateTimePending.get();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                // read viewModel.timeText
                ObservableField<java.lang.String> vmTimeText = null;
                if (vmRootView != null) {
                    vmTimeText = vmRootView.getTimeText();
                }
                this.updateRegistration(9, vmTimeText);

                if (vmTimeText != null) {
                    // read viewModel.timeText.get()
                    vmTimeTextGet = vmTimeText.get();
                }
            }
        }

        // All reads finish before any view is touched. Each write uses the same mask as its read.
        // For example, a date-text change sets only 0x80, and among the write masks only 0x3080
        // matches it, so just the date subtitle is updated.
        if ((dirtyFlags & 0x3080L) != 0) {
            this.firstItem.setSubtitle(vmDateTextGet);
        }
        // One pending flag drives the selected state of both the date row and the time row.
        if ((dirtyFlags & 0x3100L) != 0) {
            this.firstItem.setSelected(boolVmDateTimePendingGet);
            this.secondItem.setSelected(boolVmDateTimePendingGet);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            this.firstItem.setOnClick(navigatorOnDateClick);
            this.secondItem.setOnClick(navigatorOnTimeClick);
            this.thirdItem.setOnClick(navigatorOnTimeFormatClick);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            this.secondItem.setSubtitle(vmTimeTextGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.thirdItem.setSelected(boolVmTimeFormatPendingGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            this.thirdItem.setSubtitle(vmDisplayTimeFormatTitleGetR);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // The switch row is shown only while displayTimePending is true; its checked state
            // follows displayTimeEnabled separately.
            this.switchItem.setVisible(boolVmDisplayTimePendingGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.switchItem.setChecked(boolVmDisplayTimeEnabledGet);
        }
        // Runs only after invalidateAll. It sets the fixed titles, the switch title, the
        // always-enabled switch and both click listeners.
        if ((dirtyFlags & 0x2000L) != 0) {
            Resources resourcesSecondItemGetRootGetResources = getRoot().getResources();
            String resourcesSecondItemGetRootGetResourcesGetString = resourcesSecondItemGetRootGetResources.getString(2132018811);
            this.firstItem.setTitle(resourcesSecondItemGetRootGetResourcesGetString);
            Resources resourcesMainItemGetRootGetResources = getRoot().getResources();
            String resourcesMainItemGetRootGetResourcesGetString = resourcesMainItemGetRootGetResources.getString(2132018854);
            this.secondItem.setTitle(resourcesMainItemGetRootGetResourcesGetString);
            Resources resourcesMainItem2GetRootGetResources = getRoot().getResources();
            String resourcesMainItem2GetRootGetResourcesGetString = resourcesMainItem2GetRootGetResources.getString(2132018855);
            this.thirdItem.setTitle(resourcesMainItem2GetRootGetResourcesGetString);
            WidgetSettingSwitchBinding switchItemBinding = this.switchItem;
            switchItemBinding.setTitle(getRoot().getResources().getString(2132018812));
            WidgetSettingSwitchBinding switchItemBinding1 = this.switchItem;
            Boolean bindSwitchItemBoolean = Boolean.TRUE;
            // The switch row receives a boxed Boolean.TRUE, so its enabled state does not depend
            // on any view-model field.
            switchItemBinding1.setEnabled(bindSwitchItemBoolean);
            // mCallback1 has source id 2, so a switch click calls updateDisplayTimeOnHomescreen on
            // the view model.
            this.switchItem.setOnClick(this.mCallback1);
            // mCallback2 has source id 1, so a tap on the date-time text calls syncDateTime on the
            // navigator.
            this.dateTimeText.setOnClickListener(this.mCallback2);
        }
        // Runs the included row bindings now, so values just set on them reach their views in this
        // same pass instead of waiting for their own scheduled rebind.
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(thirdItem);
        executeBindingsOn(switchItem);
    }

    /**
     * Maps a change on observable slot localFieldId to that slot's dirty bit. Only BR._all is
     * handled; any other fieldId returns false and marks nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeMainItem1(fieldId);
            // Slot n always sets bit 1<<n, so slot 2 gives 0x4 and slot 9 gives 0x200. Slots 2 to
            // 4 and 6 to 9 are the view-model observables registered in executeBindings.
            case 2:
                return onChangeVmTimeFormatPending(fieldId);
            case 3:
                return onChangeVmDisplayTimePending(fieldId);
            case 4:
                return onChangeVmDisplayTimeEnabled(fieldId);
            case 5:
                return onChangeBmindingSwitchItem2(fieldId);
            case 6:
                return onChangeVmDisplayTimeFormatTitleRes(fieldId);
            case 7:
                return onChangeVmDateText(fieldId);
            case 8:
                return onChangeVmDateTimePending(fieldId);
            case 9:
                return onChangeVmTimeText(fieldId);
            case 10:
                return onChangeBmindingSwitchItem3(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes by variable id: 103 sets the navigator and 153 sets the view model, the same ids
        // the setters pass to notifyPropertyChanged. A variable of the wrong type fails the cast
        // with ClassCastException, and any other id returns false.
        boolean variableSet = true;
        if (103 == variableId) {
            setNavigator((ICPSingapurProductSettingsNavigator) variable);
        } else if (153 == variableId) {
            setViewModel((CPSingapurProductSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setNavigator(@Nullable ICPSingapurProductSettingsNavigator Navigator) {
        // Sets bit 0x800, which only the click-wrapper and row-click blocks read, so a new
        // navigator rebinds the row clicks without rereading any view-model field.
        this.mNavigator = Navigator;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(103);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable CPSingapurProductSettingsViewModel ViewModel) {
        // Sets bit 0x1000, which every view-model read tests. The next pass then rereads all seven
        // fields and re-registers each observable against the new model. A null view model leaves
        // every value at its default: false, null or 0.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    public final boolean onChangeBmindingSwitchItem3(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMainItem1(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBmindingSwitchItem2(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /* ViewModel VmDateTimePending */
    public final boolean onChangeVmDateTimePending(int fieldId) {
        // An Observable reports BR._all when its value is set. Returning true tells the caller a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /* ViewModel VmDisplayTimePending */
    public final boolean onChangeVmDisplayTimePending(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /* ViewModel VmDisplayTimeEnabled */
    public final boolean onChangeVmDisplayTimeEnabled(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /* ViewModel VmTimeFormatPending */
    public final boolean onChangeVmTimeFormatPending(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /* ViewModel VmDateText */
    public final boolean onChangeVmDateText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /* ViewModel VmDisplayTimeFormatTitleRes */
    public final boolean onChangeVmDisplayTimeFormatTitleRes(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {
        // Source 1 comes from the date-time text and source 2 from the switch; if the matching
        // navigator or view model is null, the click is dropped.
        if (sourceId == 1) {
            ICPSingapurProductSettingsNavigator navigator = this.mNavigator;
            if (navigator != null) {
                navigator.syncDateTime();
            }
        } else if (sourceId == 2) {
            CPSingapurProductSettingsViewModel vmRootView = this.mViewModel;
            if (vmRootView != null) {
                vmRootView.updateDisplayTimeOnHomescreen();
            }
        }
    }

    /* ViewModel VmTimeText */
    public final boolean onChangeVmTimeText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while this binding has any dirty bit or any of the four included rows still
        // has pending bindings of its own.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        if (switchItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x2000 is in every mask and any other bit would
            // add nothing.
            mDirtyFlags = 0x2000L;
        }
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        switchItem.invalidateAll();
        requestRebind();
    }

    // Listener Stub Implementations
    public static class Function0Impl implements Function0 {
        /**
         * executeBindings sets this to the current non-null navigator before handing the wrapper
         * to a row; invoke returns null as the Function0 result.
         */
        public ICPSingapurProductSettingsNavigator value;

        @Override
        public final Object invoke() {
            this.value.showTimeFormatPicker();
            return null;
        }
    }
    public static class Function0Impl1 implements Function0 {
        public ICPSingapurProductSettingsNavigator value;

        @Override
        public final Object invoke() {
            this.value.showTimePicker();
            return null;
        }
    }
    public static class Function0Impl2 implements Function0 {
        public ICPSingapurProductSettingsNavigator value;

        @Override
        public final Object invoke() {
            this.value.showDatePicker();
            return null;
        }
    }
}
