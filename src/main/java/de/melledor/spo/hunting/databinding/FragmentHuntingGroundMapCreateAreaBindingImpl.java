/*
 * Binds the hunting-ground create-area map layout to a HuntingGroundMapCreateAreaViewModel and two
 * included part bindings, using one bit in dirtyFlags per observable input. setViewModel and
 * invalidateAll set bits and request a rebind, and onFieldChange turns a change reported for a
 * registration slot into that slot's bit. executeBindings takes a snapshot of the bits and clears
 * them, reads only the view-model values whose bits are set, and writes them into the views and
 * parts, then runs the parts' own pending bindings. When the heading lock is off, the editing
 * controls are shown; when it is on, they are hidden and the map image drawable is swapped.
 */
package de.melledor.spo.hunting.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint;
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel;
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMapCreateAreaNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMapCreateAreaViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.FloatingActionButtonBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;
import de.melledor.spo.hunting.shared.models.map.TrackingMode;

import kotlin.Unit;

public class FragmentHuntingGroundMapCreateAreaBindingImpl extends FragmentHuntingGroundMapCreateAreaBinding {

    /**
     * Tells mapBindings that view slots 9 and 10 of the root (slot 0) are filled by the two
     * included part layouts rather than plain views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The first array lists the include tags. The second array gives the value-array indexes
        // (9 and 10) where their bindings land, which the constructor casts to the map-modes and
        // help part bindings.
        sIncludes.setIncludes(0, new String[]{"part_hunting_ground_create_area_map_modes", "part_hunting_ground_create_area_help"}, new int[]{9, 10}, new int[]{2131624549, 2131624548});
    }

    /**
     * Bit map: 0x1 bearing, 0x2 selected point, 0x4 help part, 0x8 menu state, 0x10 heading lock,
     * 0x20 tracking mode, 0x40 map-modes part, 0x80 location active, 0x100 second sheet state,
     * 0x200 view model, 0x800 full invalidation. Starting at -1 marks every bit pending until
     * invalidateAll replaces it. Reads and writes happen under this object's monitor.
     */
    public long dirtyFlags = -1L;

    /**
     * These three views are held only by this class; the others are passed to the base class.
     */
    @NonNull
    public final ImageView mapImageView;

    @NonNull
    public final FloatingActionButton zoomButton;

    @NonNull
    public final AppCompatButton createButton;

    public FragmentHuntingGroundMapCreateAreaBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the 11 tagged views into an array so the private constructor can hand
        // them to super before any field is set.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 11, sIncludes, null));
    }

    // The mapped views have to be known before the base constructor runs.
    private FragmentHuntingGroundMapCreateAreaBindingImpl(View view, DataBindingComponent bindingComponent, Object[] values) {
        // Value indexes: 6 frame container, 8 map image, 4 confirm, 2 cancel, 3 reset, 10 help
        // part, 9 map-modes part. Index 0 is the root, and indexes 1, 5 and 7 become this class's
        // own fields.
        super(bindingComponent, view, (FrameLayout) values[6], (ImageView) values[8], (FloatingActionButton) values[4],
                (FloatingActionButton) values[2], (FloatingActionButton) values[3],
                (PartHuntingGroundCreateAreaHelpBinding) values[10], (PartHuntingGroundCreateAreaMapModesBinding) values[9]);

        // Tags are reset once the views have been located, so the views no longer carry the
        // layout's lookup tags.
        frameContainer.setTag(null);
        mapImage.setTag(null);
        confirmButton.setTag(null);
        cancelButton.setTag(null);
        resetButton.setTag(null);

        // setContainedBinding links each part binding to this one, so that lifecycle and
        // binding-component setup reach the part.
        if (helpPart != null) {
            setContainedBinding(helpPart);
        }

        if (mapModesPart != null) {
            setContainedBinding(mapModesPart);
        }

        ((CoordinatorLayout) values[0]).setTag(null);

        mapImageView = (ImageView) values[1];
        mapImageView.setTag(null);

        zoomButton = (FloatingActionButton) values[5];
        zoomButton.setTag(null);

        createButton = (AppCompatButton) values[7];
        createButton.setTag(null);

        // Stores this binding on the root view under a keyed tag, so it can be found from the view
        // later.
        view.setTag(2131427809, this);
        // Forces a complete first pass, because 0x800 is in every mask that executeBindings tests.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mapModesPart.hasPendingBindings()) {
            return true;
        }
        if (helpPart.hasPendingBindings()) {
            return true;
        }
        return false;

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Any bits already pending are covered, because 0x800 makes
            // every branch in executeBindings run.
            dirtyFlags = 2048L;
        }
        // The parts are invalidated too, so that executeBindingsOn at the end of executeBindings
        // rebinds them fully.
        mapModesPart.invalidateAll();
        helpPart.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                boolean changed = false;
                // Only field id 0 (a change of the whole observable) marks the bit. Any other id,
                // and any unknown slot, returns false and sets nothing.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                return onPointChanged(fieldId);
            }
            case 2: {
                return onHelpBindingChanged(fieldId);
            }
            case 3: {
                return onMenuStateChanged(fieldId);
            }
            case 4: {
                return onActiveChanged(fieldId);
            }
            case 5: {
                return onTrackingModeChanged(fieldId);
            }
            case 6: {
                return onMapModesBindingChanged(fieldId);
            }
            case 7: {
                return onOverlayVisibleChanged(fieldId);
            }
            case 8: {
                return onSheetStateChanged(fieldId);
            }
        }
        return false;

    }

    /**
     * Sets 0x40 for the map-modes part. No mask in executeBindings tests 0x40 alone, so the rebind
     * only reaches the part through executeBindingsOn.
     */
    public final boolean onMapModesBindingChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x4 for the help part; like 0x40, this bit alone drives no branch in executeBindings.
     */
    public final boolean onHelpBindingChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onActiveChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onTrackingModeChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onPointChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onMenuStateChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onOverlayVisibleChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onSheetStateChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((HuntingGroundMapCreateAreaViewModel) variable);
        } else if (103 == variableId) {
            setNavigator((IHuntingGroundMapCreateAreaNavigator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable HuntingGroundMapCreateAreaViewModel viewModel) {
        // Setting 0x200 alone re-reads everything, because every value mask (0xa01, 0xa02, 0xa08,
        // 0xa90, 0xa20, 0xb00) contains it.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x200;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final void setNavigator(@Nullable IHuntingGroundMapCreateAreaNavigator navigator) {
        this.mNavigator = navigator;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock before any reads. A change arriving
        // mid-pass sets fresh bits and schedules the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final HuntingGroundMapCreateAreaViewModel viewModel = this.mViewModel;
        RxCommand<Unit, HuntingGroundAreaPoint> viewModelCurrentPointCommand;
        boolean viewModelInactive;
        Drawable viewModelActiveImage;
        boolean viewModelFollowingHead;
        boolean viewModelHasCurrentPoint;
        int viewModelCurrentDegreesValue;
        TrackingMode viewModelTrackingModeValue;
        RxCommand<Unit, Unit> viewModelBottomSheetCommand;
        RxCommand<Unit, HuntingGroundModel> viewModelCreatedHuntingGroundCommand;
        RxCommand<Unit, Unit> viewModelSaveCommand;
        RxCommand<Unit, Unit> viewModelToggleModeCommand;
        RxCommand<Unit, Unit> viewModelFitLocationCommand;
        BottomSheetMenuState viewModelSheetStateValue;
        BottomSheetMenuState viewModelMenuStateValue;

        // 0xbbb is the union of all value masks. If only part bits (0x4, 0x40) are set, every
        // local falls to its default and only the part bindings run.
        if ((dirtyFlags & 0xbbbL) != 0L) {
            if ((dirtyFlags & 0xa01L) != 0L) {
                ObservableField<Integer> viewModelCurrentDegrees;
                if (viewModel != null) {
                    // read viewModel.currentDegrees
                    viewModelCurrentDegrees = viewModel.getBearing();
                } else {
                    viewModelCurrentDegrees = null;
                }
                // Re-registering slot 0 moves the listener to the current bearing observable, or
                // drops it when the view model is null. safeUnbox then turns a missing value into
                // 0, so the map image's rotation resets to 0.
                updateRegistration(0, viewModelCurrentDegrees);

                // read viewModel.currentDegrees.get()
                viewModelCurrentDegreesValue = safeUnbox(viewModelCurrentDegrees != null ? viewModelCurrentDegrees.get() : null);
            } else {
                viewModelCurrentDegreesValue = 0;
            }
            if ((dirtyFlags & 0xa02L) != 0L) {
                ObservableField<HuntingGroundAreaPoint> viewModelCurrentPoint;
                if (viewModel != null) {
                    // read viewModel.currentPoint
                    viewModelCurrentPoint = viewModel.getSelectedPoint();
                } else {
                    viewModelCurrentPoint = null;
                }
                // hasCurrentPoint is true only when the selected-point observable exists and holds
                // a non-null point; it controls whether zoomButton is shown.
                updateRegistration(1, viewModelCurrentPoint);

                // read viewModel.currentPoint.get() != null
                viewModelHasCurrentPoint = (viewModelCurrentPoint != null ? viewModelCurrentPoint.get() : null) != null;
            } else {
                viewModelHasCurrentPoint = false;
            }
            if ((dirtyFlags & 0xa08L) != 0L) {
                ObservableField<BottomSheetMenuState> viewModelMenuState;
                if (viewModel != null) {
                    // read viewModel.menuState
                    viewModelMenuState = viewModel.getBottomSheetState();
                } else {
                    viewModelMenuState = null;
                }
                updateRegistration(3, viewModelMenuState);

                if (viewModelMenuState != null) {
                    // read viewModel.menuState.get()
                    viewModelMenuStateValue = viewModelMenuState.get();
                } else {
                    viewModelMenuStateValue = null;
                }
            } else {
                viewModelMenuStateValue = null;
            }
            // Commands are fetched only when the view model itself changed or everything was
            // invalidated; a null view model binds null to every click handler.
            if ((dirtyFlags & 0xa00L) != 0L && viewModel != null) {
                viewModelCurrentPointCommand = viewModel.getUndoCommand();
                viewModelFitLocationCommand = viewModel.getCenterCommand();
                viewModelToggleModeCommand = viewModel.getToggleCommand();
                viewModelSaveCommand = viewModel.getToggleBottomSheetCommand();
                viewModelCreatedHuntingGroundCommand = viewModel.getSave();
                viewModelBottomSheetCommand = viewModel.getBottomSheetCommand();
            } else {
                viewModelCurrentPointCommand = null;
                viewModelBottomSheetCommand = null;
                viewModelFitLocationCommand = null;
                viewModelToggleModeCommand = null;
                viewModelSaveCommand = null;
                viewModelCreatedHuntingGroundCommand = null;
            }
            // 0xa90 includes the location-active bit 0x80, because the reset button's visibility
            // depends on both the heading lock and location activity.
            if ((dirtyFlags & 0xa90L) != 0L) {
                ObservableBoolean viewModelActive;
                if (viewModel != null) {
                    // read viewModel.active
                    viewModelActive = viewModel.getHeadingLocked();
                } else {
                    viewModelActive = null;
                }
                updateRegistration(4, viewModelActive);

                boolean viewModelActiveValue;
                if (viewModelActive != null) {
                    viewModelActiveValue = viewModelActive.get();
                } else {
                    viewModelActiveValue = false;
                }
                if ((dirtyFlags & 0xa10L) != 0L) {
                    dirtyFlags |= viewModelActiveValue ? 32768L : 16384L;
                }

                // read !viewModel.active.get()
                viewModelInactive = !viewModelActiveValue;
                // This test always passes here. Setting 0x2000 when the heading lock is off is
                // what lets the location-active observable be read further down.
                if ((dirtyFlags & 0xa90L) != 0L) {
                    if (viewModelInactive) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // The drawable is swapped only on heading-lock or view-model changes; the two
                // drawable ids pick one image for locked and one for unlocked.
                if ((dirtyFlags & 0xa10L) != 0L) {
                    Context context;
                    int drawableId;
                    if (viewModelActiveValue) {
                        context = mapImageView.getContext();
                        drawableId = 2131232149;
                    } else {
                        context = mapImageView.getContext();
                        drawableId = 2131232150;
                    }
                    viewModelActiveImage = AppCompatResources.getDrawable(context, drawableId);
                } else {
                    viewModelActiveImage = null;
                }
            } else {
                viewModelActiveImage = null;
                viewModelInactive = false;
            }
            // followingHead is true only for TrackingMode.FollowingHead, so a null tracking mode
            // or view model hides mapImage.
            if ((dirtyFlags & 0xa20L) != 0L) {
                ObservableField<TrackingMode> viewModelTrackingMode;
                if (viewModel != null) {
                    // read viewModel.trackingMode
                    viewModelTrackingMode = viewModel.getTrackingMode();
                } else {
                    viewModelTrackingMode = null;
                }
                updateRegistration(5, viewModelTrackingMode);

                if (viewModelTrackingMode != null) {
                    // read viewModel.trackingMode.get()
                    viewModelTrackingModeValue = viewModelTrackingMode.get();
                } else {
                    viewModelTrackingModeValue = null;
                }
                // read viewModel.trackingMode.get() == TrackingMode.FollowingHead
                viewModelFollowingHead = viewModelTrackingModeValue == TrackingMode.FollowingHead;
            } else {
                viewModelTrackingModeValue = null;
                viewModelFollowingHead = false;
            }
            // The second sheet state drives the confirm button tint and the help part's menu
            // state. The first sheet state, under 0xa08, drives the cancel button and the
            // map-modes part.
            if ((dirtyFlags & 0xb00L) != 0L) {
                ObservableField<BottomSheetMenuState> viewModelSheetState;
                if (viewModel != null) {
                    // read viewModel.sheetState
                    viewModelSheetState = viewModel.getBottomSheetState2();
                } else {
                    viewModelSheetState = null;
                }
                updateRegistration(8, viewModelSheetState);

                if (viewModelSheetState != null) {
                    // read viewModel.sheetState.get()
                    viewModelSheetStateValue = viewModelSheetState.get();
                } else {
                    viewModelSheetStateValue = null;
                }
            } else {
                viewModelSheetStateValue = null;
            }
        } else {
            viewModelSheetStateValue = null;
            viewModelActiveImage = null;
            viewModelTrackingModeValue = null;
            viewModelInactive = false;
            viewModelCurrentDegreesValue = 0;
            viewModelMenuStateValue = null;
            viewModelCreatedHuntingGroundCommand = null;
            viewModelCurrentPointCommand = null;
            viewModelBottomSheetCommand = null;
            viewModelFitLocationCommand = null;
            viewModelToggleModeCommand = null;
            viewModelSaveCommand = null;
            viewModelHasCurrentPoint = false;
            viewModelFollowingHead = false;
        }

        boolean viewModelOverlayVisibleValue;
        // Location activity is read and registered only while the heading lock is off. While
        // locked, slot 7 is not updated in this pass.
        if ((dirtyFlags & 0x2000L) != 0L) {
            ObservableBoolean viewModelOverlayVisible;
            if (viewModel != null) {
                // read viewModel.overlayVisible
                viewModelOverlayVisible = viewModel.getLocationActive();
            } else {
                viewModelOverlayVisible = null;
            }
            updateRegistration(7, viewModelOverlayVisible);

            if (viewModelOverlayVisible != null) {
                viewModelOverlayVisibleValue = viewModelOverlayVisible.get();
            } else {
                viewModelOverlayVisibleValue = false;
            }
        } else {
            viewModelOverlayVisibleValue = false;
        }

        // read !viewModel.active.get() && viewModel.overlayVisible.get()
        boolean activeChanged = (dirtyFlags & 0xa90L) != 0L;
        // Result is lockOff && locationActive, and only when the heading-lock group changed.
        // Example: lock false, location true gives resetButton shown; lock true gives false and
        // hides it.
        if (!activeChanged || !viewModelInactive) {
            viewModelOverlayVisibleValue = false;
        }

        // On heading-lock changes, the frame container, confirm, cancel and create buttons and
        // both parts are shown only while the lock is off.
        if ((dirtyFlags & 0xa10L) != 0L) {
            BindableAdapter.bindGoneUnless(this.frameContainer, viewModelInactive);
            BindableAdapter.bindFabShown(this.confirmButton, viewModelInactive);
            BindableAdapter.bindFabShown(this.cancelButton, viewModelInactive);
            this.helpPart.setVisible(viewModelInactive);
            this.mapModesPart.setVisible(viewModelInactive);
            this.mapImageView.setImageDrawable(viewModelActiveImage);
            BindableAdapter.bindGoneUnless(this.createButton, viewModelInactive);
        }
        if ((dirtyFlags & 0xa01L) != 0L) {
            this.mapImage.setRotation(viewModelCurrentDegreesValue);
        }
        // resetButton's icon follows the tracking mode, including null when there is no view
        // model.
        if ((dirtyFlags & 0xa20L) != 0L) {
            BindableAdapter.bindGoneUnless(this.mapImage, viewModelFollowingHead);
            FloatingActionButtonBindingAdapterKt.setFabIconByTrackingMode(this.resetButton, viewModelTrackingModeValue);
        }
        // Click commands bound: confirm to the toggle-bottom-sheet command, cancel to the
        // bottom-sheet command, reset to centre, map image to toggle, zoom to undo, create to
        // save.
        if ((dirtyFlags & 0xa00L) != 0L) {
            ViewBindingAdaptersKt.bindRxClickCommand(this.confirmButton, viewModelSaveCommand);
            ViewBindingAdaptersKt.bindRxClickCommand(this.cancelButton, viewModelBottomSheetCommand);
            ViewBindingAdaptersKt.bindRxClickCommand(this.resetButton, viewModelFitLocationCommand);
            this.helpPart.setViewModel(viewModel);
            this.mapModesPart.setViewModel(viewModel);
            ViewBindingAdaptersKt.bindRxClickCommand(this.mapImageView, viewModelToggleModeCommand);
            ViewBindingAdaptersKt.bindRxClickCommand(this.zoomButton, viewModelCurrentPointCommand);
            ViewBindingAdaptersKt.bindRxClickCommand(this.createButton, viewModelCreatedHuntingGroundCommand);
        }
        if ((dirtyFlags & 0xb00L) != 0L) {
            FloatingActionButtonBindingAdapterKt.setFabTintByMenuState(this.confirmButton, viewModelSheetStateValue);
            this.helpPart.setMenuState(viewModelSheetStateValue);
        }
        if ((dirtyFlags & 0xa08L) != 0L) {
            FloatingActionButtonBindingAdapterKt.setFabTintByMenuState(this.cancelButton, viewModelMenuStateValue);
            this.mapModesPart.setMenuState(viewModelMenuStateValue);
        }
        if (activeChanged) {
            BindableAdapter.bindFabShown(this.resetButton, viewModelOverlayVisibleValue);
        }
        if ((dirtyFlags & 0xa02L) != 0L) {
            BindableAdapter.bindFabShown(this.zoomButton, viewModelHasCurrentPoint);
        }

        // The parts run after this binding has pushed their view model, visibility and menu state,
        // so they bind with those values in the same pass.
        executeBindingsOn(mapModesPart);
        executeBindingsOn(helpPart);
    }
}
