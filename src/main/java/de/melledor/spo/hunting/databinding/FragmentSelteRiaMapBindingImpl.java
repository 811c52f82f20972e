/*
 * Binds a map screen's view model and navigator to its views: a rotatable map image, three
 * floating buttons, a tracking icon and an included map-modes layout. Setters and observer
 * callbacks record each change by ORing a bit into mDirtyFlags under the object lock, then ask for
 * a rebind. executeBindings later takes and clears those bits, reads only the view-model values
 * whose bits are set, moves their observers to the current fields and updates the views that
 * depend on them. The view model and menu state are handed to the included layout, whose own
 * pending bindings run at the end of every pass. A click on the primary button reaches
 * onCallbackClick, which closes the navigator if one is set.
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

import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaMapNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.SelteRiaMapViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.FloatingActionButtonBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;
import de.melledor.spo.hunting.shared.models.map.TrackingMode;
import de.melledor.spo.hunting.shared.viewmodels.MapViewModelAbstract;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

import kotlin.Unit;

public class FragmentSelteRiaMapBindingImpl extends FragmentSelteRiaMapBinding implements OnClickListener.Listener {

    /**
     * There are seven binding slots; the modes layout is included inside the view at slot 0, and
     * its binding comes back at slot 6, which the private constructor casts to the modes-part
     * binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    static {
        sIncludes.setIncludes(0,
            new String[] {"part_hunting_ground_create_area_map_modes"},
            new int[] {6},
            new int[] {2131624549});
    }
    // views
    @NonNull
    public final ImageView trackingIcon;
    // listeners
    @Nullable
    public final OnClickListener mCallback1;

    /**
     * mapBindings walks the root view once and returns the seven-slot array that the private
     * constructor unpacks by position.
     */
    public FragmentSelteRiaMapBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private FragmentSelteRiaMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor: slot 4 is the map image, slots 5, 2 and 3
        // are the primary, secondary and tertiary buttons, and slot 6 is the included modes
        // binding.
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (IconScaleCenterFab) bindings[5]
            , (IconScaleCenterFab) bindings[2]
            , (IconScaleCenterFab) bindings[3]
            , (PartHuntingGroundCreateAreaMapModesBinding) bindings[6]
            );
        this.mapImage.setTag(null);
        this.fabPrimary.setTag(null);
        this.fabSecondary.setTag(null);
        this.fabTertiary.setTag(null);
        // register this binding as the container of the included layout
        ViewDataBinding containedBinding = this.modesPart;
        // Marking the included binding as contained routes its rebind requests through this
        // binding, so both are refreshed in the same pass.
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.trackingIcon = (ImageView) bindings[1];
        this.trackingIcon.setTag(null);
        // data binding root tag
        root.setTag(2131427809, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts with a full pass: bit 0x100 is in every view-model mask of executeBindings, so
        // the first pass reads and binds every value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigning instead of ORing drops other pending bits, which loses nothing because 0x100
        // already selects every step those bits would select.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Cascading the invalidation makes the included layout rebind fully as well, so it cannot
        // keep values from before the refresh.
        modesPart.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (modesPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the two handled here, so a caller can tell that the
        // variable was not applied.
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((SelteRiaMapViewModel) variable);
        }
        else if (103 == variableId) {
            setNavigator((ISelteRiaMapNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SelteRiaMapViewModel ViewModel) {
        // The field is set before bit 0x40 so the next pass reads the new view model; 0x40 is in
        // masks 0x141, 0x142, 0x140, 0x164, 0x144 and 0x148, so every derived value is read again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }
    @Override
    public final void setNavigator(@Nullable ISelteRiaMapNavigator Navigator) {
        // Bit 0x80 appears in no mask of executeBindings because the navigator is read only when a
        // click arrives, so setting it updates no view.
        this.mNavigator = Navigator;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(103);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                boolean changed = false;
                // Only fieldId 0 counts as a change; a notification for any other property id
                // leaves the bits untouched and returns false.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 :
                return onChangeViewModelSheetState(fieldId);
            case 2 :
                return onChangeViewModelHeadingLock(fieldId);
            case 3 :
                return onChangeViewModelTrackingMode(fieldId);
            case 4 :
                return onChangeModesPart(fieldId);
            case 5 :
                return onChangeViewModelLoadingFlag(fieldId);
        }
        return false;
    }
    /**
     * Bit 0x10 is in none of the masks of executeBindings, so it only marks the binding as
     * pending; the included layout is still run through executeBindingsOn at the end of every
     * pass.
     */
    public final boolean onChangeModesPart(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 is part of mask 0x164, so a change to the loading flag reruns the heading-lock
     * step, which decides whether the flag is read at all.
     */
    public final boolean onChangeViewModelLoadingFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelHeadingLock(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelSheetState(int fieldId) {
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
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local; every getter below works from this snapshot
        // even if setViewModel runs during the pass.
        MapViewModelAbstract viewModel = this.mViewModel;
        int viewModelHeadingRotationGet;
        RxCommand<Unit, Unit> viewModelToggleMenu;
        boolean viewModelHeadingUnlocked;
        Drawable trackingIconDrawable;
        TrackingMode viewModelTrackingModeGet;
        RxCommand<Unit, Unit> viewModelToggleTracking;
        BottomSheetMenuState viewModelSheetStateGet;
        RxCommand<Unit, Unit> viewModelCenterOnLocation;
        boolean viewModelTrackingModeGetFollowingHead;

        // 0x16f is the union of all bits that lead to a view-model read; if none of them is set,
        // every derived local takes its default in the else branch.
        if ((dirtyFlags & 0x16fL) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                    ObservableField viewModelHeadingRotation = null;
                    if (viewModel != null) {
                        // read viewModel.headingRotation
                        viewModelHeadingRotation = viewModel.getBearing();
                    }
                    // Re-registering slot 0 moves the observer to the current bearing field, or
                    // drops it when the view model is null and the field is null.
                    updateRegistration(0, viewModelHeadingRotation);
                    // safeUnbox turns a null Integer into 0, so a missing view model or an unset
                    // bearing rotates the map image to 0.
                    viewModelHeadingRotationGet = ViewDataBinding.safeUnbox(viewModelHeadingRotation != null ? (Integer) viewModelHeadingRotation.get() : null);
            }
            else {
                    viewModelHeadingRotationGet = 0;
            }
            if ((dirtyFlags & 0x142L) != 0) {
                    ObservableField viewModelSheetState = null;
                    if (viewModel != null) {
                        // read viewModel.sheetState
                        viewModelSheetState = viewModel.getBottomSheetState();
                    }
                    updateRegistration(1, viewModelSheetState);
                    if (viewModelSheetState != null) {
                        viewModelSheetStateGet = (BottomSheetMenuState) viewModelSheetState.get();
                    }
                    else {
                        viewModelSheetStateGet = null;
                    }
            }
            else {
                    viewModelSheetStateGet = null;
            }
            // The commands are not observed, so they are read again only when the view model
            // changes or everything is invalidated; a null view model gives null commands.
            if ((dirtyFlags & 0x140L) != 0 && viewModel != null) {
                    viewModelCenterOnLocation = viewModel.getCenterCommand();
                    viewModelToggleTracking = viewModel.getToggleCommand();
                    viewModelToggleMenu = viewModel.getBottomSheetCommand();
            }
            else {
                    viewModelCenterOnLocation = null;
                    viewModelToggleTracking = null;
                    viewModelToggleMenu = null;
            }
            if ((dirtyFlags & 0x164L) != 0) {
                    ObservableBoolean viewModelHeadingLock = null;
                    if (viewModel != null) {
                        // read viewModel.headingLock
                        viewModelHeadingLock = viewModel.getHeadingLocked();
                    }
                    updateRegistration(2, viewModelHeadingLock);
                    boolean viewModelHeadingLockGet = false;
                    if (viewModelHeadingLock != null) {
                        viewModelHeadingLockGet = viewModelHeadingLock.get();
                    }
                // These branch bits go into the local copy only; they steer the later steps of
                // this pass and never reach mDirtyFlags.
                if((dirtyFlags & 0x144L) != 0) {
                    if(viewModelHeadingLockGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    viewModelHeadingUnlocked = !viewModelHeadingLockGet;
                if((dirtyFlags & 0x164L) != 0) {
                    if(viewModelHeadingUnlocked) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // One of two drawables is chosen by lock state, the first when locked and the
                // second when unlocked, and it is reloaded only when the lock, view-model or
                // full-refresh bit is set.
                if((dirtyFlags & 0x144L) != 0) {
                    Context context;
                    int drawableId;
                    if (viewModelHeadingLockGet) {
                        context = trackingIcon.getContext();
                        drawableId = 2131232149;
                    }
                    else {
                        context = trackingIcon.getContext();
                        drawableId = 2131232150;
                    }
                    trackingIconDrawable = AppCompatResources.getDrawable(context, drawableId);
                }
                else {
                    trackingIconDrawable = null;
                }
            }
            else {
                    // With no lock-related bit set, unlocked defaults to false, but no view that
                    // uses it is updated, because its masks 0x144 and 0x164 are clear as well.
                    trackingIconDrawable = null;
                    viewModelHeadingUnlocked = false;
            }
            if ((dirtyFlags & 0x148L) != 0) {
                    ObservableField viewModelTrackingMode = null;
                    if (viewModel != null) {
                        // read viewModel.trackingMode
                        viewModelTrackingMode = viewModel.getTrackingMode();
                    }
                    updateRegistration(3, viewModelTrackingMode);
                    // A null field or null value compares unequal to FollowingHead, so the map
                    // image is hidden in that case.
                    if (viewModelTrackingMode != null) {
                        viewModelTrackingModeGet = (TrackingMode) viewModelTrackingMode.get();
                    }
                    else {
                        viewModelTrackingModeGet = null;
                    }
                        // read viewModel.trackingMode.get() == TrackingMode.FollowingHead
                        viewModelTrackingModeGetFollowingHead = (viewModelTrackingModeGet) == (TrackingMode.FollowingHead);
            }
            else {
                    viewModelTrackingModeGet = null;
                    viewModelTrackingModeGetFollowingHead = false;
            }
        }
        else {
            viewModelHeadingRotationGet = 0;
            viewModelCenterOnLocation = null;
            viewModelSheetStateGet = null;
            viewModelToggleTracking = null;
            viewModelToggleMenu = null;
            trackingIconDrawable = null;
            viewModelHeadingUnlocked = false;
            viewModelTrackingModeGet = null;
            viewModelTrackingModeGetFollowingHead = false;
        }
        boolean viewModelLoadingFlagGet = false;
        // Bit 0x400 is set earlier in this pass only while the heading is unlocked, so the flag is
        // read and observed only then; for example, a locked heading sets 0x200, skips this block
        // and leaves the flag false.
        if ((dirtyFlags & 0x400L) != 0) {
                ObservableBoolean viewModelLoadingFlag = null;
                if (viewModel != null) {
                    // read viewModel.loadingFlag
                    viewModelLoadingFlag = viewModel.getLocationActive();
                }
                updateRegistration(5, viewModelLoadingFlag);
                if (viewModelLoadingFlag != null) {
                    viewModelLoadingFlagGet = viewModelLoadingFlag.get();
                }
        }
        // The mask is taken once so that the guard below and the final visibility step use the
        // same condition.
        long headingLockDirty = dirtyFlags & 0x164L;
        // the location button is only shown while the heading is unlocked
        if (headingLockDirty == 0 || !viewModelHeadingUnlocked) {
            viewModelLoadingFlagGet = false;
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.mapImage.setRotation(viewModelHeadingRotationGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // The map image stays invisible unless the tracking mode is FollowingHead, and the
            // tertiary button's icon follows the same mode value, null included.
            BindableAdapter.bindInvisibleUnless(this.mapImage, viewModelTrackingModeGetFollowingHead);
            FloatingActionButtonBindingAdapterKt.setFabIconByTrackingMode(this.fabTertiary, viewModelTrackingModeGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The click listener never changes, so it is attached only on a full invalidation.
            this.fabPrimary.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // A locked heading hides the primary and secondary buttons and the modes part, and the
            // tracking icon switches to the drawable picked above.
            BindableAdapter.bindGoneUnless(this.fabPrimary, viewModelHeadingUnlocked);
            BindableAdapter.bindGoneUnless(this.fabSecondary, viewModelHeadingUnlocked);
            this.modesPart.setVisible(viewModelHeadingUnlocked);
            this.trackingIcon.setImageDrawable(trackingIconDrawable);
        }
        // The commands are rebound whenever the view model changes, and the same view model is
        // passed on to the included modes layout.
        if ((dirtyFlags & 0x140L) != 0) {
            ViewBindingAdaptersKt.bindRxClickCommand(this.fabSecondary, viewModelToggleMenu);
            ViewBindingAdaptersKt.bindRxClickCommand(this.fabTertiary, viewModelCenterOnLocation);
            this.modesPart.setViewModel(viewModel);
            ViewBindingAdaptersKt.bindRxClickCommand(this.trackingIcon, viewModelToggleTracking);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            FloatingActionButtonBindingAdapterKt.setFabTintByMenuState(this.fabSecondary, viewModelSheetStateGet);
            this.modesPart.setMenuState(viewModelSheetStateGet);
        }
        if (headingLockDirty != 0) {
            // This runs only when a lock-related bit changed; the flag has already been forced
            // false for a locked heading, so the tertiary button is gone then.
            BindableAdapter.bindGoneUnless(this.fabTertiary, viewModelLoadingFlagGet);
        }
        // The included layout runs last, after this pass has pushed the view model, menu state and
        // visibility into it.
        executeBindingsOn(modesPart);
    }
    // Listener Stub Implementations
    @Override
    public final void onCallbackClick(int sourceId) {
        // localize variables for thread safety
        // navigator != null
        boolean navigatorJavaLangObjectNull = false;
        // navigator
        ISelteRiaMapNavigator navigator = this.mNavigator;
        ISelteRiaMapNavigator navigatornullFalse = null;

        // The navigator is read into a local once, at click time; with none set the click does
        // nothing, otherwise close is called on it.
        navigatorJavaLangObjectNull = (navigator) != (null);
        if (navigatorJavaLangObjectNull) {

            // read navigator::close
            navigatornullFalse = navigator;
            navigatornullFalse.close();
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
