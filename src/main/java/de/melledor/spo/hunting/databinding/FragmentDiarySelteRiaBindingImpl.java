/*
 * Binds a map screen's controls to a DiarySelteRiaViewModel: a compass image rotated by the
 * bearing, a tracking-mode toggle image, two floating action buttons and an included map-modes
 * layout. Bearing, bottom-sheet state, heading lock, tracking mode and location state are watched
 * in slots 0, 1, 2, 3 and 5, and each change sets its bit in mDirtyFlags and requests a rebind.
 * executeBindings reads only the values whose bits are set and applies them to the views. It then
 * runs the included binding last, so that binding picks up the view model, visibility and menu
 * state just pushed into it.
 */
package de.melledor.spo.hunting.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiarySelteRiaViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.FloatingActionButtonBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;
import de.melledor.spo.hunting.shared.models.map.TrackingMode;
import de.melledor.spo.hunting.shared.viewmodels.MapViewModelAbstract;

import kotlin.Unit;

public class FragmentDiarySelteRiaBindingImpl extends FragmentDiarySelteRiaBinding  {

    /**
     * Describes one include inside the root (slot 0): the map-modes layout, bound into slot 5 of
     * the six-slot array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    // state fields
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView mboundView1;

    static {
        includedLayouts.setIncludes(0,
            new String[] {"part_hunting_ground_create_area_map_modes"},
            new int[] {5},
            new int[] {2131624549});
    }

    public FragmentDiarySelteRiaBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings uses includedLayouts to create the included binding in slot 5, and fills
        // slots 0 to 4 with views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, null));
    }
    private FragmentDiarySelteRiaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
, (ImageView) bindings[4]
, (FloatingActionButton) bindings[2]
, (FloatingActionButton) bindings[3]
, (PartHuntingGroundCreateAreaMapModesBinding) bindings[5]
        );
        this.compassImage.setTag(null);
        this.primaryFab.setTag(null);
        this.secondaryFab.setTag(null);
        // the included layout's binding is contained in this one
        ViewDataBinding binding = this.mapModesBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    /**
     * Bit layout: 0x1 bearing, 0x2 bottom-sheet state, 0x4 heading lock, 0x8 tracking mode, 0x10
     * included binding, 0x20 location state, 0x40 view model, 0x80 full rebind. Setting 0x80 and
     * invalidating the included binding makes both of them redo everything on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mapModesBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mapModesBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the view-model property id is accepted; any other id returns false.
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((DiarySelteRiaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable DiarySelteRiaViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings, and slot 4 belongs
        // to the included binding. Only fieldId 0 sets a bit.
        switch (localFieldId) {
            case 0 :
                // viewModel.bearing
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelBottomSheetState(fieldId);
            case 2 :
                return onChangeViewModelHeadingLocked(fieldId);
            case 3 :
                return onChangeViewModelTrackingMode(fieldId);
            case 4 :
                return onChangeMapModesBinding(fieldId);
            case 5 :
                return onChangeViewModelLocationActive(fieldId);
        }
        return false;
    }
    /**
     * Bit 0x10 falls outside every mask in executeBindings, so a change from the included binding
     * leads only to the final executeBindingsOn call.
     */
    public final boolean onChangeMapModesBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelLocationActive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelHeadingLocked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelBottomSheetState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelTrackingMode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so changes made during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read through MapViewModelAbstract, so only getters of that type are
        // used here.
        MapViewModelAbstract viewModel = this.mViewModel;
        int bearing;
        RxCommand<Unit, Unit> bottomSheetCommand;
        boolean headingUnlocked;
        Drawable trackingDrawable;
        TrackingMode trackingMode;
        RxCommand<Unit, Unit> toggleCommand;
        BottomSheetMenuState menuState;
        RxCommand<Unit, Unit> centerCommand;
        boolean followingHead;

        // 0xef covers every input bit except 0x10. Each inner mask adds 0x40 and 0x80 to one
        // observable's bit.
        if ((dirtyFlags & 0xefL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableField viewModelBearing;
                if (viewModel != null) {
                    viewModelBearing = viewModel.getBearing();
                } else {
                    viewModelBearing = null;
                }
                updateRegistration(0, viewModelBearing);
                // safeUnbox turns a missing bearing into 0, so a null view model or a null value
                // gives the compass a rotation of 0.
                bearing = ViewDataBinding.safeUnbox(viewModelBearing != null ? (Integer) viewModelBearing.get() : null);
            } else {
                bearing = 0;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableField viewModelBottomSheetState;
                if (viewModel != null) {
                    viewModelBottomSheetState = viewModel.getBottomSheetState();
                } else {
                    viewModelBottomSheetState = null;
                }
                updateRegistration(1, viewModelBottomSheetState);
                if (viewModelBottomSheetState != null) {
                    menuState = (BottomSheetMenuState) viewModelBottomSheetState.get();
                } else {
                    menuState = null;
                }
            } else {
                menuState = null;
            }
            // The three commands are fetched together, and only when the view model changes or on
            // a full rebind; without a view model all three are null.
            if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
                centerCommand = viewModel.getCenterCommand();
                toggleCommand = viewModel.getToggleCommand();
                bottomSheetCommand = viewModel.getBottomSheetCommand();
            } else {
                centerCommand = null;
                toggleCommand = null;
                bottomSheetCommand = null;
            }
            if ((dirtyFlags & 0xe4L) != 0L) {
                ObservableBoolean viewModelHeadingLocked;
                if (viewModel != null) {
                    viewModelHeadingLocked = viewModel.getHeadingLocked();
                } else {
                    viewModelHeadingLocked = null;
                }
                updateRegistration(2, viewModelHeadingLocked);
                boolean headingLocked;
                if (viewModelHeadingLocked != null) {
                    headingLocked = viewModelHeadingLocked.get();
                } else {
                    headingLocked = false;
                }
                // Example: a locked heading gives local bits 0x800 and 0x100, the first drawable
                // on mboundView1, and hides primaryFab and the map modes. An unlocked heading
                // gives 0x400 and 0x200, the second drawable, and shows both.
                if ((dirtyFlags & 0xc4L) != 0L) {
                    dirtyFlags |= headingLocked ? 0x800L : 0x400L;
                }
                headingUnlocked = !headingLocked;
                if ((dirtyFlags & 0xe4L) != 0L) {
                    if (headingUnlocked) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0L) {
                    Context context;
                    int drawableId;
                    if (headingLocked) {
                        context = mboundView1.getContext();
                        drawableId = 2131232149;
                    } else {
                        context = mboundView1.getContext();
                        drawableId = 2131232150;
                    }
                    trackingDrawable = AppCompatResources.getDrawable(context, drawableId);
                } else {
                    trackingDrawable = null;
                }
            } else {
                trackingDrawable = null;
                headingUnlocked = false;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableField viewModelTrackingMode;
                if (viewModel != null) {
                    viewModelTrackingMode = viewModel.getTrackingMode();
                } else {
                    viewModelTrackingMode = null;
                }
                updateRegistration(3, viewModelTrackingMode);
                if (viewModelTrackingMode != null) {
                    trackingMode = (TrackingMode) viewModelTrackingMode.get();
                } else {
                    trackingMode = null;
                }
                // A null tracking mode is not FollowingHead, so the compass is passed false.
                followingHead = trackingMode == TrackingMode.FollowingHead;
            } else {
                trackingMode = null;
                followingHead = false;
            }
        } else {
            bearing = 0;
            centerCommand = null;
            menuState = null;
            toggleCommand = null;
            bottomSheetCommand = null;
            trackingDrawable = null;
            headingUnlocked = false;
            trackingMode = null;
            followingHead = false;
        }
        boolean locationActive;
        // Bit 0x200 exists only on the local copy and is set only while the heading is unlocked.
        // So the location observable is read and registered in slot 5 only then, and in every
        // other case locationActive stays false.
        if ((dirtyFlags & 0x200L) != 0L) {
            ObservableBoolean viewModelLocationActive;
            if (viewModel != null) {
                viewModelLocationActive = viewModel.getLocationActive();
            } else {
                viewModelLocationActive = null;
            }
            updateRegistration(5, viewModelLocationActive);
            if (viewModelLocationActive != null) {
                locationActive = viewModelLocationActive.get();
            } else {
                locationActive = false;
            }
        } else {
            locationActive = false;
        }
        long headingFlags = dirtyFlags & 0xe4L;
        // secondary fab is shown only while the heading is unlocked and the location is active
        if (headingFlags == 0L || !headingUnlocked) {
            locationActive = false;
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            this.compassImage.setRotation(bearing);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            BindableAdapter.bindGoneUnless(this.compassImage, followingHead);
            FloatingActionButtonBindingAdapterKt.setFabIconByTrackingMode(this.secondaryFab, trackingMode);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            BindableAdapter.bindFabShown(this.primaryFab, headingUnlocked);
            this.mapModesBinding.setVisible(headingUnlocked);
            this.mboundView1.setImageDrawable(trackingDrawable);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // primaryFab runs the bottom-sheet command, secondaryFab the center command and
            // mboundView1 the toggle command. A null view model binds null commands.
            ViewBindingAdaptersKt.bindRxClickCommand(this.primaryFab, bottomSheetCommand);
            ViewBindingAdaptersKt.bindRxClickCommand(this.secondaryFab, centerCommand);
            this.mapModesBinding.setViewModel(viewModel);
            ViewBindingAdaptersKt.bindRxClickCommand(this.mboundView1, toggleCommand);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            FloatingActionButtonBindingAdapterKt.setFabTintByMenuState(this.primaryFab, menuState);
            // The same menu state both tints primaryFab and is handed to the included layout.
            this.mapModesBinding.setMenuState(menuState);
        }
        // Runs when the heading lock, location state, view model or full-rebind bit is set, using
        // the locationActive value already forced above.
        if (headingFlags != 0L) {
            BindableAdapter.bindFabShown(this.secondaryFab, locationActive);
        }
        // Runs last, so the included binding applies the view model, visibility and menu state
        // that were set on it above in this same pass.
        executeBindingsOn(mapModesBinding);
    }
}
