/*
 * Binds a riflescope section of a ballistic profile editor to a BallisticEditProfileViewModel
 * through Android data binding. Observable fields of the view model are registered in numbered
 * slots, and a change in slot n sets bit 1 << n in dirtyFlags through onFieldChange and schedules
 * a rebind. executeBindings takes and clears those bits and reads only the fields they cover. It
 * derives visibility and error flags, records which way each boolean went as extra high bits, then
 * pushes the results to the views and to six included child bindings. Three inverse listeners
 * carry edits from the name field and the two switches back into the view model. The constructor
 * ends with invalidateAll, so the first pass binds everything and attaches those listeners.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import at.melledor.ballistik_czso.common.MoaAkaDropClickName;

import de.melledor.spo.hunting.ballistic.models.riflescopes.RiflescopeDatabaseModel;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticEditProfileViewModel;
import de.melledor.spo.hunting.products.models.MyProductInfoModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.BindableMeasurementAdapter;
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;

import java.util.AbstractCollection;
import java.util.EnumSet;

/**
 * Holds views taken from a 42-slot binding map, plus a 64-bit dirty mask. Bits 0x1 to 0x4000 stand
 * for observed slots 0 to 14, 0x8000 stands for a full invalidation, and higher bits record branch
 * results computed during a single pass.
 */
public class PartBallisticEditRiflescopeBindingImpl extends PartBallisticEditRiflescopeBinding  {

    /**
     * Describes which included layouts hang under which parent slot. Slot 1 holds two
     * validation-error includes at 28 and 29. Slot 6 holds the product list at 26. Slots 7, 15 and
     * 24 hold one error include each, at 27, 30 and 31.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to slots 32 to 41 so mapBindings can still
     * locate them; of these, only slots 35, 36 and 37 are handed to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 42 is the total slot count and has to match the 42 passed to mapBindings in the public
        // constructor, or slot indices below would run past the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(
            1, new String[] {"layout_validation_error", "layout_validation_error"},
            new int[] {28, 29},
            new int[] {2131624377, 2131624377});
        sIncludes.setIncludes(
            6, new String[] {"listview_ballistic_edit_products"},
            new int[] {26},
            new int[] {2131624388});
        sIncludes.setIncludes(
            7, new String[] {"layout_validation_error"},
            new int[] {27},
            new int[] {2131624377});
        sIncludes.setIncludes(
            15, new String[] {"layout_validation_error"},
            new int[] {30},
            new int[] {2131624377});
        sIncludes.setIncludes(
            24, new String[] {"layout_validation_error"},
            new int[] {31},
            new int[] {2131624377});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428921, 32);
        sViewsWithIds.put(2131428920, 33);
        sViewsWithIds.put(2131427592, 34);
        sViewsWithIds.put(2131429720, 35);
        sViewsWithIds.put(2131429719, 36);
        sViewsWithIds.put(2131429722, 37);
        sViewsWithIds.put(2131429189, 38);
        sViewsWithIds.put(2131429193, 39);
        sViewsWithIds.put(2131429192, 40);
        sViewsWithIds.put(2131429190, 41);
    }
    // listeners
    public final InverseBindingListener customNameTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Copies the edit's text into profileNotes. With no view model or a null field, the
            // edit is dropped. Setting the field notifies slot 2, which marks bit 0x4 and
            // schedules a rebind of the same text.
            String text = TextViewBindingAdapter.getTextString(customRiflescopeNameEdit);
            BallisticEditProfileViewModel model = mViewModel;
            if (model != null) {
                ObservableField<String> field = model.profileNotes;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Mirrors the first switch into hasProfileSelected. The resulting slot 3 change re-runs the
     * manual versus my-products visibility rules.
     */
    public final InverseBindingListener myProductsSwitchCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = scopeSwitchFirst.isChecked();
            BallisticEditProfileViewModel model = mViewModel;
            if (model != null) {
                ObservableBoolean field = model.hasProfileSelected;
                if (field != null) {
                    field.set(checked);
                }
            }
        }
    };
    /**
     * Mirrors the second switch into useRiflescope. Slot 14 then drives the database versus manual
     * split for labels, errors and the MOA layout.
     */
    public final InverseBindingListener riflescopeDatabaseSwitchCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = scopeSwitchSecond.isChecked();
            BallisticEditProfileViewModel model = mViewModel;
            if (model != null) {
                ObservableBoolean field = model.useRiflescope;
                if (field != null) {
                    field.set(checked);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8000
     * before any pass runs. Outside the local copy in executeBindings, the field is only read or
     * changed under synchronized(this).
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final TextView manualRiflescopeLabel;
    @NonNull
    public final EditText customRiflescopeNameEdit;
    /**
     * The included bindings are registered with setContainedBinding in the constructor, so their
     * rebind requests reach this binding. executeBindings runs each of them after setting its
     * inputs.
     */
    @Nullable
    public final LayoutValidationErrorBinding riflescopeModelError;
    @Nullable
    public final LayoutValidationErrorBinding databaseSightingHeightError;
    @NonNull
    public final TextView sightingHeightUnit;
    @NonNull
    public final ConstraintLayout sightInDistanceLayout;
    @Nullable
    public final LayoutValidationErrorBinding sightInDistanceError;
    @NonNull
    public final TextView sightInDistanceUnit;
    @NonNull
    public final TextView riflescopeDetailsLabel;
    @NonNull
    public final Space manualSpace;
    @NonNull
    public final LinearLayout moaLayout;
    @Nullable
    public final LayoutValidationErrorBinding moaError;
    @NonNull
    public final TextView myProductsLabel;
    @Nullable
    public final ListviewBallisticEditProductsBinding productList;
    @Nullable
    public final LayoutValidationErrorBinding manualSightingHeightError;

    /**
     * Instantiates a new Part ballistic edit riflescope binding.
     *
     * @param view      Root view
     * @param component Binding component
     */
    public PartBallisticEditRiflescopeBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // Walks the inflated hierarchy, following include layouts and tagged views, into 42 slots
        // and hands the array to the private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 42, sIncludes, sViewsWithIds));
    }

    private PartBallisticEditRiflescopeBindingImpl(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // Slot indices are fixed by the layout. The casts must follow the superclass constructor's
        // parameter order, or views end up in the wrong fields or a cast fails.
        super(component, view
            , (RecyclerView) bindings[22]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (EditText) bindings[17]
            , (EditText) bindings[13]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (SwitchCompat) bindings[2]
            , (SwitchCompat) bindings[9]
            , (TextView) bindings[16]
            , (TextView) bindings[25]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[36]
            , (ConstraintLayout) bindings[35]
            , (TextView) bindings[37]
            , (ConstraintLayout) bindings[8]);
        // Clearing the tags removes the markers mapBindings used to find these views, which leaves
        // the views' tags free for other use.
        scopeList.setTag(null);
        scopeLabelFirst.setTag(null);
        scopeLabelSecond.setTag(null);
        scopeEditFirst.setTag(null);
        scopeEditSecond.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        manualRiflescopeLabel = (TextView) bindings[10];
        manualRiflescopeLabel.setTag(null);
        customRiflescopeNameEdit = (EditText) bindings[11];
        customRiflescopeNameEdit.setTag(null);
        // setContainedBinding makes this binding the child's parent, so a child change schedules a
        // pass here instead of one of its own.
        riflescopeModelError = (LayoutValidationErrorBinding) bindings[28];
        setContainedBinding(riflescopeModelError);
        databaseSightingHeightError = (LayoutValidationErrorBinding) bindings[29];
        setContainedBinding(databaseSightingHeightError);
        sightingHeightUnit = (TextView) bindings[14];
        sightingHeightUnit.setTag(null);
        sightInDistanceLayout = (ConstraintLayout) bindings[15];
        sightInDistanceLayout.setTag(null);
        sightInDistanceError = (LayoutValidationErrorBinding) bindings[30];
        setContainedBinding(sightInDistanceError);
        sightInDistanceUnit = (TextView) bindings[18];
        sightInDistanceUnit.setTag(null);
        riflescopeDetailsLabel = (TextView) bindings[21];
        riflescopeDetailsLabel.setTag(null);
        manualSpace = (Space) bindings[23];
        manualSpace.setTag(null);
        moaLayout = (LinearLayout) bindings[24];
        moaLayout.setTag(null);
        moaError = (LayoutValidationErrorBinding) bindings[31];
        setContainedBinding(moaError);
        myProductsLabel = (TextView) bindings[4];
        myProductsLabel.setTag(null);
        productList = (ListviewBallisticEditProductsBinding) bindings[26];
        setContainedBinding(productList);
        manualSightingHeightError = (LayoutValidationErrorBinding) bindings[27];
        setContainedBinding(manualSightingHeightError);
        scopeLayoutFirst.setTag(null);
        scopeLayoutSecond.setTag(null);
        scopeLayoutThird.setTag(null);
        scopeSwitchFirst.setTag(null);
        scopeSwitchSecond.setTag(null);
        scopeLabelThird.setTag(null);
        scopeLabelFourth.setTag(null);
        scopeLabelFifth.setTag(null);
        scopeLayoutFourth.setTag(null);
        scopeLabelSixth.setTag(null);
        scopeRootSecond.setTag(null);
        // Stores this binding on the root view under a fixed tag key, so it can later be looked up
        // from the view.
        view.setTag(2131427809, this);
        // Sets only the full-invalidation bit and schedules the first pass, which then binds every
        // view.
        invalidateAll();
    }

    // Recomputes only the values whose dirty bits are set and pushes them to the views.
    @Override
    public final void executeBindings() {
        // Takes a snapshot of the bits and zeroes the field under the lock. A change that arrives
        // mid-pass sets fresh bits and schedules another pass, so it is not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BallisticEditProfileViewModel model = mViewModel;
        boolean sightInEditable;
        boolean sightInNotEditable;
        boolean showSightInDistanceLayout;
        boolean moaInvalid;
        boolean notFromDatabase;
        BindableMeasurement<UnitDistance> sightingHeight;
        RiflescopeDatabaseModel selectedRiflescope;
        BindableMeasurement sightInMeasurement;
        boolean notFromMyProducts;
        int sightingHeightUnitRes;
        String riflescopeNameText;
        int sightInDistanceUnitRes;
        String customName;
        BindableMeasurement<UnitDistance> sightInDistance;
        AbstractCollection validationErrors;
        BindableMeasurement<UnitDistance> sightingHeightMeasurement;
        MoaAkaDropClickName dropClickName;
        ObservableField validationErrorsField;
        int manualSpaceVisibility;
        ObservableBoolean fromMyProductsField;
        boolean fromMyProducts;
        ObservableField selectedRiflescopeField;
        boolean sightInDistanceInvalid;
        ObservableField selectedProductField;
        boolean fromDatabase;
        MyProductInfoModel selectedProduct;
        // 0xffff covers the fifteen slot bits and the invalidation bit. When none is set, every
        // value falls to the defaults in the else branch.
        if ((0xffffL & dirtyFlags) != 0L) {
            // 0x8042 means full invalidation, a new view model, or a validationErrors change. For
            // example, after setViewModel only 0x40 is set, and 0x8042 & 0x40 is non-zero, so the
            // errors are re-read.
            if ((dirtyFlags & 0x8042L) != 0L) {
                if (model != null) {
                    validationErrorsField = model.validationErrors;
                } else {
                    validationErrorsField = null;
                }
                // Re-registers slot 1 on the current field object and drops any listener on a
                // previous view model's field, so later changes arrive as onFieldChange with slot
                // 1.
                updateRegistration(1, validationErrorsField);
                if (validationErrorsField != null) {
                    // The value is cast to EnumSet. A null field or a null set leaves both flags
                    // false.
                    validationErrors = (EnumSet) validationErrorsField.get();
                } else {
                    validationErrors = null;
                }
                if (validationErrors != null) {
                    sightInDistanceInvalid = validationErrors.contains(BallisticEditProfileViewModel.ValidationFields.SightInDistance);
                    moaInvalid = validationErrors.contains(BallisticEditProfileViewModel.ValidationFields.Moa);
                } else {
                    sightInDistanceInvalid = false;
                    moaInvalid = false;
                }
            } else {
                validationErrorsField = null;
                validationErrors = null;
                sightInDistanceInvalid = false;
                moaInvalid = false;
            }
            if ((dirtyFlags & 0x8044L) != 0L) {
                ObservableField customNameField;
                if (model != null) {
                    customNameField = model.profileNotes;
                } else {
                    customNameField = null;
                }
                updateRegistration(2, customNameField);
                if (customNameField != null) {
                    customName = (String) customNameField.get();
                } else {
                    customName = null;
                }
            } else {
                customName = null;
            }
            // 0x8848 adds the selected-product bit 0x800 to invalidation, view model and
            // hasProfileSelected, because the product rows depend on both.
            long dirtyMyProducts = dirtyFlags & 0x8848L;
            if (dirtyMyProducts != 0L) {
                if (model != null) {
                    fromMyProductsField = model.hasProfileSelected;
                } else {
                    fromMyProductsField = null;
                }
                updateRegistration(3, fromMyProductsField);
                if (fromMyProductsField != null) {
                    fromMyProducts = fromMyProductsField.get();
                } else {
                    fromMyProducts = false;
                }
                if (dirtyMyProducts != 0L) {
                    // Records the outcome as derived bits: 0x80000 and 0x80000000 when true,
                    // 0x40000 and 0x40000000 when false. The true bits later gate the product
                    // lookup.
                    if (fromMyProducts) {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x80000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x40000000L;
                    }
                }
                // 0x8048 leaves out the product bit, so a product change alone keeps
                // notFromMyProducts false. Only views guarded by 0x8048 read it.
                if ((dirtyFlags & 0x8048L) != 0L) {
                    notFromMyProducts = !fromMyProducts;
                } else {
                    notFromMyProducts = false;
                }
            } else {
                fromMyProductsField = null;
                fromMyProducts = false;
                notFromMyProducts = false;
            }
            if ((dirtyFlags & 0x8050L) != 0L) {
                if (model != null) {
                    selectedRiflescopeField = model.selectedRiflescopeDatabase;
                } else {
                    selectedRiflescopeField = null;
                }
                updateRegistration(4, selectedRiflescopeField);
                if (selectedRiflescopeField != null) {
                    selectedRiflescope = (RiflescopeDatabaseModel) selectedRiflescopeField.get();
                } else {
                    selectedRiflescope = null;
                }
                if (selectedRiflescope != null) {
                    // The name is later written to scopeLabelSixth. A null selection clears that
                    // text.
                    riflescopeNameText = selectedRiflescope.getName();
                } else {
                    riflescopeNameText = null;
                }
            } else {
                selectedRiflescope = null;
                selectedRiflescopeField = null;
                riflescopeNameText = null;
            }
            if ((dirtyFlags & 0x8060L) != 0L) {
                ObservableField dropClickField;
                if (model != null) {
                    dropClickField = model.moaClickName;
                } else {
                    dropClickField = null;
                }
                updateRegistration(5, dropClickField);
                if (dropClickField != null) {
                    dropClickName = (MoaAkaDropClickName) dropClickField.get();
                } else {
                    dropClickName = null;
                }
            } else {
                dropClickName = null;
            }
            // 0x9140 also includes the isClickBased bit 0x1000, because the sight-in note depends
            // on both the editable flag and that field.
            long dirtySightInEditable = dirtyFlags & 0x9140L;
            if (dirtySightInEditable != 0L) {
                ObservableBoolean sightInEditableField;
                if (model != null) {
                    sightInEditableField = model.sightDistanceEnabled;
                } else {
                    sightInEditableField = null;
                }
                updateRegistration(8, sightInEditableField);
                if (sightInEditableField != null) {
                    sightInEditable = sightInEditableField.get();
                } else {
                    sightInEditable = false;
                }
                if (dirtySightInEditable != 0L) {
                    // Only the true marker 0x800000000 is checked later; it triggers the
                    // isClickBased read for the sight-in note.
                    if (sightInEditable) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // 0x8140 leaves out 0x1000, so an isClickBased change alone does not touch the
                // edit and label visibility.
                if ((0x8140L & dirtyFlags) != 0L) {
                    sightInNotEditable = !sightInEditable;
                } else {
                    sightInNotEditable = false;
                }
            } else {
                sightInEditable = false;
                sightInNotEditable = false;
            }
            // 0x8241 adds bit 0x1 from slot 0, which watches the same measurement object. Either
            // bit refreshes the error include's measurement, but only 0x8240 refreshes the text
            // and unit.
            if ((dirtyFlags & 0x8241L) != 0L) {
                if (model != null) {
                    sightInDistance = model.sightInDistance;
                } else {
                    sightInDistance = null;
                }
                updateRegistration(9, sightInDistance);
                if (sightInDistance != null) {
                    sightInMeasurement = sightInDistance;
                } else {
                    sightInMeasurement = null;
                }
                // The object read from sightInDistance is also registered under slot 0, whose bit
                // 0x1 only affects sightInDistanceError's measurement.
                updateRegistration(0, sightInMeasurement);
                if ((dirtyFlags & 0x8240L) != 0L && sightInDistance != null) {
                    // getSymbolId supplies the id passed to setText for the unit label. The value
                    // is 0 when the measurement is null or only bit 0x1 changed.
                    sightInDistanceUnitRes = sightInDistance.getSymbolId();
                } else {
                    sightInDistanceUnitRes = 0;
                }
            } else {
                sightInDistance = null;
                sightInMeasurement = null;
                sightInDistanceUnitRes = 0;
            }
            // 0x84c0 mirrors the sight-in case: slot 7 (0x80) and slot 10 (0x400) both hold the
            // sighting-height measurement, but only 0x8440 refreshes its text and unit.
            if ((dirtyFlags & 0x84c0L) != 0L) {
                if (model != null) {
                    sightingHeight = model.sightingHeight;
                } else {
                    sightingHeight = null;
                }
                updateRegistration(10, sightingHeight);
                if (sightingHeight != null) {
                    sightingHeightMeasurement = sightingHeight;
                } else {
                    sightingHeightMeasurement = null;
                }
                updateRegistration(7, sightingHeightMeasurement);
                if ((dirtyFlags & 0x8440L) != 0L && sightingHeight != null) {
                    sightingHeightUnitRes = sightingHeight.getSymbolId();
                } else {
                    sightingHeightUnitRes = 0;
                }
            } else {
                sightingHeight = null;
                sightingHeightMeasurement = null;
                sightingHeightUnitRes = 0;
            }
            if ((dirtyFlags & 0x8840L) != 0L) {
                if (model != null) {
                    selectedProductField = model.riflescopeProduct;
                } else {
                    selectedProductField = null;
                }
                updateRegistration(11, selectedProductField);
                if (selectedProductField != null) {
                    selectedProduct = (MyProductInfoModel) selectedProductField.get();
                } else {
                    selectedProduct = null;
                }
            } else {
                selectedProductField = null;
                selectedProduct = null;
            }
            // 0xa040 adds the isDefaultProfile bit, which only affects the sight-in layout's
            // visibility.
            if ((dirtyFlags & 0xa040L) != 0L) {
                ObservableField sightInHiddenField;
                if (model != null) {
                    sightInHiddenField = model.isDefaultProfile;
                } else {
                    sightInHiddenField = null;
                }
                updateRegistration(13, sightInHiddenField);
                // safeUnbox turns a null field or a null value into false. The sight-in layout is
                // therefore shown unless isDefaultProfile holds true.
                showSightInDistanceLayout = !ViewDataBinding.safeUnbox(sightInHiddenField != null ? (Boolean) sightInHiddenField.get() : null);
            } else {
                showSightInDistanceLayout = false;
            }
            // 0xc05a combines invalidation, useRiflescope, view model, selectedRiflescope (0x10),
            // hasProfileSelected (0x8) and validationErrors (0x2), all of which feed decisions
            // split by useRiflescope.
            if ((dirtyFlags & 0xc05aL) != 0L) {
                ObservableBoolean fromDatabaseField;
                if (model != null) {
                    fromDatabaseField = model.useRiflescope;
                } else {
                    fromDatabaseField = null;
                }
                updateRegistration(14, fromDatabaseField);
                if (fromDatabaseField != null) {
                    fromDatabase = fromDatabaseField.get();
                } else {
                    fromDatabase = false;
                }
                // When true, 0x200000 and 0x8000000 enable the sighting-height and scope-model
                // error checks further down. When false, 0x100000 and 0x4000000 are set, and
                // neither is tested later.
                if ((dirtyFlags & 0xc042L) != 0L) {
                    if (fromDatabase) {
                        dirtyFlags = dirtyFlags | 0x200000L | 0x8000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000L | 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xc048L) != 0L) {
                    // 8388608 is 0x800000. Together with 8589934592 (0x200000000) set for the
                    // manual case, it triggers the hasProfileSelected re-read below.
                    dirtyFlags |= fromDatabase ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0xc050L) != 0L) {
                    if (fromDatabase) {
                        // 0x2000000 is the only trigger for the selected-scope lookup, so that
                        // lookup runs in database mode alone.
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xc040L) != 0L) {
                    dirtyFlags |= fromDatabase ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0xc04aL) != 0L) {
                    notFromDatabase = !fromDatabase;
                    if ((dirtyFlags & 0xc042L) != 0L) {
                        // 131072 is 0x20000. Paired with 0x200000 from the true branch, it lets
                        // the sighting-height error be read in either mode.
                        dirtyFlags |= notFromDatabase ? 131072L : 65536L;
                    }
                    if ((dirtyFlags & 0xc048L) != 0L) {
                        dirtyFlags |= notFromDatabase ? 8589934592L : 4294967296L;
                    }
                } else {
                    notFromDatabase = false;
                }
                // 8 and 0 are View.GONE and View.VISIBLE. For example, during a full pass with
                // useRiflescope false, the spacer receives 8.
                manualSpaceVisibility = (dirtyFlags & 0xc040L) != 0L && !fromDatabase ? 8 : 0;
            } else {
                fromDatabase = false;
                notFromDatabase = false;
                manualSpaceVisibility = 0;
            }
        } else {
            // Nothing in the base mask changed, so every value gets a default. The view updates
            // below are guarded by the same bits and skip these defaults.
            sightingHeightMeasurement = null;
            sightInMeasurement = null;
            fromDatabase = false;
            notFromDatabase = false;
            sightInDistanceUnitRes = 0;
            sightInDistanceInvalid = false;
            sightingHeightUnitRes = 0;
            moaInvalid = false;
            notFromMyProducts = false;
            validationErrors = null;
            fromMyProductsField = null;
            selectedRiflescopeField = null;
            validationErrorsField = null;
            selectedProduct = null;
            riflescopeNameText = null;
            sightInEditable = false;
            sightInNotEditable = false;
            showSightInDistanceLayout = false;
            selectedProductField = null;
            selectedRiflescope = null;
            fromMyProducts = false;
            customName = null;
            sightInDistance = null;
            manualSpaceVisibility = 0;
            sightingHeight = null;
            dropClickName = null;
        }
        boolean riflescopeModelInvalid;
        boolean sightingHeightInvalid;
        // 0x8220000 covers the sighting-height check for both modes and the scope-model check for
        // database mode. The field is re-read here; if it is null, the set from the 0x8042 branch
        // is reused.
        if ((dirtyFlags & 0x8220000L) != 0L) {
            if (model != null) {
                validationErrorsField = model.validationErrors;
            }
            updateRegistration(1, validationErrorsField);
            AbstractCollection errors = validationErrorsField != null ? (EnumSet) validationErrorsField.get() : validationErrors;
            // For example, with useRiflescope false in a full pass, 0x20000 is set, so the
            // sighting-height flag is read. riflescopeModelInvalid stays false because 0x8000000
            // is absent.
            if ((dirtyFlags & 0x220000L) != 0L && errors != null) {
                sightingHeightInvalid = errors.contains(BallisticEditProfileViewModel.ValidationFields.SightingHeight);
            } else {
                sightingHeightInvalid = false;
            }
            if ((dirtyFlags & 0x8000000L) != 0L && errors != null) {
                riflescopeModelInvalid = errors.contains(BallisticEditProfileViewModel.ValidationFields.RiflescopeModel);
            } else {
                riflescopeModelInvalid = false;
            }
        } else {
            riflescopeModelInvalid = false;
            sightingHeightInvalid = false;
        }
        // Re-reads hasProfileSelected whenever a useRiflescope branch bit that depends on it is
        // set. If the field is null, the earlier value is kept.
        if ((dirtyFlags & 0x200800000L) != 0L) {
            if (model != null) {
                fromMyProductsField = model.hasProfileSelected;
            }
            updateRegistration(3, fromMyProductsField);
            if (fromMyProductsField != null) {
                fromMyProducts = fromMyProductsField.get();
            }
            if ((dirtyFlags & 0x8848L) != 0L) {
                if (fromMyProducts) {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x80000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x40000000L;
                }
            }
            notFromMyProducts = !fromMyProducts;
        }
        boolean hasSelectedRiflescope;
        if ((dirtyFlags & 0x2000000L) != 0L) {
            if (model != null) {
                selectedRiflescopeField = model.selectedRiflescopeDatabase;
            }
            updateRegistration(4, selectedRiflescopeField);
            // Falls back to the scope read in the 0x8050 branch when the field is null. Only
            // non-null matters here.
            if ((selectedRiflescopeField != null ? (RiflescopeDatabaseModel) selectedRiflescopeField.get() : selectedRiflescope) != null) {
                hasSelectedRiflescope = true;
            } else {
                hasSelectedRiflescope = false;
            }
        } else {
            hasSelectedRiflescope = false;
        }
        boolean showSightInNote;
        // Runs only when sightDistanceEnabled was true. The note is flagged unless isClickBased is
        // true, and a null field counts as false.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            ObservableBoolean sightInLockedField;
            if (model != null) {
                sightInLockedField = model.isClickBased;
            } else {
                sightInLockedField = null;
            }
            updateRegistration(12, sightInLockedField);
            showSightInNote = !(sightInLockedField != null ? sightInLockedField.get() : false);
        } else {
            showSightInNote = false;
        }
        // The error crosses split by mode. The manual height cross is used only without the
        // database, while the database height cross and the scope-model cross are used only with
        // it. For example, useRiflescope true with SightingHeight in the set flags only
        // databaseSightingHeightError.
        long dirtyDatabaseErrors = dirtyFlags & 0xc042L;
        boolean showManualHeightError;
        boolean showDatabaseHeightError;
        if (dirtyDatabaseErrors != 0L) {
            showManualHeightError = notFromDatabase ? sightingHeightInvalid : false;
            showDatabaseHeightError = fromDatabase ? sightingHeightInvalid : false;
            if (!fromDatabase) {
                riflescopeModelInvalid = false;
            }
        } else {
            showManualHeightError = false;
            showDatabaseHeightError = false;
            riflescopeModelInvalid = false;
        }
        long dirtyNameVisibility = dirtyFlags & 0xc048L;
        boolean showRiflescopeName;
        boolean showCustomNameEdit;
        if (dirtyNameVisibility != 0L) {
            // The database scope name needs database mode and not my-products mode. The custom
            // name edit needs neither mode.
            showRiflescopeName = fromDatabase ? notFromMyProducts : false;
            if (notFromDatabase) {
                showCustomNameEdit = notFromMyProducts;
            } else {
                showCustomNameEdit = false;
            }
        } else {
            showRiflescopeName = false;
            showCustomNameEdit = false;
        }
        long dirtyRiflescopeDetails = dirtyFlags & 0xc050L;
        // The details list and label need database mode as well as a selected scope; the lookup
        // above already required 0x2000000.
        if (dirtyRiflescopeDetails == 0L || !fromDatabase) {
            hasSelectedRiflescope = false;
        }
        long dirtySightInNote = dirtyFlags & 0x9140L;
        // The note flag stays only when sightDistanceEnabled was true in this pass.
        if (dirtySightInNote == 0L || !sightInEditable) {
            showSightInNote = false;
        }
        boolean showProduct;
        boolean showNoProduct;
        // 0x80080000 is set only when hasProfileSelected was true, so the product is fetched only
        // in my-products mode. A product with a null manufacturer name counts as absent, giving
        // showNoProduct true and showProduct false.
        if ((dirtyFlags & 0x80080000L) != 0L) {
            if (model != null) {
                selectedProductField = model.riflescopeProduct;
            }
            updateRegistration(11, selectedProductField);
            if (selectedProductField != null) {
                selectedProduct = (MyProductInfoModel) selectedProductField.get();
            }
            String manufacturerName;
            if (selectedProduct != null) {
                manufacturerName = selectedProduct.getManufacturerName();
            } else {
                manufacturerName = null;
            }
            if ((dirtyFlags & 0x80000L) != 0L && manufacturerName == null) {
                showNoProduct = true;
            } else {
                showNoProduct = false;
            }
            if ((dirtyFlags & 0x80000000L) != 0L) {
                showProduct = manufacturerName != null;
            } else {
                showProduct = false;
            }
        } else {
            showNoProduct = false;
            showProduct = false;
        }
        long dirtyProductVisibility = dirtyFlags & 0x8848L;
        if (dirtyProductVisibility != 0L) {
            // Both product flags are forced false outside my-products mode, whatever the product
            // holds.
            if (!fromMyProducts) {
                showNoProduct = false;
            }
            if (!fromMyProducts) {
                showProduct = false;
            }
        } else {
            showNoProduct = false;
            showProduct = false;
        }
        if (dirtyRiflescopeDetails != 0L) {
            BindableAdapter.bindGoneUnless(scopeList, hasSelectedRiflescope);
            BindableAdapter.bindGoneUnless(riflescopeDetailsLabel, hasSelectedRiflescope);
        }
        if ((dirtyFlags & 0x8140L) != 0L) {
            // sightInEditable and sightInNotEditable are computed as opposites in the same pass,
            // so the edit field and the two read-only labels always get opposite flags.
            BindableAdapter.bindGoneUnless(scopeLabelFirst, sightInNotEditable);
            BindableAdapter.bindGoneUnless(scopeEditFirst, sightInEditable);
            BindableAdapter.bindGoneUnless(scopeLabelThird, sightInNotEditable);
        }
        if (dirtySightInNote != 0L) {
            BindableAdapter.bindGoneUnless(scopeLabelSecond, showSightInNote);
        }
        if ((dirtyFlags & 0x8240L) != 0L) {
            // The same measurement goes to the editable field and to the read-only label, so
            // whichever one is in use shows the current value.
            BindableMeasurementAdapter.bindMeasurementText(scopeEditFirst, sightInDistance);
            sightInDistanceUnit.setText(sightInDistanceUnitRes);
            BindableMeasurementAdapter.bindMeasurementText(scopeLabelThird, sightInDistance);
        }
        if ((0x8440L & dirtyFlags) != 0L) {
            BindableMeasurementAdapter.bindMeasurementText(scopeEditSecond, sightingHeight);
            sightingHeightUnit.setText(sightingHeightUnitRes);
        }
        if ((dirtyFlags & 0x8048L) != 0L) {
            BindableAdapter.bindGoneUnless(manualRiflescopeLabel, notFromMyProducts);
            BindableAdapter.bindGoneUnless(myProductsLabel, fromMyProducts);
            BindableAdapter.bindGoneUnless(scopeLayoutFirst, fromMyProducts);
            BindableAdapter.bindGoneUnless(scopeLayoutThird, notFromMyProducts);
            // Pushes hasProfileSelected into the first switch, keeping it in step when the model
            // changes without user input.
            CompoundButtonBindingAdapter.setChecked(scopeSwitchFirst, fromMyProducts);
            BindableAdapter.bindGoneUnless(scopeRootSecond, notFromMyProducts);
        }
        if ((dirtyFlags & 0x8044L) != 0L) {
            // On the first pass, the text is set before the watcher is attached in the 0x8000
            // block, so the initial value does not echo back into profileNotes.
            TextViewBindingAdapter.setText(customRiflescopeNameEdit, customName);
        }
        if (dirtyNameVisibility != 0L) {
            BindableAdapter.bindGoneUnless(customRiflescopeNameEdit, showCustomNameEdit);
            BindableAdapter.bindGoneUnless(scopeLabelSixth, showRiflescopeName);
        }
        // 0x8000 is set only by invalidateAll. This block therefore attaches listeners and sets
        // fixed error texts, units, editability and hints once per full invalidation, not on every
        // field change.
        if ((0x8000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(customRiflescopeNameEdit, null, null, null, customNameTextAttrChanged);
            // Each string is resolved through the root view's resources at bind time. The outer
            // resource is formatted with a second resource as its argument.
            riflescopeModelError.setErrorText(getRoot().getResources().getString(2132020506, getRoot().getResources().getString(2132020632)));
            databaseSightingHeightError.setUnit(getRoot().getResources().getString(2132019167));
            sightInDistanceError.setUnit(getRoot().getResources().getString(2132019167));
            moaError.setErrorText(getRoot().getResources().getString(2132020506, getRoot().getResources().getString(2132020251)));
            // safeUnbox(Boolean.TRUE) is simply true, so the included product list is always
            // marked editable here.
            productList.setEditable(ViewDataBinding.safeUnbox(Boolean.TRUE));
            manualSightingHeightError.setUnit(getRoot().getResources().getString(2132019167));
            // Attaching the inverse listeners routes toggles to hasProfileSelected and
            // useRiflescope. The null argument means no extra checked-change callback.
            CompoundButtonBindingAdapter.setListeners(scopeSwitchFirst, null, myProductsSwitchCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(scopeSwitchSecond, null, riflescopeDatabaseSwitchCheckedAttrChanged);
            TextView dropClickView = scopeLabelFourth;
            BindableAdapter.bindHintText(dropClickView, dropClickView.getResources().getString(2132020503));
            TextView noProductView = scopeLabelFifth;
            BindableAdapter.bindHintText(noProductView, noProductView.getResources().getString(2132020503));
            TextView nameView = scopeLabelSixth;
            BindableAdapter.bindHintText(nameView, nameView.getResources().getString(2132020503));
        }
        if (dirtyDatabaseErrors != 0L) {
            // Uses the mode-filtered flags from above, so at most one of the two height crosses
            // gets true in a pass.
            riflescopeModelError.setCrossVisible(riflescopeModelInvalid);
            databaseSightingHeightError.setCrossVisible(showDatabaseHeightError);
            manualSightingHeightError.setCrossVisible(showManualHeightError);
        }
        if ((0x84c0L & dirtyFlags) != 0L) {
            // Both height error includes get the same measurement; the mode split above decides
            // which cross is flagged.
            databaseSightingHeightError.setMeasurement(sightingHeightMeasurement);
            manualSightingHeightError.setMeasurement(sightingHeightMeasurement);
        }
        if ((0xa040L & dirtyFlags) != 0L) {
            BindableAdapter.bindGoneUnless(sightInDistanceLayout, showSightInDistanceLayout);
        }
        if ((0x8241L & dirtyFlags) != 0L) {
            sightInDistanceError.setMeasurement(sightInMeasurement);
        }
        if ((dirtyFlags & 0x8042L) != 0L) {
            sightInDistanceError.setCrossVisible(sightInDistanceInvalid);
            moaError.setCrossVisible(moaInvalid);
        }
        // The spacer visibility, the MOA layout flag and the second switch's checked state all
        // derive from useRiflescope, so they change together.
        if ((dirtyFlags & 0xc040L) != 0L) {
            manualSpace.setVisibility(manualSpaceVisibility);
            BindableAdapter.bindGoneUnless(moaLayout, notFromDatabase);
            CompoundButtonBindingAdapter.setChecked(scopeSwitchSecond, fromDatabase);
        }
        if ((0x8840L & dirtyFlags) != 0L) {
            productList.setProductInfo(selectedProduct);
        }
        if ((dirtyFlags & 0x8060L) != 0L) {
            // Passes the drop-click name to bindStringResText for scopeLabelFourth; a null value
            // from a null field is passed through unchanged.
            BindableAdapter.bindStringResText(scopeLabelFourth, dropClickName);
        }
        if (dirtyProductVisibility != 0L) {
            BindableAdapter.bindGoneUnless(scopeLabelFifth, showNoProduct);
            BindableAdapter.bindGoneUnless(scopeLayoutFourth, showProduct);
        }
        if ((dirtyFlags & 0x8050L) != 0L) {
            TextViewBindingAdapter.setText(scopeLabelSixth, riflescopeNameText);
        }
        // Children run after this binding has pushed their inputs, so each child sees the values
        // set in this same pass.
        executeBindingsOn(productList);
        executeBindingsOn(manualSightingHeightError);
        executeBindingsOn(riflescopeModelError);
        executeBindingsOn(databaseSightingHeightError);
        executeBindingsOn(sightInDistanceError);
        executeBindingsOn(moaError);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Each slot number matches an updateRegistration call, and its handler sets bit 1 << slot.
        // Only fieldId 0 marks a change; any other id returns false and leaves the bits untouched.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        // Slot 0 holds the sight-in measurement registered a second time. Its bit
                        // 0x1 only refreshes sightInDistanceError's measurement.
                        dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                return onChangeValidationErrors(fieldId);
            case 2:
                return onChangeCustomName(fieldId);
            case 3:
                return onChangeFromMyProducts(fieldId);
            case 4:
                return onChangeSelectedRiflescope(fieldId);
            case 5:
                return onChangeDropClickName(fieldId);
            case 6:
                return onChangeViewModel(fieldId);
            case 7:
                return onChangeSightingHeightValue(fieldId);
            case 8:
                return onChangeSightInEditable(fieldId);
            case 9:
                return onChangeSightInDistance(fieldId);
            case 10:
                return onChangeSightingHeight(fieldId);
            case 11:
                return onChangeSelectedProduct(fieldId);
            case 12:
                return onChangeSightInLocked(fieldId);
            case 13:
                return onChangeSightInHidden(fieldId);
            case 14:
                return onChangeFromDatabase(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // 101 is the variable id this binding accepts for the view model. Any other id returns
        // false so the caller knows nothing was set.
        if (101 == variableId) {
            setViewModel((BallisticEditProfileViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setViewModel(@Nullable BallisticEditProfileViewModel value) {
        // Moves slot 6 to the new view model and releases the old one. Bit 0x40 then makes every
        // expression that reads the model recompute, before observers of variable 101 are notified
        // and a pass is scheduled.
        updateRegistration(6, value);
        mViewModel = value;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * Slot 7 sets 0x80, which only falls in mask 0x84c0 and so refreshes just the height error
     * includes' measurement.
     */
    public final boolean onChangeSightingHeightValue(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 13 (isDefaultProfile) sets 0x2000, which only falls in mask 0xa040 for the sight-in
     * layout's visibility.
     */
    public final boolean onChangeSightInHidden(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 (sightDistanceEnabled) sets 0x100, which re-runs the edit and label split and the
     * note check.
     */
    public final boolean onChangeSightInEditable(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 (profileNotes) sets 0x4, which only re-sets the custom name edit's text.
     */
    public final boolean onChangeCustomName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11 (riflescopeProduct) sets 0x800, which refreshes the product list and the product
     * rows' visibility.
     */
    public final boolean onChangeSelectedProduct(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10 sets 0x400, which refreshes the height text, its unit label and the error includes'
     * measurement.
     */
    public final boolean onChangeSightingHeight(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeDropClickName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 (selectedRiflescopeDatabase) sets 0x10, which refreshes the scope name and, in
     * database mode, the details visibility.
     */
    public final boolean onChangeSelectedRiflescope(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12 (isClickBased) sets 0x1000, which falls in mask 0x9140 and so re-evaluates the
     * sight-in note.
     */
    public final boolean onChangeSightInLocked(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSightInDistance(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 (hasProfileSelected) sets 0x8, which re-runs the manual versus my-products split and
     * the product rows.
     */
    public final boolean onChangeFromMyProducts(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 14 (useRiflescope) sets 0x4000, which appears in every 0xc0xx mask and so re-runs all
     * database versus manual decisions.
     */
    public final boolean onChangeFromDatabase(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 (validationErrors) sets 0x2, which recomputes every error cross.
     */
    public final boolean onChangeValidationErrors(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own bits are checked under the lock. The children are then asked in turn, and the first
        // one with pending work makes the result true.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (productList.hasPendingBindings()) {
            return true;
        }
        if (manualSightingHeightError.hasPendingBindings()) {
            return true;
        }
        if (riflescopeModelError.hasPendingBindings()) {
            return true;
        }
        if (databaseSightingHeightError.hasPendingBindings()) {
            return true;
        }
        if (sightInDistanceError.hasPendingBindings()) {
            return true;
        }
        if (moaError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x8000 alone; every base mask includes that bit, so the next
            // pass recomputes everything. The children are invalidated too so their own inputs are
            // rebound.
            dirtyFlags = 0x8000L;
        }
        productList.invalidateAll();
        manualSightingHeightError.invalidateAll();
        riflescopeModelError.invalidateAll();
        databaseSightingHeightError.invalidateAll();
        sightInDistanceError.invalidateAll();
        moaError.invalidateAll();
        requestRebind();
    }
}
