/*
 * Drives a map screen's four floating buttons, tracking icon image, two rotating images, action
 * layout and two included part bindings from a HuntingGroundDetailsMapViewModel, a layer handler,
 * a permission helper and a details handler. Each setter and each observable change sets a bit in
 * mDirtyFlags and calls requestRebind. executeBindings then reads and clears those bits, reads
 * only the values whose source bits are set, and updates only the views whose masks match.
 * Observables read from the view model and the permission helper are registered under local field
 * ids 0 to 12, so their changes come back through onFieldChange and its per-field handlers. The
 * included parts receive the view model, menu states, visibility and layer handler, and run their
 * own pending bindings at the end of each pass.
 */
package de.melledor.spo.hunting.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundPermissionHelper;
import de.melledor.spo.hunting.selteria.presentation.helpers.PoiMarkerData;
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundLayerHandler;
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundMapDetailsHandler;
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMapCreateAreaNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsMapViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.FloatingActionButtonBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewGroupBindingAdapterKt;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;
import de.melledor.spo.hunting.shared.models.map.TrackingMode;

import kotlin.Unit;

public class FragmentHuntingGroundDetailsMapBindingImpl extends FragmentHuntingGroundDetailsMapBinding implements OnClickListener.Listener {

    /**
     * Twelve binding slots: the root at slot 0 includes two layouts whose bindings land in slots
     * 10 and 11, which the constructor casts to modesLayersPart and previewHelpPart.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    static {
        sIncludes.setIncludes(
            0, new String[] {"part_hunting_ground_map_modes_layers", "part_hunting_ground_preview_help"},
            new int[] {10, 11},
            new int[] {2131624553, 2131624554});
    }
    /**
     * Image that shows the tracking icon chosen from headingLocked and runs the view model's
     * getToggleCommand on click.
     */
    @NonNull
    public final ImageView mboundView1;
    /**
     * Button shown only while a POI is selected and the permission helper's getCanEditMarkers is
     * true; its click goes through mFabClickCallback.
     */
    @NonNull
    public final FloatingActionButton mboundView5;
    /**
     * Image whose visibility follows getWindArrowVisible and whose rotation is the wind direction
     * plus 180 degrees.
     */
    @NonNull
    public final ImageView mboundView7;
    /**
     * Click listener with source id 1 that sends clicks back to onCallbackClick.
     */
    @Nullable
    public final OnClickListener mFabClickCallback;

    /**
     * mapBindings walks root and collects its 12 tagged views and included bindings into an array,
     * which the private constructor unpacks by slot.
     */
    public FragmentHuntingGroundDetailsMapBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, null));
    }
    private FragmentHuntingGroundDetailsMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 5 go to the parent as the four FABs, slot 8 as the preview image, slot 9 as
        // the actions layout, and slots 10 and 11 as the included parts.
        super(bindingComponent, root
            , (ImageView) bindings[8]
            , (FloatingActionButton) bindings[5]
            , (FloatingActionButton) bindings[3]
            , (FloatingActionButton) bindings[2]
            , (FloatingActionButton) bindings[4]
            , (LinearLayout) bindings[9]
            , (PartHuntingGroundPreviewHelpBinding) bindings[11]
            , (PartHuntingGroundMapModesLayersBinding) bindings[10]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so the views
        // carry no leftover tag after binding.
        this.previewImage.setTag(null);
        this.fabFirst.setTag(null);
        this.fabSecond.setTag(null);
        this.fabThird.setTag(null);
        this.fabFourth.setTag(null);
        this.actionsLayout.setTag(null);
        // Registers the included bindings as children of this binding so they are bound along with
        // it.
        setContainedBinding(this.previewHelpPart);
        setContainedBinding(this.modesLayersPart);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (FloatingActionButton) bindings[6];
        this.mboundView5.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        mFabClickCallback = new OnClickListener(this, 1);
        // Sets the full-pass bit so the first executeBindings run binds every view.
        invalidateAll();
    }

    /**
     * 0x40000 alone is enough for a full pass, because every mask tested in executeBindings
     * includes that bit. Both included parts are invalidated too, and requestRebind schedules the
     * pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        modesLayersPart.invalidateAll();
        previewHelpPart.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or either included part has pending
     * bindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (modesLayersPart.hasPendingBindings()) {
            return true;
        }
        if (previewHelpPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable to its setter by id; an unknown id returns false and leaves every field
     * unchanged.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((HuntingGroundDetailsMapViewModel) variable);
        }
        else if (91 == variableId) {
            setLayerHandler((IHuntingGroundLayerHandler) variable);
        }
        else if (113 == variableId) {
            setPermissionHelper((HuntingGroundPermissionHelper) variable);
        }
        else if (103 == variableId) {
            setCreateAreaNavigator((IHuntingGroundMapCreateAreaNavigator) variable);
        }
        else if (42 == variableId) {
            setDetailsHandler((IHuntingGroundMapDetailsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2000 makes the next pass re-read every command and observable from the new view model
     * and move the observable registrations to it. The bit is set under the same lock that
     * executeBindings uses to read and clear the flags.
     */
    @Override
    public final void setViewModel(@Nullable HuntingGroundDetailsMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }
    /**
     * Bit 0x4000 is tested only by the layerHandlerFlags check, which forwards the handler to
     * modesLayersPart.
     */
    @Override
    public final void setLayerHandler(@Nullable IHuntingGroundLayerHandler LayerHandler) {
        this.mLayerHandler = LayerHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(91);
        requestRebind();
    }
    @Override
    public final void setCreateAreaNavigator(@Nullable IHuntingGroundMapCreateAreaNavigator CreateAreaNavigator) {
        // Only stored: executeBindings never reads mCreateAreaNavigator, so this sets no
        // dirty bit and requests no rebind.
        this.mCreateAreaNavigator = CreateAreaNavigator;
    }
    /**
     * Bit 0x8000 re-runs the selected-POI check, which decides whether canEditMarkers is read for
     * mboundView5.
     */
    @Override
    public final void setPermissionHelper(@Nullable HuntingGroundPermissionHelper PermissionHelper) {
        this.mPermissionHelper = PermissionHelper;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }
    /**
     * onCallbackClick reads this handler at click time, so a new handler takes effect on the next
     * click.
     */
    @Override
    public final void setDetailsHandler(@Nullable IHuntingGroundMapDetailsHandler DetailsHandler) {
        this.mDetailsHandler = DetailsHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings. Each handler marks
     * its bit only when fieldId is 0, and a true result makes ViewDataBinding schedule a rebind.
     * Any slot outside 0 to 12 returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            // Slot 0 is the view model's getSheetState field, handled inline with bit 0x1.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1 :
                return onChangeViewModelSelectedPoi(fieldId);
            case 2 :
                return onChangeViewModelCompassVisible(fieldId);
            case 3 :
                return onChangeVlayers(fieldId);
            case 4 :
                return onChangeViewModelFabVisible(fieldId);
            case 5 :
                return onChangePermissionHelperFabVisible(fieldId);
            case 6 :
                return onChangeViewModelCompassAngle(fieldId);
            case 7 :
                return onChangeVhelp(fieldId);
            case 8 :
                return onChangeViewModelBottomSheetMenuState(fieldId);
            case 9 :
                return onChangeViewModelHeading(fieldId);
            case 10 :
                return onChangeViewModelHeadingLocked(fieldId);
            case 11 :
                return onChangeViewModelTrackingMode(fieldId);
            case 12 :
                return onChangeViewModelCreateAreaMenuState(fieldId);
        }
        return false;
    }
    /**
     * Slot 1, getSelectedPoi, sets 0x2. Any fieldId other than 0 is ignored and returns false,
     * like every handler below.
     */
    public final boolean onChangeViewModelSelectedPoi(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, getWindArrowVisible, sets 0x4.
     */
    public final boolean onChangeViewModelCompassVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVlayers(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, getLocationActive, sets 0x10, which re-enters the headingLocked block so the fourth
     * FAB's visibility is recomputed.
     */
    public final boolean onChangeViewModelFabVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, the permission helper's getCanEditMarkers, sets 0x20, which is part of the
     * selected-POI mask.
     */
    public final boolean onChangePermissionHelperFabVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCompassAngle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVhelp(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBottomSheetMenuState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, getWindDirection, sets 0x200.
     */
    public final boolean onChangeViewModelHeading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, getHeadingLocked, sets 0x400.
     */
    public final boolean onChangeViewModelHeadingLocked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTrackingMode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCreateAreaMenuState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reading and clearing mDirtyFlags under the lock means a change that arrives during this pass
     * sets bits for the next pass and is not lost. Every value starts from a default (null, false
     * or 0) and is read only when a mask matching its sources is set.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HuntingGroundDetailsMapViewModel viewModel = mViewModel;
        IHuntingGroundLayerHandler layerHandler = mLayerHandler;
        HuntingGroundPermissionHelper permissionHelper = mPermissionHelper;
        float viewModelHeadingValue = 0.0f;
        RxCommand<Unit, Unit> viewModelZoomToLocation;
        boolean viewModelCompassVisibleValue;
        BottomSheetMenuState viewModelMenuStateValue;
        boolean notHeadingLocked;
        RxCommand<Unit, Unit> viewModelZoomToGround;
        boolean hasSelectedPoi;
        Drawable trackingIcon;
        int viewModelCompassAngleValue;
        boolean isFollowingHead;
        RxCommand<Unit, Unit> viewModelZoomToPoi;
        RxCommand<Unit, Unit> viewModelStartGuidedWalk;
        RxCommand<Unit, Unit> viewModelGroundPreview;
        TrackingMode viewModelTrackingModeValue;
        BottomSheetMenuState viewModelCreateAreaMenuStateValue;
        BottomSheetMenuState viewModelBottomSheetMenuStateValue;

        // 0x4bf77 covers the view model, the permission helper, a full pass and every observable
        // slot except 3 and 7. When only the layer handler, the details handler or those two part
        // bits are dirty, the else branch keeps every default and no view model value is read.
        if ((dirtyFlags & 0x4bf77L) != 0) {
            // Commands are fetched only for a new view model or a full pass (0x42000), and they
            // are applied under that same mask below. The nulls from the else branch are therefore
            // never bound when only an observable changed.
            if ((dirtyFlags & 0x42000L) != 0 && viewModel != null) {
                viewModelGroundPreview = viewModel.getCenterCommand();
                viewModelZoomToGround = viewModel.getUpdateAreaCommand();
                viewModelStartGuidedWalk = viewModel.getBottomSheetCommand();
                viewModelZoomToPoi = viewModel.getSettingsCommand();
                viewModelZoomToLocation = viewModel.getToggleCommand();
            } else {
                viewModelGroundPreview = null;
                viewModelZoomToGround = null;
                viewModelStartGuidedWalk = null;
                viewModelZoomToPoi = null;
                viewModelZoomToLocation = null;
            }
            if ((dirtyFlags & 0x42001L) != 0) {
                ObservableField<BottomSheetMenuState> viewModelMenuState;
                if (viewModel != null) {
                    viewModelMenuState = viewModel.getSheetState();
                } else {
                    viewModelMenuState = null;
                }
                // Passing null unregisters slot 0, so a null view model leaves no listener on the
                // old sheet state.
                updateRegistration(0, viewModelMenuState);
                if (viewModelMenuState != null) {
                    viewModelMenuStateValue = viewModelMenuState.get();
                } else {
                    viewModelMenuStateValue = null;
                }
            } else {
                viewModelMenuStateValue = null;
            }
            // 0x4a022 is a new view model or permission helper, a selected-POI change, a
            // canEditMarkers change, or a full pass.
            long selectedPoiFlags = dirtyFlags & 0x4a022L;
            if (selectedPoiFlags != 0) {
                ObservableField<PoiMarkerData> viewModelSelectedPoi;
                if (viewModel != null) {
                    viewModelSelectedPoi = viewModel.getSelectedPoi();
                } else {
                    viewModelSelectedPoi = null;
                }
                updateRegistration(1, viewModelSelectedPoi);
                // True only when the field exists and holds a non-null PoiMarkerData.
                hasSelectedPoi = (viewModelSelectedPoi != null ? viewModelSelectedPoi.get() : null) != null;
                if (selectedPoiFlags != 0) {
                    // Bit 0x100000 lets canEditMarkers be read below; without a POI, 0x80000 is
                    // set instead.
                    if (hasSelectedPoi) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                hasSelectedPoi = false;
            }
            if ((dirtyFlags & 0x42004L) != 0) {
                ObservableBoolean viewModelCompassVisible;
                if (viewModel != null) {
                    viewModelCompassVisible = viewModel.getWindArrowVisible();
                } else {
                    viewModelCompassVisible = null;
                }
                updateRegistration(2, viewModelCompassVisible);
                if (viewModelCompassVisible != null) {
                    viewModelCompassVisibleValue = viewModelCompassVisible.get();
                } else {
                    viewModelCompassVisibleValue = false;
                }
            } else {
                viewModelCompassVisibleValue = false;
            }
            if ((dirtyFlags & 0x42040L) != 0) {
                ObservableField<Integer> viewModelCompassAngle;
                if (viewModel != null) {
                    viewModelCompassAngle = viewModel.getBearing();
                } else {
                    viewModelCompassAngle = null;
                }
                updateRegistration(6, viewModelCompassAngle);
                // safeUnbox turns a missing field or a null Integer into 0, so previewImage then
                // rotates to 0 degrees.
                viewModelCompassAngleValue = ViewDataBinding.safeUnbox(viewModelCompassAngle != null ? viewModelCompassAngle.get() : null);
            } else {
                viewModelCompassAngleValue = 0;
            }
            if ((dirtyFlags & 0x42100L) != 0) {
                ObservableField<BottomSheetMenuState> viewModelBottomSheetMenuState;
                if (viewModel != null) {
                    viewModelBottomSheetMenuState = viewModel.getBottomSheetState();
                } else {
                    viewModelBottomSheetMenuState = null;
                }
                updateRegistration(8, viewModelBottomSheetMenuState);
                if (viewModelBottomSheetMenuState != null) {
                    viewModelBottomSheetMenuStateValue = viewModelBottomSheetMenuState.get();
                } else {
                    viewModelBottomSheetMenuStateValue = null;
                }
            } else {
                viewModelBottomSheetMenuStateValue = null;
            }
            if ((dirtyFlags & 0x42200L) != 0) {
                ObservableField<Float> viewModelHeading;
                if (viewModel != null) {
                    viewModelHeading = viewModel.getWindDirection();
                } else {
                    viewModelHeading = null;
                }
                updateRegistration(9, viewModelHeading);
                Float heading;
                if (viewModelHeading != null) {
                    heading = viewModelHeading.get();
                } else {
                    heading = null;
                }
                // A null wind direction keeps the 0.0f default, so mboundView7 ends up at 180
                // degrees.
                if (heading != null) {
                    viewModelHeadingValue = heading;
                }
            }
            // 0x42410 is a view model change, a full pass, a headingLocked change or a
            // getLocationActive change. The last is included because the fourth FAB's visibility
            // also needs notHeadingLocked.
            if ((dirtyFlags & 0x42410L) != 0) {
                ObservableBoolean viewModelHeadingLocked;
                if (viewModel != null) {
                    viewModelHeadingLocked = viewModel.getHeadingLocked();
                } else {
                    viewModelHeadingLocked = null;
                }
                updateRegistration(10, viewModelHeadingLocked);
                boolean headingLocked;
                if (viewModelHeadingLocked != null) {
                    headingLocked = viewModelHeadingLocked.get();
                } else {
                    headingLocked = false;
                }
                if ((dirtyFlags & 0x42400L) != 0) {
                    dirtyFlags |= headingLocked ? 0x400000L : 0x200000L;
                }
                notHeadingLocked = !headingLocked;
                if ((dirtyFlags & 0x42410L) != 0) {
                    // Bit 0x1000000 (heading not locked) is what allows getLocationActive to be
                    // read below.
                    if (notHeadingLocked) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // The drawable is picked only when headingLocked itself, the view model, or a full
                // pass is dirty, using mboundView1's context; one resource is used for a locked
                // heading and the other for an unlocked heading.
                if ((dirtyFlags & 0x42400L) != 0) {
                    if (headingLocked) {
                        trackingIcon = AppCompatResources.getDrawable(mboundView1.getContext(), 2131232149);
                    } else {
                        trackingIcon = AppCompatResources.getDrawable(mboundView1.getContext(), 2131232150);
                    }
                } else {
                    trackingIcon = null;
                }
            } else {
                trackingIcon = null;
                notHeadingLocked = false;
            }
            if ((dirtyFlags & 0x42800L) != 0) {
                ObservableField<TrackingMode> viewModelTrackingMode;
                if (viewModel != null) {
                    viewModelTrackingMode = viewModel.getTrackingMode();
                } else {
                    viewModelTrackingMode = null;
                }
                updateRegistration(11, viewModelTrackingMode);
                if (viewModelTrackingMode != null) {
                    viewModelTrackingModeValue = viewModelTrackingMode.get();
                } else {
                    viewModelTrackingModeValue = null;
                }
                // True only for TrackingMode.FollowingHead; a null mode gives false, which hides
                // previewImage.
                isFollowingHead = viewModelTrackingModeValue == TrackingMode.FollowingHead;
            } else {
                viewModelTrackingModeValue = null;
                isFollowingHead = false;
            }
            if ((dirtyFlags & 0x43000L) != 0) {
                ObservableField<BottomSheetMenuState> viewModelCreateAreaMenuState;
                if (viewModel != null) {
                    viewModelCreateAreaMenuState = viewModel.getGeoSheetState();
                } else {
                    viewModelCreateAreaMenuState = null;
                }
                updateRegistration(12, viewModelCreateAreaMenuState);
                if (viewModelCreateAreaMenuState != null) {
                    viewModelCreateAreaMenuStateValue = viewModelCreateAreaMenuState.get();
                } else {
                    viewModelCreateAreaMenuStateValue = null;
                }
            } else {
                viewModelCreateAreaMenuStateValue = null;
            }
        } else {
            // Every mask tested below that depends on these values is a subset of 0x4bf77, so none
            // of the views fed by these defaults is touched on this path.
            viewModelCreateAreaMenuStateValue = null;
            viewModelBottomSheetMenuStateValue = null;
            viewModelZoomToPoi = null;
            viewModelTrackingModeValue = null;
            trackingIcon = null;
            viewModelCompassAngleValue = 0;
            viewModelGroundPreview = null;
            viewModelZoomToGround = null;
            hasSelectedPoi = false;
            viewModelStartGuidedWalk = null;
            viewModelZoomToLocation = null;
            notHeadingLocked = false;
            viewModelCompassVisibleValue = false;
            viewModelMenuStateValue = null;
            isFollowingHead = false;
            viewModelHeadingValue = 0.0f;
        }
        // 0x44000 is a new layer handler or a full pass.
        long layerHandlerFlags = dirtyFlags & 0x44000L;
        // only read while a POI is selected
        boolean permissionHelperFabVisible;
        if ((dirtyFlags & 0x100000L) != 0) {
            ObservableBoolean permissionHelperFabVisibleField;
            // A null permission helper passes null to slot 5, dropping any listener there, and the
            // button stays hidden.
            if (permissionHelper != null) {
                permissionHelperFabVisibleField = permissionHelper.getCanEditMarkers();
            } else {
                permissionHelperFabVisibleField = null;
            }
            updateRegistration(5, permissionHelperFabVisibleField);
            if (permissionHelperFabVisibleField != null) {
                permissionHelperFabVisible = permissionHelperFabVisibleField.get();
            } else {
                permissionHelperFabVisible = false;
            }
        } else {
            permissionHelperFabVisible = false;
        }
        // only read while the heading is not locked
        boolean viewModelFabVisible;
        if ((dirtyFlags & 0x1000000L) != 0) {
            ObservableBoolean viewModelFabVisibleField;
            if (viewModel != null) {
                viewModelFabVisibleField = viewModel.getLocationActive();
            } else {
                viewModelFabVisibleField = null;
            }
            // Registered in slot 4, so later location changes set 0x10 and re-enter the
            // headingLocked block.
            updateRegistration(4, viewModelFabVisibleField);
            if (viewModelFabVisibleField != null) {
                viewModelFabVisible = viewModelFabVisibleField.get();
            } else {
                viewModelFabVisible = false;
            }
        } else {
            viewModelFabVisible = false;
        }
        // Recomputed with the same mask as inside the block, so it is valid even when that block
        // was skipped.
        long selectedPoiFlags = dirtyFlags & 0x4a022L;
        // Forces the button hidden unless a POI is selected. For example, a selected POI with
        // canEditMarkers true shows mboundView5, while clearing the POI hides it even if editing
        // is allowed.
        if (selectedPoiFlags == 0 || !hasSelectedPoi) {
            permissionHelperFabVisible = false;
        }
        long headingLockedFlags = dirtyFlags & 0x42410L;
        // The same kind of gate applies to the fourth FAB: it shows only when the heading is
        // unlocked and getLocationActive is true, and locking the heading hides it whatever the
        // location state.
        if (headingLockedFlags == 0 || !notHeadingLocked) {
            viewModelFabVisible = false;
        }
        if ((dirtyFlags & 0x42040L) != 0) {
            // Rotation in degrees taken straight from getBearing; a bearing of 45 turns
            // previewImage by 45 degrees.
            this.previewImage.setRotation(viewModelCompassAngleValue);
        }
        if ((dirtyFlags & 0x42800L) != 0) {
            BindableAdapter.bindGoneUnless(this.previewImage, isFollowingHead);
            FloatingActionButtonBindingAdapterKt.setFabIconByTrackingMode(this.fabFourth, viewModelTrackingModeValue);
        }
        // Locking the heading hides the first three FABs and both included parts together, and
        // swaps the tracking icon on mboundView1.
        if ((dirtyFlags & 0x42400L) != 0) {
            BindableAdapter.bindGoneUnless(this.fabFirst, notHeadingLocked);
            BindableAdapter.bindGoneUnless(this.fabSecond, notHeadingLocked);
            BindableAdapter.bindGoneUnless(this.fabThird, notHeadingLocked);
            this.previewHelpPart.setVisible(notHeadingLocked);
            this.modesLayersPart.setVisible(notHeadingLocked);
            this.mboundView1.setImageDrawable(trackingIcon);
        }
        // fabFirst runs getUpdateAreaCommand, fabSecond getBottomSheetCommand, fabThird
        // getSettingsCommand, fabFourth getCenterCommand and mboundView1 getToggleCommand. The
        // included parts get the same view model in this pass.
        if ((dirtyFlags & 0x42000L) != 0) {
            ViewBindingAdaptersKt.bindRxClickCommand(this.fabFirst, viewModelZoomToGround);
            ViewBindingAdaptersKt.bindRxClickCommand(this.fabSecond, viewModelStartGuidedWalk);
            ViewBindingAdaptersKt.bindRxClickCommand(this.fabThird, viewModelZoomToPoi);
            ViewBindingAdaptersKt.bindRxClickCommand(this.fabFourth, viewModelGroundPreview);
            this.previewHelpPart.setViewModel(viewModel);
            this.modesLayersPart.setViewModel(viewModel);
            ViewBindingAdaptersKt.bindRxClickCommand(this.mboundView1, viewModelZoomToLocation);
        }
        // getGeoSheetState tints fabFirst and sets previewHelpPart's menu state.
        if ((dirtyFlags & 0x43000L) != 0) {
            FloatingActionButtonBindingAdapterKt.setFabTintByMenuState(this.fabFirst, viewModelCreateAreaMenuStateValue);
            this.previewHelpPart.setMenuState(viewModelCreateAreaMenuStateValue);
        }
        // getBottomSheetState tints fabSecond and is forwarded to modesLayersPart.
        if ((dirtyFlags & 0x42100L) != 0) {
            FloatingActionButtonBindingAdapterKt.setFabTintByMenuState(this.fabSecond, viewModelBottomSheetMenuStateValue);
            this.modesLayersPart.setBottomSheetMenuState(viewModelBottomSheetMenuStateValue);
        }
        // Uses the 0x42410 mask, so a getLocationActive change alone refreshes this visibility
        // without touching the other heading-locked views.
        if (headingLockedFlags != 0) {
            BindableAdapter.bindGoneUnless(this.fabFourth, viewModelFabVisible);
        }
        // getSheetState sets the bottom sheet state of the actions layout.
        if ((dirtyFlags & 0x42001L) != 0) {
            ViewGroupBindingAdapterKt.setBottomSheetState(this.actionsLayout, viewModelMenuStateValue);
        }
        if (layerHandlerFlags != 0) {
            this.modesLayersPart.setLayerHandler(layerHandler);
        }
        // The listener object never changes, so it is attached only on a full pass.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.mboundView5.setOnClickListener(mFabClickCallback);
        }
        // Shares the selected-POI mask, so a POI change, a permission helper change or a
        // canEditMarkers change all refresh this button.
        if (selectedPoiFlags != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView5, permissionHelperFabVisible);
        }
        if ((dirtyFlags & 0x42004L) != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView7, viewModelCompassVisibleValue);
        }
        // Adds 180 degrees to the wind direction; for example, 90 becomes 270.
        if ((dirtyFlags & 0x42200L) != 0) {
            this.mboundView7.setRotation(viewModelHeadingValue + 180.0f);
        }
        // The included parts run their pending bindings after this pass has pushed its new values
        // into them.
        executeBindingsOn(modesLayersPart);
        executeBindingsOn(previewHelpPart);
    }

    /**
     * The one callback has a single source (id 1), so sourceId is not checked; with no details
     * handler set, the click does nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId) {
        IHuntingGroundMapDetailsHandler detailsHandler = mDetailsHandler;
        if (detailsHandler != null) {
            detailsHandler.onDetailsDismissed();
        }
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x40000
     * before the first pass; every later read and write happens under this binding's monitor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.menuState
        flag 1 (0x2L): viewModel.selectedPoi
        flag 2 (0x4L): viewModel.compassVisible
        flag 3 (0x8L): modesLayersPart
        flag 4 (0x10L): viewModel.fabVisible
        flag 5 (0x20L): permissionHelper.fabVisible
        flag 6 (0x40L): viewModel.compassAngle
        flag 7 (0x80L): previewHelpPart
        flag 8 (0x100L): viewModel.bottomSheetMenuState
        flag 9 (0x200L): viewModel.heading
        flag 10 (0x400L): viewModel.headingLocked
        flag 11 (0x800L): viewModel.trackingMode
        flag 12 (0x1000L): viewModel.createAreaMenuState
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): layerHandler
        flag 15 (0x8000L): permissionHelper
        flag 17 (0x20000L): detailsHandler
        flag 18 (0x40000L): all, set by invalidateAll
    flag mapping end*/
}
