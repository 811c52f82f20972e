/*
 * Binds the product settings screen (six tappable rows, an image and a text field) to a settings
 * view model, a navigator and a handler. Each setter stores its variable, sets that variable's
 * dirty bit and requests a rebind. executeBindings later copies and clears those bits under the
 * lock, reads the observed settings model once, and pushes titles, descriptions and click
 * listeners into the included row bindings. Each click reaches onCallbackClick with a fixed source
 * id, which calls whichever navigator or handler is held at that moment. Included bindings are
 * invalidated, checked and executed together with this one.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDateFormat;
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiLanguage;
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiLens;
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiProductSettingsModel;
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeFormat;
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeZone;
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.ICPDelhiProductSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiProductSettingsHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiProductSettingsViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.helpers.DateTimeHelper;

import org.joda.time.DateTime;

public class FragmentConnectedProductsDelhiProductSettingsBindingImpl extends FragmentConnectedProductsDelhiProductSettingsBinding implements OnClickListener.Listener {

    /**
     * Static tables shared by every instance: which layouts are included where, and which views
     * are found by id rather than by binding tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots, indices 0 to 14, one for each view or included binding that mapBindings
        // fills in.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The nine included layouts sit under the view at index 1 (the LinearLayout) and fill
        // indices 4 to 12. Index 12 is the row handed to the super constructor as pickableItemBinding.
        sIncludes.setIncludes(1, 
            new String[] {"product_settings_pickable_item", "product_settings_pickable_item", "separator_dotted", "product_settings_pickable_item", "product_settings_pickable_item", "separator_dotted", "product_settings_pickable_item", "separator_dotted", "product_settings_pickable_item"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {2131624575, 2131624575, 2131624579, 2131624575, 2131624575, 2131624579, 2131624575, 2131624579, 2131624575});
        // The views at indices 13 and 14 are found through their ids; no field in this class keeps
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428268, 13);
        sViewsWithIds.put(2131428647, 14);
    }
    // views
    @Nullable
    public final ProductSettingsPickableItemBinding mboundView4;
    @Nullable
    public final ProductSettingsPickableItemBinding mboundView5;
    @Nullable
    public final SeparatorDottedBinding mboundView6;
    @Nullable
    public final ProductSettingsPickableItemBinding mboundView7;
    @Nullable
    public final ProductSettingsPickableItemBinding mboundView8;
    @Nullable
    public final SeparatorDottedBinding mboundView9;
    @Nullable
    public final ProductSettingsPickableItemBinding mboundView10;
    @Nullable
    public final SeparatorDottedBinding mboundView11;
    /**
     * One click listener per row or image. Each forwards to onCallbackClick with the source id
     * given in the constructor, not the number in its field name; for example, mCallback23 carries
     * id 1.
     */
    @Nullable
    public final OnClickListener mCallback19;
    @Nullable
    public final OnClickListener mCallback20;
    @Nullable
    public final OnClickListener mCallback21;
    @Nullable
    public final OnClickListener mCallback22;
    @Nullable
    public final OnClickListener mCallback23;
    @Nullable
    public final OnClickListener mCallback24;
    @Nullable
    public final OnClickListener mCallback25;

    public FragmentConnectedProductsDelhiProductSettingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the root once and returns the 15-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsDelhiProductSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the super constructor: index 2 is imageView, index 12 is
        // pickableItemBinding and index 3 is editText.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (ProductSettingsPickableItemBinding) bindings[12]
            , (EditText) bindings[3]
            );
        this.imageView.setTag(null);
        // A child is registered only when its slot was filled, so the binding tracks its
        // lifecycle.
        if (this.pickableItemBinding != null) {
            setContainedBinding(this.pickableItemBinding);
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView4 = (ProductSettingsPickableItemBinding) bindings[4];
        if (this.mboundView4 != null) {
            setContainedBinding(this.mboundView4);
        }
        this.mboundView5 = (ProductSettingsPickableItemBinding) bindings[5];
        if (this.mboundView5 != null) {
            setContainedBinding(this.mboundView5);
        }
        this.mboundView6 = (SeparatorDottedBinding) bindings[6];
        if (this.mboundView6 != null) {
            setContainedBinding(this.mboundView6);
        }
        this.mboundView7 = (ProductSettingsPickableItemBinding) bindings[7];
        if (this.mboundView7 != null) {
            setContainedBinding(this.mboundView7);
        }
        this.mboundView8 = (ProductSettingsPickableItemBinding) bindings[8];
        if (this.mboundView8 != null) {
            setContainedBinding(this.mboundView8);
        }
        this.mboundView9 = (SeparatorDottedBinding) bindings[9];
        if (this.mboundView9 != null) {
            setContainedBinding(this.mboundView9);
        }
        this.mboundView10 = (ProductSettingsPickableItemBinding) bindings[10];
        if (this.mboundView10 != null) {
            setContainedBinding(this.mboundView10);
        }
        this.mboundView11 = (SeparatorDottedBinding) bindings[11];
        if (this.mboundView11 != null) {
            setContainedBinding(this.mboundView11);
        }
        this.editText.setTag(null);
        // Stores this binding on the root under a fixed key, so the binding can be found again
        // from the root view.
        root.setTag(2131427809, this);
        // listeners
        mCallback19 = new OnClickListener(this, 2);
        mCallback20 = new OnClickListener(this, 3);
        mCallback21 = new OnClickListener(this, 4);
        mCallback22 = new OnClickListener(this, 5);
        mCallback23 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 6);
        mCallback25 = new OnClickListener(this, 7);
        // Leaves only bit 0x20 set, so the first executeBindings both reads the settings and
        // attaches the fixed titles and listeners.
        invalidateAll();
    }

    /**
     * True if this binding has any dirty bit set or any included binding has work pending. Its own
     * flags are read under the lock; the children are asked after the lock is released.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView4.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView5.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView6.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView7.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView8.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView9.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView10.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        if (this.pickableItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all flags with 0x20 rather than OR-ing into them, marks every included binding
     * dirty as well, then schedules a single rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x20L;
        }
        this.mboundView4.invalidateAll();
        this.mboundView5.invalidateAll();
        this.mboundView6.invalidateAll();
        this.mboundView7.invalidateAll();
        this.mboundView8.invalidateAll();
        this.mboundView9.invalidateAll();
        this.mboundView10.invalidateAll();
        this.mboundView11.invalidateAll();
        this.pickableItemBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Called when an observed object changes; local id 0 is the settings field registered in
     * executeBindings. Returning true makes the library schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // viewModel.settings changed
                if (fieldId == 0) {
                    synchronized(this) {
                            this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangePickableItem(fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x2 and reports the change handled only for property id 0; any other id returns
     * false and leaves the flags untouched.
     */
    public final boolean onChangePickableItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable by id to its typed setter; each id matches the one that setter passes
     * to notifyPropertyChanged. Unknown ids return false, and a value of the wrong type fails the
     * cast with a ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (103 == variableId) {
            setNavigator((ICPDelhiProductSettingsNavigator) variable);
        }
        else if (42 == variableId) {
            setHandler((CPDelhiProductSettingsHandler) variable);
        }
        else if (153 == variableId) {
            setViewModel((CPDelhiProductSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies outside both the 0x31 and 0x20 masks, so a new navigator changes no view; the
     * navigator is only read when a click arrives.
     */
    @Override
    public final void setNavigator(@Nullable ICPDelhiProductSettingsNavigator Navigator) {
        this.mNavigator = Navigator;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x8; the handler is read only when the image is clicked.
     */
    @Override
    public final void setHandler(@Nullable CPDelhiProductSettingsHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Bit 0x10 falls inside mask 0x31, so the next pass re-reads the settings from the new view
     * model. With a null view model, the lens, date format, time format, time zone and language
     * descriptions become null.
     */
    @Override
    public final void setViewModel(@Nullable CPDelhiProductSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock first. A change that arrives while the
        // views are being updated then sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<DelhiProductSettingsModel> viewModelSettings = null;
        CPDelhiProductSettingsViewModel viewModel = this.mViewModel;
        int viewModelLensDisplay = 0;
        DelhiProductSettingsModel viewModelSettingsGet = null;
        String viewModelSelectedDateFormatted = null;
        DelhiTimeZone viewModelSettingsTimeZone = null;
        DelhiTimeFormat viewModelSettingsTimeFormat = null;
        int viewModelSettingsTimeFormatFormatTitleRes = 0;
        DelhiLanguage viewModelSettingsLanguage = null;
        DateTime viewModelSettingsSelectedDate = null;
        String viewModelSettingsTimeFormatFormat = null;
        String viewModelDateFormatFormat = null;
        DelhiDateFormat viewModelSettingsDateFormat = null;
        String viewModelZonedDateFormatted = null;
        String viewModelDateFormatFormatTitle = null;
        int viewModelLanguageNameRes = 0;
        DateTime viewModelSettingsZonedDate = null;
        String viewModelLanguageText = null;
        String viewModelTimeZoneText = null;
        String viewModelLensText = null;
        String viewModelTimeFormatText = null;
        DelhiLens viewModelSettingsLens = null;

        // Mask 0x31 covers settings changes (0x1), a new view model (0x10) and invalidateAll
        // (0x20). For example, setViewModel leaves 0x10, and 0x10 & 0x31 is non-zero, so the whole
        // chain is read again.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.settings
                    viewModelSettings = viewModel.getSettings();
                }
                // Registers the settings field under local id 0, so later changes to it arrive
                // through onFieldChange case 0. This call runs even when the field is null.
                updateRegistration(0, viewModelSettings);


                if (viewModelSettings != null) {
                    // read viewModel.settings value
                    viewModelSettingsGet = (DelhiProductSettingsModel) viewModelSettings.get();
                }


                // Each getter runs only when the model exists; otherwise every derived value keeps
                // its null or 0 default.
                if (viewModelSettingsGet != null) {
                    // read viewModel.settings.get().getSelectedDate()
                    viewModelSettingsSelectedDate = viewModelSettingsGet.getSelectedDate();
                    // read viewModel.settings.get().getTimeZone()
                    viewModelSettingsTimeZone = viewModelSettingsGet.getTimeZone();
                    // read viewModel.settings.get().getLens()
                    viewModelSettingsLens = viewModelSettingsGet.getLens();
                    // read viewModel.settings.get().getTimeFormat()
                    viewModelSettingsTimeFormat = viewModelSettingsGet.getTimeFormat();
                    // read viewModel.settings.get().getZonedDate()
                    viewModelSettingsZonedDate = viewModelSettingsGet.getZonedDate();
                    // read viewModel.settings.get().getLanguage()
                    viewModelSettingsLanguage = viewModelSettingsGet.getLanguage();
                    // read viewModel.settings.get().getDateFormat()
                    viewModelSettingsDateFormat = viewModelSettingsGet.getDateFormat();
                }
                if (viewModelSettingsDateFormat != null) {
                    // read viewModel.settings.get().getDateFormat().getFormatTitle()
                    viewModelDateFormatFormatTitle = viewModelSettingsDateFormat.getFormatTitle();
                    // read viewModel.settings.get().getDateFormat().getFormat()
                    viewModelDateFormatFormat = viewModelSettingsDateFormat.getFormat();
                }
                if (viewModelSettingsLens != null) {
                    // read viewModel.settings.get().getLens().getDisplay()
                    viewModelLensDisplay = viewModelSettingsLens.getDisplay();
                }
                if (viewModelSettingsTimeZone != null) {
                    // read viewModel.settings.get().getTimeZone().getDisplayText()
                    viewModelTimeZoneText = viewModelSettingsTimeZone.getDisplayText();
                }
                if (viewModelSettingsTimeFormat != null) {
                    // read viewModel.settings.get().getTimeFormat().getFormatTitleRes()
                    viewModelSettingsTimeFormatFormatTitleRes = viewModelSettingsTimeFormat.getFormatTitleRes();
                    // read viewModel.settings.get().getTimeFormat().getFormat()
                    viewModelSettingsTimeFormatFormat = viewModelSettingsTimeFormat.getFormat();
                }
                if (viewModelSettingsLanguage != null) {
                    // read viewModel.settings.get().getLanguage().getNameRes()
                    viewModelLanguageNameRes = viewModelSettingsLanguage.getNameRes();
                }

                // selected date formatted with the date format
                viewModelSelectedDateFormatted = DateTimeHelper.formatDateTime(viewModelSettingsSelectedDate, viewModelDateFormatFormat);
                // These lookups are skipped, leaving null, when the id kept its default of 0 because
                // settings, lens, time format or language was null.
                viewModelLensText = viewModelLensDisplay != 0 ? getRoot().getContext().getString(viewModelLensDisplay) : null;
                viewModelTimeFormatText = viewModelSettingsTimeFormatFormatTitleRes != 0 ? getRoot().getContext().getString(viewModelSettingsTimeFormatFormatTitleRes) : null;
                // zoned date formatted with the time format
                viewModelZonedDateFormatted = DateTimeHelper.formatDateTime(viewModelSettingsZonedDate, viewModelSettingsTimeFormatFormat);
                viewModelLanguageText = viewModelLanguageNameRes != 0 ? getRoot().getContext().getString(viewModelLanguageNameRes) : null;
        }
        // Listeners and string titles change only on invalidateAll, so they are applied once per
        // full invalidation and not on each settings change. Rows 5 and 8 get a title but no
        // subtitle.
        if ((dirtyFlags & 0x20L) != 0) {

            // The image gets source id 1, which calls the handler instead of the navigator.
            this.imageView.setOnClickListener(mCallback23);
            this.pickableItemBinding.setClickListener(mCallback25);
            this.pickableItemBinding.setTitle(getRoot().getResources().getString(2132018087));
            this.pickableItemBinding.setSubtitle(getRoot().getResources().getString(2132018088));
            this.mboundView4.setClickListener(mCallback19);
            this.mboundView4.setTitle(getRoot().getResources().getString(2132018078));
            this.mboundView4.setSubtitle(getRoot().getResources().getString(2132018076));
            this.mboundView5.setClickListener(mCallback20);
            this.mboundView5.setTitle(getRoot().getResources().getString(2132018077));
            this.mboundView7.setClickListener(mCallback21);
            this.mboundView7.setTitle(getRoot().getResources().getString(2132018118));
            this.mboundView7.setSubtitle(getRoot().getResources().getString(2132018115));
            this.mboundView8.setClickListener(mCallback22);
            this.mboundView8.setTitle(getRoot().getResources().getString(2132018119));
            this.mboundView10.setClickListener(mCallback24);
            this.mboundView10.setTitle(getRoot().getResources().getString(2132018086));
            this.mboundView10.setSubtitle(getRoot().getResources().getString(2132018085));
        }
        // Uses the same mask as the first block, so the descriptions are written exactly when the
        // values above were recomputed.
        if ((dirtyFlags & 0x31L) != 0) {

            this.pickableItemBinding.setDescription(viewModelLensText);
            this.mboundView4.setDescription(viewModelDateFormatFormatTitle);
            this.mboundView5.setDescription(viewModelSelectedDateFormatted);
            this.mboundView7.setDescription(viewModelTimeFormatText);
            this.mboundView8.setDescription(viewModelTimeZoneText);
            this.mboundView10.setDescription(viewModelLanguageText);
            // The edit text shows the zoned date in the chosen time format, while row 5 shows the
            // selected date in the chosen date format.
            TextViewBindingAdapter.setText(this.editText, viewModelZonedDateFormatted);
        }
        // Child bindings run at the end of every pass whatever the flags are, so values just set
        // on them take effect in this pass.
        executeBindingsOn(this.mboundView4);
        executeBindingsOn(this.mboundView5);
        executeBindingsOn(this.mboundView6);
        executeBindingsOn(this.mboundView7);
        executeBindingsOn(this.mboundView8);
        executeBindingsOn(this.mboundView9);
        executeBindingsOn(this.mboundView10);
        executeBindingsOn(this.mboundView11);
        executeBindingsOn(this.pickableItemBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onCallbackClick(int sourceId) {
        // The navigator, handler or view model is read at click time; if the needed receiver is
        // null, the click does nothing.
        switch (sourceId) {
            case 1: {
                // Listener 1
                CPDelhiProductSettingsHandler handler = this.mHandler;
                boolean handlerNotNull = false;
                handlerNotNull = handler != null;
                if (handlerNotNull) {
                    handler.onProductSettingsChanged();
                }
                break;
            }
            case 2: {
                // Listener 2
                ICPDelhiProductSettingsNavigator navigator = this.mNavigator;
                boolean navigatorNotNull = false;
                navigatorNotNull = navigator != null;
                if (navigatorNotNull) {
                    navigator.showDateFormatPicker();
                }
                break;
            }
            case 3: {
                // Listener 3
                CPDelhiProductSettingsViewModel viewModel = this.mViewModel;
                ICPDelhiProductSettingsNavigator navigator = this.mNavigator;

                boolean viewModelNotNull = false;
                boolean navigatorNotNull = false;
                boolean viewModelSettingsNotNull = false;
                boolean viewModelSettingsGetNotNull = false;

                navigatorNotNull = navigator != null;
                viewModelNotNull = viewModel != null;
                // The date picker needs both the navigator and the view model. The selected date
                // is read fresh from the settings, so the click passes the current value even
                // before the next rebind.
                if (navigatorNotNull&&viewModelNotNull) {


                    DelhiProductSettingsModel viewModelSettingsGet = null;
                    DateTime viewModelSettingsGetSelectedDate = null;
                    // viewModel.settings
                    ObservableField<DelhiProductSettingsModel> viewModelSettings = viewModel.getSettings();

                    viewModelSettingsNotNull = viewModelSettings != null;
                    if (viewModelSettingsNotNull) {
                        // viewModel.settings value
                        viewModelSettingsGet = (DelhiProductSettingsModel) viewModelSettings.get();
                    }


                    viewModelSettingsGetNotNull = viewModelSettingsGet != null;
                    // If the settings field or its value is null, no picker opens.
                    if (viewModelSettingsGetNotNull) {

                        // viewModel.settings.get().getSelectedDate()
                        viewModelSettingsGetSelectedDate = viewModelSettingsGet.getSelectedDate();

                        navigator.showDatePicker((viewModelSettingsGetSelectedDate));
                    }
                }
                break;
            }
            case 4: {
                // Listener 4
                ICPDelhiProductSettingsNavigator navigator = this.mNavigator;
                boolean navigatorNotNull = false;
                navigatorNotNull = navigator != null;
                if (navigatorNotNull) {
                    navigator.showTimeFormatPicker();
                }
                break;
            }
            case 5: {
                // Listener 5
                ICPDelhiProductSettingsNavigator navigator = this.mNavigator;
                boolean navigatorNotNull = false;
                navigatorNotNull = navigator != null;
                if (navigatorNotNull) {
                    navigator.showTimeZonePicker();
                }
                break;
            }
            case 6: {
                // Listener 6
                ICPDelhiProductSettingsNavigator navigator = this.mNavigator;
                boolean navigatorNotNull = false;
                navigatorNotNull = navigator != null;
                if (navigatorNotNull) {
                    navigator.showLanguagePicker();
                }
                break;
            }
            case 7: {
                // Listener 7
                ICPDelhiProductSettingsNavigator navigator = this.mNavigator;
                boolean navigatorNotNull = false;
                navigatorNotNull = navigator != null;
                if (navigatorNotNull) {
                    navigator.showLensPicker();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.settings
        flag 1 (0x2L): pickableItemBinding
        flag 2 (0x4L): navigator
        flag 3 (0x8L): handler
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
