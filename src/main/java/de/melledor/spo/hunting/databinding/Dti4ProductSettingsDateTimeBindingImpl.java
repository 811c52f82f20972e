/*
 * Keeps a date and time settings layout in step with a view model and a navigator: three included
 * pickable rows, one included switch and a text view. Setters and observable-field callbacks only
 * OR bits into dirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * pushes only the values whose bit is set into the included bindings, then runs their own pending
 * bindings. Each model observable is registered under a local field id n whose changes set bit 1
 * << n; bit 0x800 marks a new navigator, 0x1000 a new model and 0x2000 a full invalidation. Row
 * clicks reach the navigator through small Function0 holders, while the switch and text view go
 * through numbered OnClickListener callbacks into onCallbackClick.
 */
package de.melledor.spo.hunting.databinding;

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

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.productSettings.ICPDti4ProductSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

import kotlin.jvm.functions.Function0;

public class Dti4ProductSettingsDateTimeBindingImpl extends Dti4ProductSettingsDateTimeBinding implements OnClickListener.Listener {

    /**
     * Describes the four layouts included under the root (index 0): three pickable items at
     * binding slots 2 to 4 and a switch at slot 5, out of 6 slots in total.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Callback id 2. It is attached to the switch and reaches onCallbackClick(2), which asks the
     * model to update the homescreen display setting.
     */
    @Nullable
    public final OnClickListener firstClickListener;
    /**
     * Callback id 1. It is attached to the text view and reaches onCallbackClick(1), which asks
     * the navigator to save the current date and time.
     */
    @Nullable
    public final OnClickListener secondClickListener;
    /**
     * Bit set of pending updates, guarded by synchronized(this). The constructor's invalidateAll
     * replaces the -1 start value with 0x2000. Every mask in executeBindings contains 0x2000, so
     * the first pass pushes everything.
     */
    public long dirtyFlags = -1L;
    /**
     * Action holders are created on first need and reused. Only their navigator field is swapped
     * when a new navigator arrives, so each row keeps the same listener object.
     */
    public Dti4ProductSettingsDateTimeBindingImpl.Function0Impl navigatorActionsFirst;
    public Dti4ProductSettingsDateTimeBindingImpl.Function0Impl1 navigatorActionsSecond;
    public Dti4ProductSettingsDateTimeBindingImpl.Function0Impl2 navigatorActionsThird;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"widget_setting_pickable_item", "widget_setting_pickable_item", "widget_setting_pickable_item", "widget_setting_switch"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.widget_setting_pickable_item, R.layout.widget_setting_pickable_item, R.layout.widget_setting_pickable_item, R.layout.widget_setting_switch});
    }

    public Dti4ProductSettingsDateTimeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Maps the six tagged views and includes of the root into an array indexed by binding
        // slot.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, null));
    }

    private Dti4ProductSettingsDateTimeBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 0 is the root layout, slot 1 the text view and slots 2 to 5 the included bindings,
        // matching includedLayouts.
        super(root, (LinearLayout) bindings[0], (TextView) bindings[1], (WidgetSettingPickableItemBinding) bindings[2], (WidgetSettingPickableItemBinding) bindings[3], (WidgetSettingPickableItemBinding) bindings[4], (WidgetSettingSwitchBinding) bindings[5], bindingComponent);
        // Marks the include as contained by this binding, so its rebind requests are forwarded to
        // this binding.
        if (this.pickableOne != null) {
            setContainedBinding(this.pickableOne);
        }

        if (this.pickableTwo != null) {
            setContainedBinding(this.pickableTwo);
        }

        if (this.pickableThree != null) {
            setContainedBinding(this.pickableThree);
        }

        // Clears the tag the view was located by, now that mapping is done.
        this.layout.setTag(null);
        if (this.switchBinding != null) {
            setContainedBinding(this.switchBinding);
        }

        this.textView.setTag(null);
        // Stores this binding on the root under a keyed tag so it can be found from the view.
        root.setTag(2131427809, this);
        // These ids come back as the index argument of onCallbackClick; swapping them would swap
        // the two click actions.
        this.firstClickListener = new OnClickListener(this, 2);
        this.secondClickListener = new OnClickListener(this, 1);
        // Schedules the first full pass once both listeners exist, since that pass wires them into
        // the switch and the text view.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ICPDti4ProductSettingsNavigator navigator = this.mNavigator;
        CPDti4ProductSettingsViewModel model = this.mModel;
        Function0Impl firstAction = null;
        Function0Impl1 secondAction = null;
        Function0Impl2 thirdAction = null;
        // The click actions only depend on the navigator
        if ((0x2800L & flags) != 0L && navigator != null) {
            // With a null navigator all three actions stay null, and the 0x2800 block below then
            // sets null click handlers on the rows.
            firstAction = this.navigatorActionsFirst;
            if (firstAction == null) {
                firstAction = new Function0Impl();
                this.navigatorActionsFirst = firstAction;
            }

            firstAction.navigator = navigator;
            secondAction = this.navigatorActionsSecond;
            if (secondAction == null) {
                secondAction = new Function0Impl1();
                this.navigatorActionsSecond = secondAction;
            }

            secondAction.navigator = navigator;
            thirdAction = this.navigatorActionsThird;
            if (thirdAction == null) {
                thirdAction = new Function0Impl2();
                this.navigatorActionsThird = thirdAction;
            }

            thirdAction.navigator = navigator;
        }

        // Defaults used when the model or one of its fields is null: false for flags and null for
        // texts.
        boolean timeFormatEnabled = false;
        boolean displayTimeEnabled = false;
        boolean displayTimeOnHomescreenEnabled = false;
        String timeFormatTitle = null;
        String dateText = null;
        boolean dateTimeEnabled = false;
        String timeText = null;
        // 0x30ef covers the invalidation and model bits plus field bits 0 to 3 and 5 to 7. For
        // example, a change in the date text field sets only 0x20, so only the 0x3020 branch below
        // reads the model again.
        if ((0x30efL & flags) != 0L) {
            if ((flags & 0x3001L) != 0L) {
                ObservableBoolean timeFormatEnabledField;
                if (model != null) {
                    timeFormatEnabledField = model.getTimeFormatEnabled();
                } else {
                    timeFormatEnabledField = null;
                }
                // Registering under id 0 makes later changes of this field arrive as
                // onFieldChange(0, ...), which sets bit 1. Passing null drops the previous
                // registration when there is no model.
                this.updateRegistration(0, timeFormatEnabledField);
                if (timeFormatEnabledField != null) {
                    timeFormatEnabled = timeFormatEnabledField.get();
                }
            }

            if ((flags & 0x3002L) != 0L) {
                ObservableBoolean displayTimeEnabledField;
                if (model != null) {
                    displayTimeEnabledField = model.getDisplayTimeEnabled();
                } else {
                    displayTimeEnabledField = null;
                }
                this.updateRegistration(1, displayTimeEnabledField);
                if (displayTimeEnabledField != null) {
                    displayTimeEnabled = displayTimeEnabledField.get();
                }
            }

            if ((flags & 0x3004L) != 0L) {
                ObservableBoolean displayTimeOnHomescreenField;
                if (model != null) {
                    displayTimeOnHomescreenField = model.getDisplayTimeOnHomescreenEnabled();
                } else {
                    displayTimeOnHomescreenField = null;
                }
                this.updateRegistration(2, displayTimeOnHomescreenField);
                if (displayTimeOnHomescreenField != null) {
                    displayTimeOnHomescreenEnabled = displayTimeOnHomescreenField.get();
                }
            }

            if ((flags & 0x3008L) != 0L) {
                ObservableInt timeFormatTitleResField;
                if (model != null) {
                    timeFormatTitleResField = model.getTimeFormatTitleRes();
                } else {
                    timeFormatTitleResField = null;
                }
                this.updateRegistration(3, timeFormatTitleResField);
                // The model holds a string resource id, which is resolved to text through the
                // root's context.
                int timeFormatTitleResId = timeFormatTitleResField != null ? timeFormatTitleResField.get() : 0;
                timeFormatTitle = getRoot().getContext().getString(timeFormatTitleResId);
            }

            if ((flags & 0x3020L) != 0L) {
                ObservableField dateTextField;
                if (model != null) {
                    dateTextField = model.getDateText();
                } else {
                    dateTextField = null;
                }
                // Registered as id 5, so changes of this field set bit 0x20 and rerun the date
                // subtitle update.
                this.updateRegistration(5, dateTextField);
                if (dateTextField != null) {
                    dateText = (String) dateTextField.get();
                }
            }

            if ((flags & 0x3040L) != 0L) {
                ObservableBoolean dateTimeEnabledField;
                if (model != null) {
                    dateTimeEnabledField = model.getDateTimeEnabled();
                } else {
                    dateTimeEnabledField = null;
                }
                this.updateRegistration(6, dateTimeEnabledField);
                if (dateTimeEnabledField != null) {
                    dateTimeEnabled = dateTimeEnabledField.get();
                }
            }

            if ((flags & 0x3080L) != 0L) {
                ObservableField timeTextField;
                if (model != null) {
                    timeTextField = model.getTimeText();
                } else {
                    timeTextField = null;
                }
                this.updateRegistration(7, timeTextField);
                if (timeTextField != null) {
                    timeText = (String) timeTextField.get();
                }
            }
        }

        if ((flags & 0x3040L) != 0L) {
            // The date row and the time row share one selected flag from the model.
            this.pickableOne.setSelected(dateTimeEnabled);
            this.pickableTwo.setSelected(dateTimeEnabled);
        }

        if ((flags & 0x2800L) != 0L) {
            // Row one opens the date picker, row two the time picker and row three the time format
            // picker.
            this.pickableOne.setOnClick(thirdAction);
            this.pickableTwo.setOnClick(secondAction);
            this.pickableThree.setOnClick(firstAction);
        }

        if ((flags & 0x3020L) != 0L) {
            this.pickableOne.setSubtitle(dateText);
        }

        // Only invalidateAll sets 0x2000. Titles, the switch setup and the click listeners are
        // therefore applied once per full invalidation, not on model or navigator changes.
        if ((flags & 0x2000L) != 0L) {
            this.pickableOne.setTitle(getRoot().getResources().getString(2132018811));
            this.pickableTwo.setTitle(getRoot().getResources().getString(2132018854));
            this.pickableThree.setTitle(getRoot().getResources().getString(2132018855));
            this.switchBinding.setTitle(getRoot().getResources().getString(2132018812));
            // The switch is always enabled; only its visibility and checked state follow the
            // model.
            this.switchBinding.setEnabled(true);
            this.switchBinding.setOnClick(firstClickListener);
            this.textView.setOnClickListener(secondClickListener);
        }

        if ((flags & 0x3080L) != 0L) {
            this.pickableTwo.setSubtitle(timeText);
        }

        if ((flags & 0x3001L) != 0L) {
            this.pickableThree.setSelected(timeFormatEnabled);
        }

        if ((0x3008L & flags) != 0L) {
            this.pickableThree.setSubtitle(timeFormatTitle);
        }

        if ((flags & 0x3002L) != 0L) {
            // The whole switch row is shown or hidden according to the model's display-time flag.
            this.switchBinding.setVisible(displayTimeEnabled);
        }

        if ((flags & 0x3004L) != 0L) {
            this.switchBinding.setChecked(displayTimeOnHomescreenEnabled);
        }

        // Includes are flushed after their variables are set above, so they show the new values in
        // this same pass.
        executeBindingsOn(this.pickableOne);
        executeBindingsOn(this.pickableTwo);
        executeBindingsOn(this.pickableThree);
        executeBindingsOn(this.switchBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the four includes still has dirty bits.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.pickableOne.hasPendingBindings()) {
            return true;
        } else if (this.pickableTwo.hasPendingBindings()) {
            return true;
        } else if (this.pickableThree.hasPendingBindings()) {
            return true;
        } else if (this.switchBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, because 0x2000 alone already selects every block in
            // executeBindings.
            this.dirtyFlags = 0x2000;
        }
        // Includes are invalidated as well, so their own state is fully reapplied in the next
        // pass.
        this.pickableOne.invalidateAll();
        this.pickableTwo.invalidateAll();
        this.pickableThree.invalidateAll();
        this.switchBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n sets bit 1 << n. Only fieldId 0 counts; any other property id returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                return onFirstToggleChanged(fieldId);
            }
            case 2: {
                return onSecondToggleChanged(fieldId);
            }
            case 3: {
                return onCountChanged(fieldId);
            }
            case 4: {
                return onFirstPickableChanged(fieldId);
            }
            case 5: {
                return onTitleChanged(fieldId);
            }
            case 6: {
                return onStateFlagChanged(fieldId);
            }
            case 7: {
                return onTextChanged(fieldId);
            }
            case 8: {
                return onSecondPickableChanged(fieldId);
            }
            case 9: {
                return onSwitchChanged(fieldId);
            }
            case 10: {
                return onThirdPickableChanged(fieldId);
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        boolean flag;
        // Variable id 103 is routed to setNavigator and 153 to setViewModel. Any other id returns
        // false, so the caller knows the variable does not belong to this binding.
        if (103 == variableId) {
            this.setNavigator((ICPDti4ProductSettingsNavigator) object);
            flag = true;
        } else {
            if (153 == variableId) {
                this.setViewModel((CPDti4ProductSettingsViewModel) object);
                flag = true;
            } else {
                flag = false;
            }
        }
        return flag;
    }

    @Override
    public final void setNavigator(@Nullable ICPDti4ProductSettingsNavigator navigator) {
        this.mNavigator = navigator;
        synchronized (this) {
            // Bit 0x800 reruns only the action and click-wiring blocks (mask 0x2800); model values
            // are not read again.
            this.dirtyFlags |= 2048L;
        }
        // Tells observers of this binding that the navigator variable changed.
        this.notifyPropertyChanged(103);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable CPDti4ProductSettingsViewModel viewModel) {
        this.mModel = viewModel;
        synchronized (this) {
            // Bit 0x1000 rereads and re-registers every model field but leaves the click wiring as
            // it is.
            this.dirtyFlags |= 4096L;
        }
        this.notifyPropertyChanged(153);
        this.requestRebind();
    }

    /**
     * This and the other on...Changed helpers differ only in the bit they set, here 0x10 for local
     * field 4. A true result lets the base class schedule a rebind.
     */
    public final boolean onFirstPickableChanged(int rowIndex) {
        if (rowIndex == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onSecondPickableChanged(int m) {
        if (m == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onThirdPickableChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onSwitchChanged(int version) {
        if (version == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onStateFlagChanged(int type) {
        if (type == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onFirstToggleChanged(int miscArgs) {
        if (miscArgs == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onSecondToggleChanged(int tag) {
        if (tag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onTitleChanged(int code) {
        if (code == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onCountChanged(int depthIndex) {
        if (depthIndex == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onCallbackClick(int index) {
        boolean modelNonNull = false;
        if (index != 1) {
            if (index == 2) {
                CPDti4ProductSettingsViewModel modelLocal = this.mModel;
                modelNonNull = modelLocal != null;
                if (modelNonNull) {
                    modelLocal.updateDisplayTimeOnHomescreen();
                }
            }
        } else {
            ICPDti4ProductSettingsNavigator navigatorLocal = this.mNavigator;
            modelNonNull = navigatorLocal != null;
            if (modelNonNull) {
                navigatorLocal.saveCurrentDateTime();
            }
        }
    }

    public final boolean onTextChanged(int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Action for row two, which opens the time picker. invoke relies on navigator being set, and
     * executeBindings assigns it before handing this holder to a row.
     */
    public static class Function0Impl1 implements Function0 {
        public ICPDti4ProductSettingsNavigator navigator;

        @Override
        public final Object invoke() {
            this.navigator.showTimePicker();
            return null;
        }
    }

    /**
     * Action for row one, which opens the date picker through the assigned navigator.
     */
    public static class Function0Impl2 implements Function0 {
        public ICPDti4ProductSettingsNavigator navigator;

        @Override
        public final Object invoke() {
            this.navigator.showDatePicker();
            return null;
        }
    }

    /**
     * Action for row three, which opens the time format picker through the assigned navigator.
     */
    public static class Function0Impl implements Function0 {
        public ICPDti4ProductSettingsNavigator navigator;

        @Override
        public final Object invoke() {
            this.navigator.showTimeFormatPicker();
            return null;
        }
    }
}
