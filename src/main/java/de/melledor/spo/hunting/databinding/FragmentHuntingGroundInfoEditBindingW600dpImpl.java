/*
 * Connects the wide-screen hunting-ground info edit layout to a HuntingGroundInfoEditViewModel and
 * an IHuntingGroundDetailsHandler. Setters and observable-change callbacks only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes those bits, re-reads only the
 * view-model fields whose bits are set, re-registers their observables and pushes the values into
 * views. Two inverse listeners copy name and description edits back into the view model, and five
 * click callbacks reach the handler through onCallbackClick. The included members layout gets the
 * same view model and handler and is executed after this binding's own views.
 */
package de.melledor.spo.hunting.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundImageModel;
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel;
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundDetailsHandler;
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMapCreateAreaNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundInfoEditViewModel;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundInfoMode;
import de.melledor.spo.hunting.products.adapters.binding.MyProductsBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.BindableMeasurementAdapter;
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitArea;

import java.util.EnumSet;

/**
 * Bit layout of mDirtyFlags: 0x1 image, 0x2 no-go area, 0x4 validation errors, 0x8 total area,
 * 0x10 initial model, 0x20 member count, 0x40 name, 0x80 members binding, 0x100 saving, 0x200
 * description, 0x400 view model, 0x1000 handler and 0x4000 full rebind; bits from 0x8000 upward
 * are only derived inside executeBindings.
 */
public class FragmentHuntingGroundInfoEditBindingW600dpImpl extends FragmentHuntingGroundInfoEditBinding implements OnClickListener.Listener {
    /**
     * The capacity of 24 matches the slot count passed to mapBindings, covering bound views, the
     * included layout and id-only views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(24);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The members layout sits inside the view in slot 1, and its binding object is stored in
        // slot 15 of the bindings array.
        sIncludes.setIncludes(1, new String[]{"layout_hunting_ground_members_edit"},
                new int[]{15}, new int[]{R.layout.layout_hunting_ground_members_edit});
        // These views have ids but no bound expressions; listing them lets mapBindings put them in
        // slots 16 to 23 so they are still reachable.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textDetailsScreen, 16);
        sViewsWithIds.put(R.id.imageDetails, 17);
        sViewsWithIds.put(R.id.guideCenterHeader, 18);
        sViewsWithIds.put(R.id.guideCenterContent, 19);
        sViewsWithIds.put(R.id.labelTitle, 20);
        sViewsWithIds.put(R.id.labelDescriptionEdit, 21);
        sViewsWithIds.put(R.id.layoutDescriptionEdit, 22);
        sViewsWithIds.put(R.id.guideName, 23);
    }

    // Inverse Binding Event Handlers
    public final InverseBindingListener nameBindingListener = new InverseBindingListener() {
        // Runs on every change to the name EditText: it writes the current text into groundName,
        // which fires onChangeViewModelGroundName (bit 0x40) and schedules a rebind; with a null
        // view model or null field the edit is dropped.
        @Override
        public final void onChange() {
            String textobject = TextViewBindingAdapter.getTextString(nameEdit);
            HuntingGroundInfoEditViewModel viewModelLocal = mViewModel;
            if (viewModelLocal != null) {
                ObservableField<String> viewModelGroundName = viewModelLocal.getGroundName();
                if (viewModelGroundName != null) {
                    viewModelGroundName.set(textobject);
                }
            }
        }
    };
    /**
     * Same two-way path for the description field, ending in onChangeViewModelGroundDescription
     * and bit 0x200.
     */
    public final InverseBindingListener descriptionBindingListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textobject = TextViewBindingAdapter.getTextString(descriptionEdit);
            HuntingGroundInfoEditViewModel viewModelLocal = mViewModel;
            if (viewModelLocal != null) {
                ObservableField<String> viewModelGroundDescription = viewModelLocal.getGroundDescription();
                if (viewModelGroundDescription != null) {
                    viewModelGroundDescription.set(textobject);
                }
            }
        }
    };
    /**
     * Starts with every bit set so the binding never reads as clean before the constructor's
     * invalidateAll replaces the value with 0x4000.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppCompatButton mboundView14;
    // listeners
    @Nullable
    public final OnClickListener mCallback1;
    @Nullable
    public final OnClickListener mCallback3;
    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback4;
    @Nullable
    public final OnClickListener mCallback5;

    /**
     * mapBindings walks the root once and fills a 24-element array from the layout tags, sIncludes
     * and sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public FragmentHuntingGroundInfoEditBindingW600dpImpl(
            @NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 24,
                sIncludes, sViewsWithIds));
    }

    private FragmentHuntingGroundInfoEditBindingW600dpImpl(View root, DataBindingComponent bindingComponent,
            Object[] bindings) {
        // The argument order follows the fixed slot positions from mapBindings; the fourth
        // position receives no view in this layout.
        super(bindingComponent, root,
                (AppCompatButton) bindings[5],
                (LinearLayout) bindings[3],
                (AppCompatButton) bindings[10],
                null,
                (LayoutHuntingGroundMembersEditBinding) bindings[15],
                (EditText) bindings[2],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (EditText) bindings[13],
                (ImageView) bindings[6],
                (FloatingActionButton) bindings[4],
                (ImageView) bindings[7],
                (EditText) bindings[9],
                (TextView) bindings[8]);
        // The layout tags were only needed by mapBindings to find the slots, so they are cleared
        // once mapping is done.
        cancelButton.setTag(null);
        contentLayout.setTag(null);
        saveButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.mboundView14 = (AppCompatButton) bindings[14];
        mboundView14.setTag(null);
        setContainedBinding(membersLayout);
        nameEdit.setTag(null);
        descriptionLabel.setTag(null);
        nameLabel.setTag(null);
        descriptionEdit.setTag(null);
        nameIcon.setTag(null);
        addButton.setTag(null);
        locationIcon.setTag(null);
        locationEdit.setTag(null);
        locationLabel.setTag(null);
        // tags the root view with this binding
        root.setTag(2131427809, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Each callback carries the sourceId that onCallbackClick switches on: 1 add button, 2
        // cancel, 3 location icon, 4 save, 5 the action button in mboundView14.
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        // Sets 0x4000 and schedules the first pass, which attaches all listeners and reads every
        // view-model field.
        invalidateAll();
    }

    /**
     * Ids 101 and 42 go through setters that mark dirty bits; the navigator (103) is only stored
     * because no view here reads it, so no dirty bit is set. Any id not listed returns false,
     * which tells the caller the variable is not part of this layout.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((HuntingGroundInfoEditViewModel) variableValue);
        } else if (103 == variableId) {
            mMapNavigator = (IHuntingGroundMapCreateAreaNavigator) variableValue;
        } else if (42 == variableId) {
            setDetailsHandler((IHuntingGroundDetailsHandler) variableValue);
        } else if (97 == variableId) {
            MeasurementSystem measurementSystem = (MeasurementSystem) variableValue;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Uses a single pass per rebind request. Each block first tests its own bit combined with
     * 0x400 and 0x4000, so a new view model or invalidateAll re-reads everything; then only the
     * views tied to set bits are touched.
     */
    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass and is not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // viewModel
        HuntingGroundInfoEditViewModel viewModel = this.mViewModel;
        IHuntingGroundDetailsHandler detailsHandler = this.mDetailsHandler;
        boolean viewModelInitialModelOwnerNotNull;
        boolean viewModelModeNotAdd;
        boolean viewModelValidationErrorContainsName;
        boolean viewModelImageNull;
        HuntingGroundImageModel viewModelImage;
        String viewModelGroundName;
        String mboundView14Text;
        BindableMeasurement<UnitArea> viewModelNoGoAreaMeasurement;
        boolean viewModelImageNotNull;
        HuntingGroundInfoMode viewModelMode;
        boolean viewModelNotSaving;
        boolean viewModelIsSaving;
        String viewModelGroundDescription;
        BindableMeasurement<UnitArea> viewModelTotalAreaMeasurement;

        // 0x477f covers bits 0x1 to 0x40, 0x100, 0x200, 0x400 and 0x4000; when only 0x80 or 0x1000
        // are dirty, every view-model read is skipped and the locals fall back to null or false.
        if ((dirtyFlags & 0x477fL) != 0L) {
            // Example: if only the name changed, dirtyFlags is 0x40 and 0x40 & 0x4401 is 0, so the
            // image is not read again.
            if ((dirtyFlags & 0x4401L) != 0L) {
                ObservableField viewModelImageField = null;
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImageField = viewModel.getImage();
                }
                // Slot 0 moves the observer to the current image field, or drops it when that
                // field is null; the slot index comes back later as localFieldId in onFieldChange.
                updateRegistration(0, viewModelImageField);
                viewModelImage = null;
                if (viewModelImageField != null) {
                    viewModelImage = (HuntingGroundImageModel) viewModelImageField.get();
                }
                // Both flags come from one read: the cancel button, name icon and location icon
                // show when an image exists, and the add button shows when it does not.
                viewModelImageNull = viewModelImage == null;
                viewModelImageNotNull = viewModelImage != null;
            } else {
                viewModelImage = null;
                viewModelImageNull = false;
                viewModelImageNotNull = false;
            }
            // Mode is also read again when the member count changes (0x20), because the member
            // labels depend on both mode and count.
            long modeFlags = dirtyFlags & 0x4420L;
            if (modeFlags != 0L) {
                viewModelMode = null;
                if (viewModel != null) {
                    // read viewModel.mode
                    viewModelMode = viewModel.getMode();
                }
                HuntingGroundInfoMode addMode = HuntingGroundInfoMode.ADD;
                viewModelModeNotAdd = viewModelMode != addMode;
                if (modeFlags != 0L) {
                    if (viewModelModeNotAdd) {
                        // Derived bits: 0x100000 (not ADD) enables the member-count read further
                        // down, while 0x80000 (ADD) skips it, so in ADD mode the count is neither
                        // read nor observed.
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // The button text depends only on mode, so it is recomputed only for a new view
                // model or a full rebind (0x4400), not for a member-count change.
                long textFlags = dirtyFlags & 0x4400L;
                if (textFlags != 0L) {
                    boolean viewModelModeAdd = viewModelMode == addMode;
                    if (textFlags != 0L) {
                        dirtyFlags |= viewModelModeAdd ? 0x10000L : 0x8000L;
                    }
                    Resources resources;
                    int textId;
                    // ADD mode gets one string resource; every other mode, null included, gets the
                    // other one.
                    if (viewModelModeAdd) {
                        resources = mboundView14.getResources();
                        textId = 2132019978;
                    } else {
                        resources = mboundView14.getResources();
                        textId = 2132019981;
                    }
                    mboundView14Text = resources.getString(textId);
                } else {
                    mboundView14Text = null;
                }
            } else {
                viewModelMode = null;
                mboundView14Text = null;
                viewModelModeNotAdd = false;
            }
            if ((dirtyFlags & 0x4402L) != 0L) {
                viewModelNoGoAreaMeasurement = null;
                if (viewModel != null) {
                    // read viewModel.noGoAreaMeasurement
                    viewModelNoGoAreaMeasurement = viewModel.getNoGoAreaMeasurement();
                }
                // Slot 1 observes the BindableMeasurement object itself, not a field that holds
                // it.
                updateRegistration(1, viewModelNoGoAreaMeasurement);
            } else {
                viewModelNoGoAreaMeasurement = null;
            }
            if ((dirtyFlags & 0x4404L) != 0L) {
                ObservableField viewModelValidationErrorField = null;
                if (viewModel != null) {
                    // read viewModel.validationError
                    viewModelValidationErrorField = viewModel.getValidationErrors();
                }
                updateRegistration(2, viewModelValidationErrorField);
                EnumSet viewModelValidationError = null;
                if (viewModelValidationErrorField != null) {
                    viewModelValidationError = (EnumSet) viewModelValidationErrorField.get();
                }
                // A null field or null set gives false; only whether Name is among the errors
                // matters here.
                if (viewModelValidationError != null) {
                    viewModelValidationErrorContainsName = viewModelValidationError.contains(
                            HuntingGroundInfoEditViewModel.ValidationFields.Name);
                } else {
                    viewModelValidationErrorContainsName = false;
                }
            } else {
                viewModelValidationErrorContainsName = false;
            }
            if ((dirtyFlags & 0x4408L) != 0L) {
                viewModelTotalAreaMeasurement = null;
                if (viewModel != null) {
                    // read viewModel.totalAreaMeasurement
                    viewModelTotalAreaMeasurement = viewModel.getTotalAreaMeasurement();
                }
                updateRegistration(3, viewModelTotalAreaMeasurement);
            } else {
                viewModelTotalAreaMeasurement = null;
            }
            long initialModelFlags = dirtyFlags & 0x4410L;
            if (initialModelFlags != 0L) {
                ObservableField viewModelInitialModelField = null;
                if (viewModel != null) {
                    // read viewModel.initialModel
                    viewModelInitialModelField = viewModel.getInitialModel();
                }
                updateRegistration(4, viewModelInitialModelField);
                HuntingGroundModel viewModelInitialModel = null;
                if (viewModelInitialModelField != null) {
                    viewModelInitialModel = (HuntingGroundModel) viewModelInitialModelField.get();
                }
                // True only when an initial model exists and its owner is non-null. With an owner,
                // bit 0x40000 is set and the EDIT check below runs; without a model or owner,
                // 0x20000 is set instead.
                viewModelInitialModelOwnerNotNull =
                        (viewModelInitialModel != null ? viewModelInitialModel.getOwner() : null) != null;
                if (initialModelFlags != 0L) {
                    if (viewModelInitialModelOwnerNotNull) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                viewModelInitialModelOwnerNotNull = false;
            }
            if ((dirtyFlags & 0x4440L) != 0L) {
                ObservableField viewModelGroundNameField = null;
                if (viewModel != null) {
                    // read viewModel.groundName
                    viewModelGroundNameField = viewModel.getGroundName();
                }
                updateRegistration(6, viewModelGroundNameField);
                viewModelGroundName = null;
                if (viewModelGroundNameField != null) {
                    viewModelGroundName = (String) viewModelGroundNameField.get();
                }
            } else {
                viewModelGroundName = null;
            }
            if ((dirtyFlags & 0x4500L) != 0L) {
                ObservableBoolean viewModelIsSavingField = null;
                if (viewModel != null) {
                    // read viewModel.isSaving
                    viewModelIsSavingField = viewModel.isSaving();
                }
                updateRegistration(8, viewModelIsSavingField);
                // A null ObservableBoolean counts as not saving, which makes viewModelNotSaving
                // true.
                if (viewModelIsSavingField != null) {
                    viewModelIsSaving = viewModelIsSavingField.get();
                } else {
                    viewModelIsSaving = false;
                }
                viewModelNotSaving = !viewModelIsSaving;
            } else {
                viewModelIsSaving = false;
                viewModelNotSaving = false;
            }
            if ((dirtyFlags & 0x4600L) != 0L) {
                ObservableField viewModelGroundDescriptionField = null;
                if (viewModel != null) {
                    // read viewModel.groundDescription
                    viewModelGroundDescriptionField = viewModel.getGroundDescription();
                }
                updateRegistration(9, viewModelGroundDescriptionField);
                viewModelGroundDescription = null;
                if (viewModelGroundDescriptionField != null) {
                    viewModelGroundDescription = (String) viewModelGroundDescriptionField.get();
                }
            } else {
                viewModelGroundDescription = null;
            }
        } else {
            viewModelGroundDescription = null;
            viewModelIsSaving = false;
            viewModelGroundName = null;
            viewModelImage = null;
            viewModelImageNull = false;
            viewModelValidationErrorContainsName = false;
            viewModelNoGoAreaMeasurement = null;
            mboundView14Text = null;
            viewModelImageNotNull = false;
            viewModelTotalAreaMeasurement = null;
            viewModelNotSaving = false;
            viewModelInitialModelOwnerNotNull = false;
            viewModelMode = null;
            viewModelModeNotAdd = false;
        }
        // 0x5000 means a handler change or a full rebind, the only cases where the handler is
        // pushed to the members layout.
        long detailsHandlerFlags = dirtyFlags & 0x5000L;
        // viewModel.mode == HuntingGroundInfoMode.EDIT
        boolean viewModelModeEdit;
        // Editable needs an owner (0x40000) and mode EDIT. Mode is read again because, when only
        // the initial model changed (0x10), the earlier mode block was skipped and viewModelMode
        // is still null.
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (viewModel != null) {
                viewModelMode = viewModel.getMode();
            }
            viewModelModeEdit = viewModelMode == HuntingGroundInfoMode.EDIT;
        } else {
            viewModelModeEdit = false;
        }
        // viewModel.memberCount > 0
        boolean viewModelHasMembers;
        if ((dirtyFlags & 0x100000L) != 0L) {
            ObservableInt viewModelMemberCount = null;
            if (viewModel != null) {
                // read viewModel.memberCount
                viewModelMemberCount = viewModel.getMemberCount();
            }
            updateRegistration(5, viewModelMemberCount);
            // A null count counts as 0; for example, 3 members gives true and 0 members gives
            // false.
            viewModelHasMembers = (viewModelMemberCount != null ? viewModelMemberCount.get() : 0) > 0;
        } else {
            viewModelHasMembers = false;
        }
        // If the initial model was not re-read in this pass, editable is forced to false;
        // setEditable below sits behind the same mask, so that value never reaches the view.
        long initialModelFlags = dirtyFlags & 0x4410L;
        if (initialModelFlags == 0L || !viewModelInitialModelOwnerNotNull) {
            viewModelModeEdit = false;
        }
        long modeFlags = dirtyFlags & 0x4420L;
        // Outside the mode mask, or in ADD mode, hasMembers is forced to false, which keeps both
        // member labels hidden.
        if (modeFlags == 0L || !viewModelModeNotAdd) {
            viewModelHasMembers = false;
        }

        // 0x4000 is set only by invalidateAll, so click listeners and text watchers are attached
        // only on full rebinds.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.cancelButton.setOnClickListener(mCallback2);
            this.saveButton.setOnClickListener(mCallback4);
            this.mboundView14.setOnClickListener(mCallback5);
            // Only the after-change slot is filled, so the inverse listener fires after each text
            // edit.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameBindingListener);
            TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, null, null, null, descriptionBindingListener);
            this.addButton.setOnClickListener(mCallback1);
            this.locationIcon.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x4401L) != 0L) {
            BindableAdapter.bindGoneUnless(this.cancelButton, viewModelImageNotNull);
            BindableAdapter.bindGoneUnless(this.nameIcon, viewModelImageNotNull);
            MyProductsBindingAdapterKt.loadModelImage(this.nameIcon, viewModelImage, null, null);
            BindableAdapter.bindGoneUnless(this.addButton, viewModelImageNull);
            BindableAdapter.bindGoneUnless(this.locationIcon, viewModelImageNotNull);
        }
        if ((dirtyFlags & 0x4404L) != 0L) {
            // The content layout is visible only while the validation errors contain Name.
            BindableAdapter.bindGoneUnless(this.contentLayout, viewModelValidationErrorContainsName);
        }
        if ((dirtyFlags & 0x4400L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView14, mboundView14Text);
            this.membersLayout.setViewModel(viewModel);
        }
        if (initialModelFlags != 0L) {
            // Receives true only when the initial model has an owner and mode is EDIT.
            this.membersLayout.setEditable(viewModelModeEdit);
        }
        if (detailsHandlerFlags != 0L) {
            this.membersLayout.setHandler(detailsHandler);
        }
        if ((dirtyFlags & 0x4440L) != 0L) {
            TextViewBindingAdapter.setText(this.nameEdit, viewModelGroundName);
        }
        if (modeFlags != 0L) {
            // Both labels show only when mode is not ADD and at least one member exists; nameLabel
            // also gets the no-go area text below.
            BindableAdapter.bindGoneUnless(this.descriptionLabel, viewModelHasMembers);
            BindableAdapter.bindGoneUnless(this.nameLabel, viewModelHasMembers);
        }
        if ((dirtyFlags & 0x4402L) != 0L) {
            BindableMeasurementAdapter.bindMeasurementTextWithUnit(this.nameLabel, viewModelNoGoAreaMeasurement, true);
        }
        if ((dirtyFlags & 0x4600L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionEdit, viewModelGroundDescription);
        }
        if ((dirtyFlags & 0x4500L) != 0L) {
            // locationEdit shows while saving and locationLabel otherwise; both show the total
            // area, with the adapter flag false on one and true on the other.
            BindableAdapter.bindGoneUnless(this.locationEdit, viewModelIsSaving);
            BindableAdapter.bindGoneUnless(this.locationLabel, viewModelNotSaving);
        }
        if ((dirtyFlags & 0x4408L) != 0L) {
            BindableMeasurementAdapter.bindMeasurementTextWithUnit(this.locationEdit, viewModelTotalAreaMeasurement, false);
            BindableMeasurementAdapter.bindMeasurementTextWithUnit(this.locationLabel, viewModelTotalAreaMeasurement, true);
        }
        // Runs the included layout's pending work after it has received the view model, editable
        // state and handler in this pass.
        executeBindingsOn(membersLayout);
    }

    /**
     * localFieldId is the slot given to updateRegistration, and fieldId 0 means the whole
     * observable changed. Any other property id returns false, so no rebind is scheduled.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                ObservableField viewModelImage = (ObservableField) object;
                // The image slot is handled inline and marks bit 0x1.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                BindableMeasurement viewModelNoGoAreaMeasurement = (BindableMeasurement) object;
                return onChangeViewModelNoGoAreaMeasurement(fieldId);
            }
            case 2: {
                ObservableField viewModelValidationError = (ObservableField) object;
                return onChangeViewModelValidationError(fieldId);
            }
            case 3: {
                BindableMeasurement viewModelTotalAreaMeasurement = (BindableMeasurement) object;
                return onChangeViewModelTotalAreaMeasurement(fieldId);
            }
            case 4: {
                ObservableField viewModelInitialModel = (ObservableField) object;
                return onChangeViewModelInitialModel(fieldId);
            }
            case 5: {
                ObservableInt viewModelMemberCount = (ObservableInt) object;
                return onChangeViewModelMemberCount(fieldId);
            }
            case 6: {
                ObservableField viewModelGroundName = (ObservableField) object;
                return onChangeViewModelGroundName(fieldId);
            }
            case 7: {
                LayoutHuntingGroundMembersEditBinding membersEdit = (LayoutHuntingGroundMembersEditBinding) object;
                return onChangeHuntingGroundMembersEdit(fieldId);
            }
            case 8: {
                ObservableBoolean viewModelIsSaving = (ObservableBoolean) object;
                return onChangeViewModelIsSaving(fieldId);
            }
            case 9: {
                ObservableField viewModelGroundDescription = (ObservableField) object;
                return onChangeViewModelGroundDescription(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Clicks read mDetailsHandler when they happen, so they use the new handler at once; the
     * 0x1000 bit only refreshes the members layout's handler. The property id 42 matches the one
     * in setVariable.
     */
    @Override
    public final void setDetailsHandler(@Nullable IHuntingGroundDetailsHandler detailsHandler) {
        this.mDetailsHandler = detailsHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    /**
     * Bit 0x400 is part of every view-model mask, so a new view model re-reads and re-registers
     * all observed fields.
     */
    @Override
    public final void setViewModel(@Nullable HuntingGroundInfoEditViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * Each onChange helper maps one slot to its dirty bit and returns true so the library
     * schedules a rebind; non-zero field ids are ignored.
     */
    public final boolean onChangeHuntingGroundMembersEdit(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelInitialModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelIsSaving(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelGroundName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelNoGoAreaMeasurement(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelMemberCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelGroundDescription(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelTotalAreaMeasurement(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelValidationError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {
        // The handler is read when the click happens; with a null handler, or a sourceId outside 1
        // to 5, the click does nothing.
        IHuntingGroundDetailsHandler detailsHandler;
        switch (sourceId) {
            case 1: {
                detailsHandler = this.mDetailsHandler;
                if (detailsHandler != null) {
                    detailsHandler.onAddImageClicked();
                }
                break;
            }
            case 2: {
                detailsHandler = this.mDetailsHandler;
                if (detailsHandler != null) {
                    detailsHandler.onCancelClicked();
                }
                break;
            }
            case 3: {
                detailsHandler = this.mDetailsHandler;
                if (detailsHandler != null) {
                    detailsHandler.onLocationClicked();
                }
                break;
            }
            case 4: {
                detailsHandler = this.mDetailsHandler;
                if (detailsHandler != null) {
                    detailsHandler.onSaveClicked();
                }
                break;
            }
            case 5: {
                detailsHandler = this.mDetailsHandler;
                if (detailsHandler != null) {
                    detailsHandler.onActionClicked();
                }
                break;
            }
        }
    }

    /**
     * Reports pending work when this binding has bits set or the included members binding has its
     * own pending work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (membersLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all bits with 0x4000 rather than adding to them, which is enough because 0x4000 is
     * in every mask; the members layout is invalidated as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        membersLayout.invalidateAll();
        requestRebind();
    }
}
