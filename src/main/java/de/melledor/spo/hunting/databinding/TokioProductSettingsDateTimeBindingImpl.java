/*
 * Binds a date row, a time row and a time-format row, each an included pickable-item layout, plus
 * a clickable title, to a product-settings view model and navigator. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes only the affected values into the three child
 * bindings. The navigator supplies three cached Function0 click stubs for the rows and receives
 * saveCurrentDateTime when the title is clicked, while the view model supplies the selected states
 * and subtitle strings. The child bindings are invalidated, checked and executed together with
 * this one.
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

import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.productSettings.ICPTokioProductSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

import kotlin.jvm.functions.Function0;

public class TokioProductSettingsDateTimeBindingImpl extends TokioProductSettingsDateTimeBinding implements OnClickListener.Listener {

    /**
     * Describes three included layouts under the root view (index 0), placed at binding slots 2, 3
     * and 4; slot 1 is the title TextView, so five slots are mapped in all.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // variables
    @Nullable
    public final OnClickListener mCallback1;
    /**
     * Click stubs are created on the first bind that has a navigator and then reused, with only
     * their navigator field replaced on later binds.
     */
    public Function0Impl mNavigatorOnTimeFormatClick;
    public Function0Impl1 mNavigatorOnTimeClick;
    public Function0Impl2 mNavigatorOnDateClick;
    /**
     * Pending-update bits: 0x1 to 0x80 are set from onFieldChange, 0x100 by the navigator, 0x200
     * by the view model and 0x400 for a full rebind. The value starts with every bit set until the
     * constructor's invalidateAll replaces it with 0x400.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"widget_setting_pickable_item", "widget_setting_pickable_item", "widget_setting_pickable_item"},
                new int[]{2, 3, 4}, new int[]{2131624662, 2131624662, 2131624662});
    }

    public TokioProductSettingsDateTimeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the root view and fills a five-slot array in the order that the
        // private constructor casts it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private TokioProductSettingsDateTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (TextView) bindings[1],
                (WidgetSettingPickableItemBinding) bindings[2], (WidgetSettingPickableItemBinding) bindings[3],
                (WidgetSettingPickableItemBinding) bindings[4]);
        // The tags on the two directly bound views are cleared once mapBindings has located them.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        // the included layouts report their changes to this binding
        ViewDataBinding itemOne = this.pickableItemOne;
        if (itemOne != null) {
            // Registering each child lets a change inside it reach this binding's onFieldChange;
            // null slots are skipped.
            setContainedBinding(itemOne);
        }
        ViewDataBinding itemTwo = this.pickableItemTwo;
        if (itemTwo != null) {
            setContainedBinding(itemTwo);
        }
        ViewDataBinding itemThree = this.pickableItemThree;
        if (itemThree != null) {
            setContainedBinding(itemThree);
        }
        // Stores this binding on the root view under a tag key, so the binding can be found again
        // from the root.
        root.setTag(2131427809, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs last, so the first scheduled bind finds mCallback1 already set; that full-rebind
        // pass attaches it to the title.
        invalidateAll();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if any of the three children has
     * pending bindings of its own; the lock covers only the read of mDirtyFlags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pickableItemOne.hasPendingBindings()) {
            return true;
        }
        if (pickableItemTwo.hasPendingBindings()) {
            return true;
        }
        if (pickableItemThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 0x400 alone, and every mask in executeBindings includes 0x400, so
     * the next pass rewrites every view. The children are invalidated as well so that their own
     * views refresh in the same pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        pickableItemOne.invalidateAll();
        pickableItemTwo.invalidateAll();
        pickableItemThree.invalidateAll();
        requestRebind();
    }

    /**
     * Maps a local field id to its dirty bit. Only fieldId 0, meaning a change of the whole
     * observed object, counts; any other property id returns false. Ids 0, 2, 4, 5 and 6 are the
     * view-model observables registered in executeBindings, and ids 1, 3 and 7 set the child bits
     * 0x2, 0x8 and 0x80.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                ObservableBoolean timeFormatSelected = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                WidgetSettingPickableItemBinding binding = (WidgetSettingPickableItemBinding) object;
                return onFirstWidgetChanged(fieldId);
            }
            case 2: {
                ObservableInt timeFormat = (ObservableInt) object;
                return onIntFieldChanged(fieldId);
            }
            case 3: {
                WidgetSettingPickableItemBinding binding = (WidgetSettingPickableItemBinding) object;
                return onSecondWidgetChanged(fieldId);
            }
            case 4: {
                ObservableField date = (ObservableField) object;
                return onStringFieldChanged(fieldId);
            }
            case 5: {
                ObservableBoolean dateTimeSelected = (ObservableBoolean) object;
                return onBooleanFlagChanged(fieldId);
            }
            case 6: {
                ObservableField time = (ObservableField) object;
                return onSecondStringFieldChanged(fieldId);
            }
            case 7: {
                WidgetSettingPickableItemBinding binding = (WidgetSettingPickableItemBinding) object;
                return onThirdWidgetChanged(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Sets bit 0x2, which no mask in executeBindings tests, so the pass it triggers only
     * re-executes the children.
     */
    public final boolean onFirstWidgetChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same as onFirstWidgetChanged, but for the second row, using bit 0x8.
     */
    public final boolean onSecondWidgetChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 selects the 0x604 branch, which re-reads the resource id and resets the third row's
     * subtitle.
     */
    public final boolean onIntFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as the other child callbacks, for the third row, using bit 0x80.
     */
    public final boolean onThirdWidgetChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 selects the 0x610 branch, which re-reads the date string into the first row's
     * subtitle.
     */
    public final boolean onStringFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 selects the 0x620 branch, which refreshes the selected state of the first two rows.
     */
    public final boolean onBooleanFlagChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 selects the 0x640 branch, which re-reads the time string into the second row's
     * subtitle.
     */
    public final boolean onSecondStringFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter: 103 goes to setNavigator and 153 to
     * setViewModel. Any other id returns false and leaves the binding untouched, and a value of
     * the wrong type fails the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (103 == variableId) {
            setNavigator((ICPTokioProductSettingsNavigator) variable);
        } else {
            if (153 != variableId) {
                return false;
            }
            setViewModel((CPTokioProductSettingsViewModel) variable);
        }
        return true;
    }

    /**
     * Stores the navigator and sets bit 0x100, so the next pass retargets the three row click
     * stubs, then notifies observers of property 103. With null, that pass sets the row click
     * handlers to null.
     */
    @Override
    public final void setNavigator(@Nullable ICPTokioProductSettingsNavigator Navigator) {
        this.mNavigator = Navigator;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(103);
        requestRebind();
    }

    /**
     * Bit 0x200 is part of every view-model mask from 0x601 to 0x640. Swapping or clearing the
     * view model therefore re-reads all five observables and moves each registration to the new
     * objects.
     */
    @Override
    public final void setViewModel(@Nullable CPTokioProductSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    /**
     * Handles the title click; sourceId is not checked because mCallback1 is the only listener.
     * The navigator is read once into a local, and when there is none the click does nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId) {
        ICPTokioProductSettingsNavigator navigator = mNavigator;
        // navigator != null
        boolean navigatorJavaLangObjectNull = false;


        navigatorJavaLangObjectNull = (navigator) != (null);
        if (navigatorJavaLangObjectNull) {


            navigator.saveCurrentDateTime();
        }
    }

    /**
     * The flags are copied and cleared under the lock, so a change that arrives during the pass
     * sets bits for the next pass. Example: after setViewModel alone the snapshot is 0x200. It
     * matches 0x675 and each of 0x601, 0x604, 0x610, 0x620 and 0x640, but not 0x500 or 0x400. All
     * view-model values are re-read and pushed, while the click stubs, row titles and title
     * listener stay unchanged.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ICPTokioProductSettingsNavigator navigator = mNavigator;
        CPTokioProductSettingsViewModel viewModel = mViewModel;
        // 0x500 means the navigator changed or a full rebind is due; when it is set with a null
        // navigator, all three stubs become null.
        long navigatorDirtyFlags = dirtyFlags & 0x500L;
        Function0Impl navigatorOnTimeFormatClick;
        Function0Impl1 navigatorOnTimeClick;
        Function0Impl2 navigatorOnDateClick;
        // Stubs are created once and only retargeted, so the rows keep the same listener objects
        // across navigator changes.
        if (navigatorDirtyFlags != 0 && navigator != null) {
            navigatorOnTimeFormatClick = mNavigatorOnTimeFormatClick;
            if (navigatorOnTimeFormatClick == null) {
                navigatorOnTimeFormatClick = new Function0Impl();
                mNavigatorOnTimeFormatClick = navigatorOnTimeFormatClick;
            }
            navigatorOnTimeFormatClick.navigator = navigator;
            navigatorOnTimeClick = mNavigatorOnTimeClick;
            if (navigatorOnTimeClick == null) {
                navigatorOnTimeClick = new Function0Impl1();
                mNavigatorOnTimeClick = navigatorOnTimeClick;
            }
            navigatorOnTimeClick.navigator = navigator;
            navigatorOnDateClick = mNavigatorOnDateClick;
            if (navigatorOnDateClick == null) {
                navigatorOnDateClick = new Function0Impl2();
                mNavigatorOnDateClick = navigatorOnDateClick;
            }
            navigatorOnDateClick.navigator = navigator;
        } else {
            navigatorOnTimeFormatClick = null;
            navigatorOnTimeClick = null;
            navigatorOnDateClick = null;
        }
        String viewModelDateGet;
        String viewModelTimeGet;
        boolean viewModelTimeFormatSelected;
        String timeFormatText;
        boolean viewModelDateTimeSelected;

        // 0x675 gathers every bit that needs a view-model read, so a pass driven only by navigator
        // or child bits skips all reads.
        if ((dirtyFlags & 0x675L) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                // read viewModel.timeFormatSelected
                ObservableBoolean timeFormatSelected = viewModel != null ? viewModel.getTimeFormatAvailable() : null;
                // Moves local field 0 to the current observable, or drops it when that is null, so
                // its later changes arrive in onFieldChange as case 0.
                updateRegistration(0, timeFormatSelected);
                viewModelTimeFormatSelected = timeFormatSelected != null ? timeFormatSelected.get() : false;
            } else {
                viewModelTimeFormatSelected = false;
            }
            if ((dirtyFlags & 0x604L) != 0) {

                // read viewModel.timeFormat.get()
                ObservableInt timeFormat = viewModel != null ? viewModel.getTimeFormat() : null;
                updateRegistration(2, timeFormat);
                int timeFormatResId = timeFormat != null ? timeFormat.get() : 0;
                // The observable int holds a string resource id, which is resolved here; the row
                // shows the resolved text, not the number.
                timeFormatText = getRoot().getContext().getString(timeFormatResId);
            } else {
                timeFormatText = null;
            }
            if ((dirtyFlags & 0x610L) != 0) {

                // read viewModel.date.get()
                ObservableField date = viewModel != null ? viewModel.getDate() : null;
                updateRegistration(4, date);
                viewModelDateGet = date != null ? (String) date.get() : null;
            } else {
                viewModelDateGet = null;
            }
            if ((dirtyFlags & 0x620L) != 0) {

                // read viewModel.dateTimeSelected
                ObservableBoolean dateTimeSelected = viewModel != null ? viewModel.getDateTimeAvailable() : null;
                updateRegistration(5, dateTimeSelected);
                viewModelDateTimeSelected = dateTimeSelected != null ? dateTimeSelected.get() : false;
            } else {
                viewModelDateTimeSelected = false;
            }
            if ((dirtyFlags & 0x640L) != 0) {

                // read viewModel.time.get()
                ObservableField time = viewModel != null ? viewModel.getTime() : null;
                updateRegistration(6, time);
                viewModelTimeGet = time != null ? (String) time.get() : null;
            } else {
                viewModelTimeGet = null;
            }
        } else {
            viewModelDateTimeSelected = false;
            timeFormatText = null;
            viewModelTimeGet = null;
            viewModelDateGet = null;
            viewModelTimeFormatSelected = false;
        }
        // Runs only on a full rebind: the title listener and the three fixed row titles depend on
        // nothing observable and are set once.
        if ((dirtyFlags & 0x400L) != 0) {
            this.titleText.setOnClickListener(mCallback1);
            this.pickableItemOne.setTitle(getRoot().getResources().getString(2132018811));
            this.pickableItemTwo.setTitle(getRoot().getResources().getString(2132018854));
            this.pickableItemThree.setTitle(getRoot().getResources().getString(2132018855));
        }
        // The date and time rows both take their selected state from the same value; the third row
        // uses the value read under 0x601.
        if ((dirtyFlags & 0x620L) != 0) {
            this.pickableItemOne.setSelected(viewModelDateTimeSelected);
            this.pickableItemTwo.setSelected(viewModelDateTimeSelected);
        }
        // Applied whenever 0x500 is set, even with null stubs, so clearing the navigator also
        // removes the old row handlers.
        if (navigatorDirtyFlags != 0) {
            this.pickableItemOne.setOnClick(navigatorOnDateClick);
            this.pickableItemTwo.setOnClick(navigatorOnTimeClick);
            this.pickableItemThree.setOnClick(navigatorOnTimeFormatClick);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.pickableItemOne.setSubtitle(viewModelDateGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.pickableItemTwo.setSubtitle(viewModelTimeGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.pickableItemThree.setSelected(viewModelTimeFormatSelected);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.pickableItemThree.setSubtitle(timeFormatText);
        }

        // The children run their own pending bindings after receiving new values, so the titles,
        // subtitles and states set above appear in this same pass.
        executeBindingsOn(this.pickableItemOne);
        executeBindingsOn(this.pickableItemTwo);
        executeBindingsOn(this.pickableItemThree);
    }
    // Listener Stub Implementations

    public static class Function0Impl implements Function0 {
        /**
         * Assigned in executeBindings before the stub is handed to a row, and only from a non-null
         * navigator.
         */
        public ICPTokioProductSettingsNavigator navigator;

        /**
         * Opens the time-format picker for the third row; it returns null because there is no
         * result to give.
         */
        @Override
        public final Object invoke() {
            navigator.showTimeFormatPicker();
            return null;
        }
    }

    /**
     * Same pattern as Function0Impl, attached to the second row and opening the time picker.
     */
    public static class Function0Impl1 implements Function0 {
        public ICPTokioProductSettingsNavigator navigator;

        @Override
        public final Object invoke() {
            navigator.showTimePicker();
            return null;
        }
    }

    /**
     * Same pattern as Function0Impl, attached to the first row and opening the date picker.
     */
    public static class Function0Impl2 implements Function0 {
        public ICPTokioProductSettingsNavigator navigator;

        @Override
        public final Object invoke() {
            navigator.showDatePicker();
            return null;
        }
    }
}
