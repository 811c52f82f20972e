/*
 * Binds one DiaryBaseEntryViewModel to a ballistic edit section. Three text views show the profile
 * name, the other-species text and the shot location, three layouts are shown or hidden from two
 * observable flags, and a switch edits the species-selected flag in both directions. Changes come
 * from invalidateAll, setViewModel, or a registered observable reporting through onFieldChange.
 * Each of these only sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views whose mask they hit. Bits 0x1 to 0x10 follow
 * observable slots 0 to 4, 0x20 marks a new view model and 0x40 a full refresh.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.diary.models.DiaryProfileModel;
import de.melledor.spo.hunting.diary.viewmodels.DiaryBaseEntryViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class PartDiaryEditBallisticBindingImpl extends PartDiaryEditBallisticBinding {

    // Writes the switch state back into viewModel.speciesSelected
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        // Runs when the switch's checked state changes. With no view model, or one whose
        // getSpeciesSelected returns null, the new state is dropped and nothing in the model
        // changes.
        @Override
        public final void onChange() {
            PartDiaryEditBallisticBinding binding = PartDiaryEditBallisticBindingImpl.this;
            boolean checked = binding.enabledSwitch.isChecked();
            DiaryBaseEntryViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelSpeciesSelected = viewModel.getSpeciesSelected();
                if (viewModelSpeciesSelected != null) {
                    viewModelSpeciesSelected.set(checked);
                }
            }
        }
    };
    /**
     * Starts with every bit set. The constructor's invalidateAll call then replaces this with
     * 0x40, the full-refresh bit, so the first executeBindings pass also installs the hint text
     * and the switch listener.
     */
    public long mDirtyFlags = -1L;
    /**
     * These three layouts are held here rather than in the base class; executeBindings only
     * toggles their visibility.
     */
    @NonNull
    public final LinearLayout shootingLayout;
    @NonNull
    public final LinearLayout distanceLayout;
    @NonNull
    public final LinearLayout angleLayout;

    /**
     * Maps the inflated view tree into a seven-slot array and hands it to the private constructor,
     * whose cast order decides which view becomes which field.
     */
    public PartDiaryEditBallisticBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }
    /**
     * Slots are 0 shooting layout, 1 switch, 2 distance layout, 3 value view, 4 angle layout, 5
     * caption view and 6 unit view. The casts must match the view types the layout places at those
     * slots.
     */
    private PartDiaryEditBallisticBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (SwitchCompat) bindings[1]
            );
        // Clears each view's tag once it has been mapped into its field.
        this.captionView.setTag(null);
        this.valueView.setTag(null);
        this.unitView.setTag(null);
        this.shootingLayout = (LinearLayout) bindings[0];
        this.shootingLayout.setTag(null);
        this.distanceLayout = (LinearLayout) bindings[2];
        this.distanceLayout.setTag(null);
        this.angleLayout = (LinearLayout) bindings[4];
        this.angleLayout.setTag(null);
        this.enabledSwitch.setTag(null);
        // Stores this binding on the root view under a fixed tag key, then marks everything dirty
        // so that the first pending rebind fills every view.
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assignment rather than OR is enough here: every refresh mask in executeBindings includes
        // 0x40, so one full pass rereads all five observables and redoes the one-time setup.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including the initial -1 before the
            // constructor finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Only the view-model variable id is accepted. Any other id leaves the binding unchanged
        // and returns false.
        if (101 == variableId) {
            setViewModel((DiaryBaseEntryViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable DiaryBaseEntryViewModel ViewModel) {
        // Only the dirty bit is guarded by the lock, not the field write. Setting the same model
        // again still flags 0x20 and rereads all five observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding's own view-model property, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 profile, 1
        // other species, 2 species selected, 3 show sighting, 4 shot location. Each handler sets
        // that slot's bit and returns true only for field id 0. Any other field id or slot returns
        // false and leaves the flags untouched.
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
                return onChangeViewModelDescription(fieldId);
            case 2 :
                return onChangeViewModelEnabled(fieldId);
            case 3 :
                return onChangeViewModelMeasured(fieldId);
            case 4 :
                return onChangeViewModelWeather(fieldId);
        }
        return false;
    }
    /**
     * Sets 0x8 for slot 3, which executeBindings registers to showSighting, so the next pass
     * refreshes the shooting layout's visibility.
     */
    public final boolean onChangeViewModelMeasured(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x2 for slot 1, the other-species field, so the next pass rewrites unitView.
     */
    public final boolean onChangeViewModelDescription(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x10 for slot 4, the shot-location field, so the next pass rewrites captionView.
     */
    public final boolean onChangeViewModelWeather(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x4 for slot 2, the species-selected flag, so the next pass refreshes both layouts and
     * the switch.
     */
    public final boolean onChangeViewModelEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiaryBaseEntryViewModel viewModel = mViewModel;
        String viewModelProfileName;
        String viewModelOtherSpecies;
        boolean viewModelSpeciesSelectedGet;
        boolean viewModelSpeciesSelectedNot;
        boolean viewModelShowSightingGet;
        String viewModelShotLocation;

        // 0x7f is every bit in use. The defaults assigned when a narrower mask misses are never
        // read, because each view update below tests the same mask as the value it uses.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is full refresh 0x40, new model 0x20 or profile change 0x1. Example: after
            // setViewModel only 0x20 is set. That hits all five masks, so every observable is
            // fetched again from the new model, but 0x40 is clear, so the hint and switch listener
            // are not reinstalled.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<DiaryProfileModel> viewModelProfile;
                if (viewModel != null) {
                    viewModelProfile = viewModel.getProfile();
                } else {
                    viewModelProfile = null;
                }
                // Registering before reading moves slot 0 onto the current model's profile field,
                // so later replacements of the profile reach onFieldChange. A null model yields a
                // null profile name.
                updateRegistration(0, viewModelProfile);
                DiaryProfileModel viewModelProfileGet;
                if (viewModelProfile != null) {
                    viewModelProfileGet = viewModelProfile.get();
                } else {
                    viewModelProfileGet = null;
                }
                // Only the ObservableField is registered, so a new profile set into it is noticed,
                // but a name change inside the same DiaryProfileModel object is not.
                if (viewModelProfileGet != null) {
                    viewModelProfileName = viewModelProfileGet.getName();
                } else {
                    viewModelProfileName = null;
                }
            } else {
                viewModelProfileName = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> viewModelOtherSpecies1;
                if (viewModel != null) {
                    viewModelOtherSpecies1 = viewModel.getOtherSpecies();
                } else {
                    viewModelOtherSpecies1 = null;
                }
                updateRegistration(1, viewModelOtherSpecies1);
                if (viewModelOtherSpecies1 != null) {
                    viewModelOtherSpecies = viewModelOtherSpecies1.get();
                } else {
                    viewModelOtherSpecies = null;
                }
            } else {
                viewModelOtherSpecies = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableBoolean viewModelSpeciesSelected;
                if (viewModel != null) {
                    viewModelSpeciesSelected = viewModel.getSpeciesSelected();
                } else {
                    viewModelSpeciesSelected = null;
                }
                updateRegistration(2, viewModelSpeciesSelected);
                if (viewModelSpeciesSelected != null) {
                    viewModelSpeciesSelectedGet = viewModelSpeciesSelected.get();
                } else {
                    viewModelSpeciesSelectedGet = false;
                }
                // The negation is computed only here, so distanceLayout and angleLayout receive
                // opposite flags. With no model or no field, selected is false and the angle
                // layout gets true.
                viewModelSpeciesSelectedNot = !viewModelSpeciesSelectedGet;
            } else {
                viewModelSpeciesSelectedGet = false;
                viewModelSpeciesSelectedNot = false;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean viewModelShowSighting;
                if (viewModel != null) {
                    // Read as a field rather than through a getter. Slot 3 follows whichever
                    // ObservableBoolean the field holds at bind time.
                    viewModelShowSighting = viewModel.showSighting;
                } else {
                    viewModelShowSighting = null;
                }
                updateRegistration(3, viewModelShowSighting);
                if (viewModelShowSighting != null) {
                    viewModelShowSightingGet = viewModelShowSighting.get();
                } else {
                    viewModelShowSightingGet = false;
                }
            } else {
                viewModelShowSightingGet = false;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> viewModelShotLocation1;
                if (viewModel != null) {
                    viewModelShotLocation1 = viewModel.getShotLocation();
                } else {
                    viewModelShotLocation1 = null;
                }
                updateRegistration(4, viewModelShotLocation1);
                if (viewModelShotLocation1 != null) {
                    viewModelShotLocation = viewModelShotLocation1.get();
                } else {
                    viewModelShotLocation = null;
                }
            } else {
                viewModelShotLocation = null;
            }
        } else {
            viewModelSpeciesSelectedGet = false;
            viewModelShowSightingGet = false;
            viewModelSpeciesSelectedNot = false;
            viewModelShotLocation = null;
            viewModelProfileName = null;
            viewModelOtherSpecies = null;
        }

        // Each view update tests the same mask as the value it shows: shot location (0x70) goes to
        // captionView, profile name (0x61) to valueView and other-species text (0x62) to unitView.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.captionView, viewModelShotLocation);
        }
        // Runs only on a full refresh. It sets valueView's hint from a string resource and
        // attaches checkedListener to the switch, so that user toggles flow back into the model.
        if ((dirtyFlags & 0x40L) != 0) {
            TextView view = this.valueView;
            BindableAdapter.bindHintText(view, view.getResources().getString(2132020503));
            CompoundButtonBindingAdapter.setListeners(this.enabledSwitch, null, checkedListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, viewModelProfileName);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.unitView, viewModelOtherSpecies);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindableAdapter.bindGoneUnless(this.shootingLayout, viewModelShowSightingGet);
        }
        // A user toggle runs checkedListener, which sets speciesSelected. That change flags 0x4,
        // and the next pass swaps the two layouts and re-applies the checked state to the switch.
        if ((dirtyFlags & 0x64L) != 0) {
            BindableAdapter.bindGoneUnless(this.distanceLayout, viewModelSpeciesSelectedGet);
            BindableAdapter.bindGoneUnless(this.angleLayout, viewModelSpeciesSelectedNot);
            CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, viewModelSpeciesSelectedGet);
        }
    }
}
