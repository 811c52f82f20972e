/*
 * Keeps the point-of-interest edit views and a HuntingGroundPoiEditViewModel in sync both ways,
 * and forwards a handler to an included compass binding. Setters and observable-field callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings then consumes those bits,
 * re-reads just the matching fields, writes them to the views, and finally runs the compass
 * binding's pending work. Typing in the two EditTexts or toggling the switch writes back into the
 * view model through inverse listeners, and tapping the title text calls onPoiDismissed on the
 * handler.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPoiCategory;
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundPoiBindingAdapterKt;
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundPoiHandler;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundPoiEditViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

import java.util.EnumSet;

/**
 * Acts as the OnClickListener.Listener for its own clickListener, which sends title clicks to
 * onCallbackClick.
 */
public class FragmentHuntingGroundPoiEditBindingSw600dpImpl extends FragmentHuntingGroundPoiEditBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout is mapped into 13 slots. Slots 0 to 7 are bound views passed to the
        // superclass, and slot 8 is the compass binding included under slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            1, new String[] {"part_hunting_ground_compass"}, new int[] {8}, new int[] {2131624547});
        // Slots 9 to 12 receive views that have ids only; nothing in this class reads them after
        // mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428800, 9);
        sViewsWithIds.put(2131428803, 10);
        sViewsWithIds.put(2131428796, 11);
        sViewsWithIds.put(2131428805, 12);
    }
    // included layouts
    @Nullable
    public final PartHuntingGroundCompassBinding compassBinding;
    // listeners
    @Nullable
    public final OnClickListener clickListener;
    // Inverse Binding Event Handlers
    public final InverseBindingListener switchCheckedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Writes the switch's checked state into useViewingDirection, unless the view model or
            // that field is null. The write reports back as slot 5, bit 0x20.
            boolean checked = enabledSwitch.isChecked();
            HuntingGroundPoiEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelSelected = viewModel.getUseViewingDirection();
                if (viewModelSelected != null) {
                    viewModelSelected.set(checked);
                }
            }
        }
    };
    /**
     * Bound to descriptionEdit in executeBindings. It copies that field's text into poiNotes,
     * whose change comes back as slot 0, bit 0x1.
     */
    public final InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(descriptionEdit);
            HuntingGroundPoiEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelDescription = viewModel.getPoiNotes();
                if (viewModelDescription != null) {
                    viewModelDescription.set(text);
                }
            }
        }
    };
    /**
     * Bound to nameEdit. It copies that field's text into poiName, whose change comes back as slot
     * 4, bit 0x10, so the next pass writes the same text into nameEdit.
     */
    public final InverseBindingListener nameEdittextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(nameEdit);
            HuntingGroundPoiEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelName = viewModel.getPoiName();
                if (viewModelName != null) {
                    viewModelName.set(text);
                }
            }
        }
    };

    /**
     * mapBindings fills a 13-entry array from the inflated root using sIncludes and sViewsWithIds;
     * the private constructor casts and assigns its entries.
     */
    public FragmentHuntingGroundPoiEditBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHuntingGroundPoiEditBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (SwitchCompat) bindings[7]
            , (EditText) bindings[2]
            , (EditText) bindings[5]
            , (TextView) bindings[6]
            , (ScrollView) bindings[0]
            );
        this.linearLayout.setTag(null);
        this.constraintLayout.setTag(null);
        // The included compass binding comes from slot 8. Marking it as contained makes its rebind
        // requests go through this binding.
        this.compassBinding = (PartHuntingGroundCompassBinding) bindings[8];
        if (compassBinding != null) {
            setContainedBinding(compassBinding);
        }
        this.titleText.setTag(null);
        this.enabledSwitch.setTag(null);
        this.descriptionEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.counterText.setTag(null);
        this.scrollView.setTag(null);
        // marks the root view as owned by this binding
        root.setTag(2131427809, this);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        // Called after every view, the compass binding and clickListener (source id 1) are in
        // place. It overwrites the all-ones initial flag value with the single bit 0x100.
        invalidateAll();
    }

    /**
     * Only 0x100 is set, yet that is enough: every group mask in executeBindings contains 0x100,
     * so the pass re-reads all fields, installs every listener and passes the handler and view
     * model to the compass binding.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        compassBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True when a local dirty bit is set or the compass binding has its own pending work. The lock
     * matches the one the setters and field callbacks take when writing mDirtyFlags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (compassBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 101 and 42 are the ids that setViewModel and setHandler pass to notifyPropertyChanged. Other
     * ids return false and leave the bindings untouched; an object of the wrong type fails the
     * cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((HuntingGroundPoiEditViewModel) variable);
        }
        else if (42 == variableId) {
            setHandler((IHuntingGroundPoiHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x80 makes the next pass forward the handler to the compass binding. Title clicks read
     * mHandler directly, so they use the new handler at once.
     */
    @Override
    public final void setHandler(@Nullable IHuntingGroundPoiHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    /**
     * Every group mask from 0x141 to 0x160 contains 0x40, so a new view model causes all six
     * fields to be re-read and re-registered against its observables.
     */
    @Override
    public final void setViewModel(@Nullable HuntingGroundPoiEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * Slot n maps to bit 1 << n for slots 0 to 5. Only field id 0 sets the bit and returns true,
     * which makes the caller schedule a rebind; other field ids, or slots beyond 5, return false.
     * For example, toggling the switch arrives as slot 5, field id 0, and sets 0x20.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            }
                            ObservableBoolean viewModelSelected = (ObservableBoolean) object;
                            return onChangeViewModelSelected(fieldId);
                        }
                        ObservableField viewModelName = (ObservableField) object;
                        return onChangeViewModelName(fieldId);
                    }
                    ObservableField viewModelValidationFields = (ObservableField) object;
                    return onChangeViewModelValidationFields(fieldId);
                }
                ObservableField viewModelCategory = (ObservableField) object;
                return onChangeViewModelCategory(fieldId);
            }
            ObservableBoolean viewModelCheckable = (ObservableBoolean) object;
            return onChangeViewModelCheckable(fieldId);
        }
        // Slot 0 (poiNotes) gets no helper method but applies the same field-id-0 rule.
        ObservableField viewModelDescription = (ObservableField) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
    /**
     * Bit 0x2 controls whether enabledSwitch and counterText are shown.
     */
    public final boolean onChangeViewModelCheckable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 updates the title's category text.
     */
    public final boolean onChangeViewModelCategory(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 updates the visibility call for linearLayout.
     */
    public final boolean onChangeViewModelValidationFields(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 updates nameEdit's text.
     */
    public final boolean onChangeViewModelName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 updates the switch's checked state.
     */
    public final boolean onChangeViewModelSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * The bits are copied and zeroed under the lock, so updates that arrive mid-pass are kept for
     * the next pass. Each group's mask is its own bit combined with 0x40 and 0x100. For example,
     * if only categoryValid changed, dirtyFlags is 0x2: 0x2 & 0x142 is nonzero and the other masks
     * yield zero, so only the switch and counter visibility are touched.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HuntingGroundPoiEditViewModel viewModel = mViewModel;
        IHuntingGroundPoiHandler Handler = mHandler;
        String viewModelDescriptionValue;
        boolean viewModelCheckableValue;
        HuntingGroundPoiCategory viewModelCategoryValue;
        boolean validationFieldsContainCategory;
        String viewModelNameValue;
        boolean viewModelSelectedValue;

        // 0x17f spans bits 0 to 6 and 0x100. When only the handler bit 0x80 is set, no field of
        // the view model is read.
        if ((dirtyFlags & 0x17fL) != 0L) {
            if ((dirtyFlags & 0x141L) != 0L) {
                ObservableField viewModelDescription;
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getPoiNotes();
                } else {
                    viewModelDescription = null;
                }
                // Points slot 0 at the current poiNotes field, or clears it when the model or the
                // field is null, so its changes reach onFieldChange as slot 0.
                updateRegistration(0, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionValue = (String) viewModelDescription.get();
                } else {
                    viewModelDescriptionValue = null;
                }
            } else {
                viewModelDescriptionValue = null;
            }
            // Slot 1 tracks categoryValid; a null model or field yields false.
            if ((dirtyFlags & 0x142L) != 0L) {
                ObservableBoolean viewModelCheckable;
                if (viewModel != null) {
                    // read viewModel.checkable
                    viewModelCheckable = viewModel.getCategoryValid();
                } else {
                    viewModelCheckable = null;
                }
                updateRegistration(1, viewModelCheckable);
                if (viewModelCheckable != null) {
                    viewModelCheckableValue = viewModelCheckable.get();
                } else {
                    viewModelCheckableValue = false;
                }
            } else {
                viewModelCheckableValue = false;
            }
            // Slot 2 tracks poiCategory; a null model or field hands null to setCategoryText.
            if ((dirtyFlags & 0x144L) != 0L) {
                ObservableField viewModelCategory;
                if (viewModel != null) {
                    // read viewModel.category
                    viewModelCategory = viewModel.getPoiCategory();
                } else {
                    viewModelCategory = null;
                }
                updateRegistration(2, viewModelCategory);
                if (viewModelCategory != null) {
                    viewModelCategoryValue = (HuntingGroundPoiCategory) viewModelCategory.get();
                } else {
                    viewModelCategoryValue = null;
                }
            } else {
                viewModelCategoryValue = null;
            }
            // Slot 3 tracks the validation error set, and only membership of
            // ValidationFields.Category matters. A null set is treated as not containing it.
            if ((dirtyFlags & 0x148L) != 0L) {
                ObservableField viewModelValidationFields;
                if (viewModel != null) {
                    // read viewModel.validationFields
                    viewModelValidationFields = viewModel.getValidationErrors();
                } else {
                    viewModelValidationFields = null;
                }
                updateRegistration(3, viewModelValidationFields);
                EnumSet validationFields;
                if (viewModelValidationFields != null) {
                    validationFields = (EnumSet) viewModelValidationFields.get();
                } else {
                    validationFields = null;
                }
                if (validationFields != null) {
                    // read viewModel.validationFields.get().contains(ValidationFields.Category)
                    validationFieldsContainCategory = validationFields.contains(HuntingGroundPoiEditViewModel.ValidationFields.Category);
                } else {
                    validationFieldsContainCategory = false;
                }
            } else {
                validationFieldsContainCategory = false;
            }
            // Slot 4 tracks poiName; a null model or field yields null text.
            if ((dirtyFlags & 0x150L) != 0L) {
                ObservableField viewModelName;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getPoiName();
                } else {
                    viewModelName = null;
                }
                updateRegistration(4, viewModelName);
                if (viewModelName != null) {
                    viewModelNameValue = (String) viewModelName.get();
                } else {
                    viewModelNameValue = null;
                }
            } else {
                viewModelNameValue = null;
            }
            // Slot 5 tracks useViewingDirection; a null model or field yields false.
            if ((dirtyFlags & 0x160L) != 0L) {
                ObservableBoolean viewModelSelected;
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getUseViewingDirection();
                } else {
                    viewModelSelected = null;
                }
                updateRegistration(5, viewModelSelected);
                if (viewModelSelected != null) {
                    viewModelSelectedValue = viewModelSelected.get();
                } else {
                    viewModelSelectedValue = false;
                }
            } else {
                viewModelSelectedValue = false;
            }
        } else {
            // No view ever receives these defaults, because each write below is gated by a mask
            // contained in 0x17f.
            validationFieldsContainCategory = false;
            viewModelSelectedValue = false;
            viewModelCheckableValue = false;
            viewModelDescriptionValue = null;
            viewModelCategoryValue = null;
            viewModelNameValue = null;
        }
        // Handler bit plus full-rebind bit: the compass receives the handler after setHandler or
        // invalidateAll, not after a view-model swap.
        long handlerFlags = dirtyFlags & 0x180L;
        // batch finished
        if ((dirtyFlags & 0x148L) != 0L) {
            // Driven by whether the validation error set contains Category.
            BindableAdapter.bindGoneUnless(this.linearLayout, validationFieldsContainCategory);
        }
        if (handlerFlags != 0L) {
            this.compassBinding.setPoiHandler(Handler);
        }
        // The whole view model goes to the compass binding only when it is replaced or on a full
        // rebind.
        if ((dirtyFlags & 0x140L) != 0L) {
            this.compassBinding.setViewModel(viewModel);
        }
        // Reached only with bit 0x100, so the hint text, click listener and the three inverse
        // listeners are set once per invalidateAll instead of on each field update.
        if ((dirtyFlags & 0x100L) != 0L) {
            TextView titleView = this.titleText;
            BindableAdapter.bindHintText(titleView, titleView.getResources().getString(2132020503));
            this.titleText.setOnClickListener(this.clickListener);
            CompoundButtonBindingAdapter.setListeners(this.enabledSwitch, null, this.switchCheckedListener);
            TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, null, null, null, this.nameEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, this.nameEdittextAttrChanged);
        }
        if ((dirtyFlags & 0x144L) != 0L) {
            // The category, which may be null, is handed to the adapter that fills the title text.
            HuntingGroundPoiBindingAdapterKt.setCategoryText(this.titleText, viewModelCategoryValue);
        }
        if ((dirtyFlags & 0x160L) != 0L) {
            // The switch reflects useViewingDirection here; user toggles flow back through
            // switchCheckedListener.
            CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, viewModelSelectedValue);
        }
        if ((dirtyFlags & 0x142L) != 0L) {
            // Both views follow the same categoryValid value, so their visibility calls always
            // change together.
            BindableAdapter.bindGoneUnless(this.enabledSwitch, viewModelCheckableValue);
            BindableAdapter.bindGoneUnless(this.counterText, viewModelCheckableValue);
        }
        if ((dirtyFlags & 0x141L) != 0L) {
            // descriptionEdit displays poiNotes, the same field its inverse listener updates.
            TextViewBindingAdapter.setText(this.descriptionEdit, viewModelDescriptionValue);
        }
        if ((dirtyFlags & 0x150L) != 0L) {
            // nameEdit displays poiName; what the user types comes back here on the next pass
            // through bit 0x10.
            TextViewBindingAdapter.setText(this.nameEdit, viewModelNameValue);
        }
        // Placed last so that the compass binding, which has just received its handler and view
        // model, binds them within this same pass.
        executeBindingsOn(compassBinding);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {
        // mHandler is read when the click happens; if it is null the tap is ignored. sourceId is
        // not inspected because clickListener is the only source.
        IHuntingGroundPoiHandler handler = mHandler;
        if (handler != null) {
            handler.onPoiDismissed();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.description
        flag 1 (0x2L): viewModel.checkable
        flag 2 (0x4L): viewModel.category
        flag 3 (0x8L): viewModel.validationFields
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): viewModel.selected
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): handler
        flag 8 (0x100L): all bindings
    flag mapping end*/
}
