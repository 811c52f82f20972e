/*
 * Keeps the views of a map area editing layout in step with a view model and a click handler. The
 * constructor takes views out of the inflated layout. Setters and observable callbacks set bits in
 * mDirtyFlags and request a rebind, and executeBindings reads and clears those bits to recompute
 * only the view values that depend on them. Each observable read during binding is registered
 * under a local slot number, and onFieldChange maps that slot back to its dirty bit. Button clicks
 * reach onCallbackClick, which calls whatever handler is set at click time.
 */
package de.melledor.spo.hunting.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint;
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundMapEditHandler;
import de.melledor.spo.hunting.selteria.presentation.models.consts.EditAreaScreenMode;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMapEditAreaViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.FloatingActionButtonBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;
import de.melledor.spo.hunting.shared.models.map.TrackingMode;

import kotlin.Unit;

/**
 * Extends the abstract binding that holds most view fields, and implements the click listener
 * callback so its three OnClickListener instances route back here by id.
 */
public class FragmentHuntingGroundMapEditAreaBindingImpl extends FragmentHuntingGroundMapEditAreaBinding implements OnClickListener.Listener {

    /**
     * Describes 14 binding slots: the root slot 0 includes two sub-layouts whose bindings land in
     * slots 12 and 13. The layout ids are passed along as given.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    static {
        sIncludes.setIncludes(0,
            new String[] {"part_hunting_ground_create_area_map_modes", "part_hunting_ground_edit_area_help"},
            new int[] {12, 13},
            new int[] {2131624549, 2131624550});
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView lockImage;
    /**
     * These fields hold views that only this subclass declares, taken in the constructor from
     * binding slots 10, 11, 5 and 8.
     */
    @NonNull
    public final FloatingActionButton noGoAreaButton;
    @NonNull
    public final ProgressBar noGoAreaProgressBar;
    @NonNull
    public final FloatingActionButton selectedPointButton;
    @NonNull
    public final ProgressBar confirmProgressBar;
    // listeners
    @Nullable
    public final OnClickListener noGoAreaClickListener;
    @Nullable
    public final OnClickListener confirmClickListener;
    @Nullable
    public final OnClickListener selectedPointClickListener;

    /**
     * mapBindings walks the root view tree and fills a 14-entry array with views by binding slot,
     * using sIncludes to build the two included bindings.
     */
    public FragmentHuntingGroundMapEditAreaBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, null));
    }
    private FragmentHuntingGroundMapEditAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 6, 7, 9, 4, 2 and 3, then the included bindings from slots 13 and 12, to
        // the base class fields in that order.
        super(bindingComponent, root
            , (FrameLayout) bindings[6]
            , (AppCompatButton) bindings[7]
            , (ImageView) bindings[9]
            , (FloatingActionButton) bindings[4]
            , (FloatingActionButton) bindings[2]
            , (FloatingActionButton) bindings[3]
            , (PartHuntingGroundEditAreaHelpBinding) bindings[13]
            , (PartHuntingGroundCreateAreaMapModesBinding) bindings[12]
            );
        // Layout tags are only used to find views during mapBindings, so each bound view's tag is
        // cleared afterwards.
        this.rootLayout.setTag(null);
        this.startButton.setTag(null);
        this.mapImageView.setTag(null);
        this.fabFirst.setTag(null);
        this.fabSecond.setTag(null);
        this.fabThird.setTag(null);
        // Links both included bindings to this one as their container.
        setContainedBinding(this.helpBinding);
        setContainedBinding(this.modesBinding);
        CoordinatorLayout mboundView0 = (CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        this.lockImage = (ImageView) bindings[1];
        this.lockImage.setTag(null);
        this.noGoAreaButton = (FloatingActionButton) bindings[10];
        this.noGoAreaButton.setTag(null);
        this.noGoAreaProgressBar = (ProgressBar) bindings[11];
        this.noGoAreaProgressBar.setTag(null);
        this.selectedPointButton = (FloatingActionButton) bindings[5];
        this.selectedPointButton.setTag(null);
        this.confirmProgressBar = (ProgressBar) bindings[8];
        this.confirmProgressBar.setTag(null);
        // tags the root view with this binding
        root.setTag(2131427809, this);
        // listeners
        this.noGoAreaClickListener = new OnClickListener(this, 3);
        // Ids 1, 2 and 3 are the source ids that onCallbackClick switches on.
        this.confirmClickListener = new OnClickListener(this, 2);
        this.selectedPointClickListener = new OnClickListener(this, 1);
        // Replaces the initial -1 flags with only the invalidate bit, so the first executeBindings
        // recomputes every view through that bit.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Sets the flags rather than ORing them. 0x2000 is in every mask tested in
        // executeBindings, so every section recomputes, including the listener assignment guarded
        // by 0x2000 alone.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // Included bindings are invalidated too, so a full refresh reaches their views.
        modesBinding.invalidateAll();
        helpBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work when any own dirty bit is set or either included binding still has
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (modesBinding.hasPendingBindings()) {
            return true;
        }
        if (helpBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell this layout did not take the variable.
        if (101 == variableId) {
            setViewModel((HuntingGroundMapEditAreaViewModel) variable);
        }
        else if (42 == variableId) {
            setHandler((IHuntingGroundMapEditHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(@Nullable IHuntingGroundMapEditHandler handler) {
        // The handler bit 0x1000 is in none of the masks in executeBindings, so setting a handler
        // redraws nothing. Clicks read mHandler when they happen.
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable HuntingGroundMapEditAreaViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x800 is in every view-model-dependent mask, so a new view model reloads all
            // observables and re-registers listeners on the new instance's fields.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId is the slot number given to updateRegistration in executeBindings. fieldId
        // 0 is the whole-value change an observable field sends on set, and other ids are ignored.
        // Example: a new selected point arrives on slot 0 and sets 0x1, which later recomputes
        // only the 0x2801-guarded selectedPointButton visibility.
        switch (localFieldId) {
            case 0 : {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 :
                return onChangeProgressCommand(fieldId);
            case 2 :
                return onChangeModesLayout(fieldId);
            case 3 :
                return onChangeShowFlag(fieldId);
            case 4 :
                return onChangeRotation(fieldId);
            case 5 :
                return onChangeHelpLayout(fieldId);
            case 6 :
                return onChangeSheetState(fieldId);
            case 7 :
                return onChangeEditable(fieldId);
            case 8 :
                return onChangeTrackingMode(fieldId);
            case 9 :
                return onChangeNoGoAreaProgress(fieldId);
            case 10 :
                return onChangeMenuState(fieldId);
            default :
                return false;
        }
    }
    /**
     * Each onChange method below sets the dirty bit for one slot, with slot n mapping to bit 1 <<
     * n (slot 9 gives 0x200), and reports the change as handled.
     */
    public final boolean onChangeProgressCommand(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeModesLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeShowFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeRotation(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeHelpLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeSheetState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeEditable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeTrackingMode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeNoGoAreaProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeMenuState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HuntingGroundMapEditAreaViewModel viewModel = mViewModel;
        RxCommand<Unit, Unit> modesCommand;
        boolean confirmInProgress;
        boolean noGoAreaInProgress;
        boolean unlocked;
        RxCommand<Unit, Unit> helpCommand;
        String confirmText;
        int rotation;
        ProgressState confirmState;
        TrackingMode trackingMode;
        boolean followingHead;
        Drawable lockDrawable;
        ProgressState noGoAreaState;
        EditAreaScreenMode screenMode;
        RxCommand<Unit, Unit> lockCommand;
        RxCommand<Unit, Unit> trackingCommand;
        boolean hasSelectedPoint;
        RxCommandProgress confirmProgress;
        ObservableField confirmStateField;
        RxCommandProgress noGoAreaProgress;
        ObservableField noGoAreaStateField;
        BottomSheetMenuState helpMenuState;
        BottomSheetMenuState menuState;
        // Phase one reads view model values only when a bit they depend on is dirty. Each mask
        // combines the invalidate bit 0x2000, the view model bit 0x800 and the bits of the
        // observables used, e.g. 0x2801 for the selected point in slot 0.
        if ((dirtyFlags & 0x2fdbL) != 0L) {
            if ((dirtyFlags & 0x2801L) != 0L) {
                ObservableField selectedPointField;
                if (viewModel != null) {
                    selectedPointField = viewModel.getSelectedPoint();
                } else {
                    selectedPointField = null;
                }
                // Registering a null field drops the listener on the previous one, so a replaced
                // view model no longer triggers rebinds.
                updateRegistration(0, selectedPointField);
                // hasSelectedPoint is true only when the field holds a non-null point; it drives
                // the selected point button's bindGoneUnless call.
                if ((selectedPointField != null ? (HuntingGroundAreaPoint) selectedPointField.get() : null) != null) {
                    hasSelectedPoint = true;
                } else {
                    hasSelectedPoint = false;
                }
            } else {
                hasSelectedPoint = false;
            }
            long viewModelFlags = dirtyFlags & 0x2800L;
            if (viewModelFlags != 0L) {
                if (viewModel != null) {
                    trackingCommand = viewModel.getCenterCommand();
                    helpCommand = viewModel.getToggleMenuCommand();
                    modesCommand = viewModel.getBottomSheetCommand();
                    screenMode = viewModel.getScreenMode();
                    lockCommand = viewModel.getToggleCommand();
                } else {
                    trackingCommand = null;
                    helpCommand = null;
                    modesCommand = null;
                    lockCommand = null;
                    screenMode = null;
                }
                // The screen mode chooses between two string resources for the confirm button
                // text. Any mode other than EditHuntingGround, including null, takes the second.
                boolean editHuntingGround = screenMode == EditAreaScreenMode.EditHuntingGround;
                if (viewModelFlags != 0L) {
                    dirtyFlags |= editHuntingGround ? 0x8000L : 0x4000L;
                }
                confirmText = startButton.getResources().getString(editHuntingGround ? 2132019907 : 2132020050);
            } else {
                confirmText = null;
                trackingCommand = null;
                helpCommand = null;
                modesCommand = null;
                lockCommand = null;
                screenMode = null;
            }
            if ((dirtyFlags & 0x2802L) != 0L) {
                if (viewModel != null) {
                    confirmProgress = viewModel.getSaveAreaProgress();
                } else {
                    confirmProgress = null;
                }
                if (confirmProgress != null) {
                    confirmStateField = confirmProgress.progressState;
                } else {
                    confirmStateField = null;
                }
                updateRegistration(1, confirmStateField);
                if (confirmStateField != null) {
                    confirmState = (ProgressState) confirmStateField.get();
                } else {
                    confirmState = null;
                }
                // Only the Progress state counts as running; null or any other state leaves
                // confirmInProgress false.
                confirmInProgress = confirmState == ProgressState.Progress;
            } else {
                confirmState = null;
                confirmProgress = null;
                confirmStateField = null;
                confirmInProgress = false;
            }
            if ((dirtyFlags & 0x2810L) != 0L) {
                ObservableField rotationField;
                if (viewModel != null) {
                    rotationField = viewModel.getBearing();
                } else {
                    rotationField = null;
                }
                updateRegistration(4, rotationField);
                // safeUnbox turns a missing bearing into 0, so the map image gets zero rotation
                // when the view model or the value is absent.
                rotation = safeUnbox(rotationField != null ? (Integer) rotationField.get() : null);
            } else {
                rotation = 0;
            }
            if ((dirtyFlags & 0x2840L) != 0L) {
                ObservableField menuStateField;
                if (viewModel != null) {
                    menuStateField = viewModel.getBottomSheetState();
                } else {
                    menuStateField = null;
                }
                updateRegistration(6, menuStateField);
                if (menuStateField != null) {
                    menuState = (BottomSheetMenuState) menuStateField.get();
                } else {
                    menuState = null;
                }
            } else {
                menuState = null;
            }
            if ((dirtyFlags & 0x2a00L) != 0L) {
                if (viewModel != null) {
                    noGoAreaProgress = viewModel.getRemoveNoGoAreaProgress();
                } else {
                    noGoAreaProgress = null;
                }
                if (noGoAreaProgress != null) {
                    noGoAreaStateField = noGoAreaProgress.progressState;
                } else {
                    noGoAreaStateField = null;
                }
                updateRegistration(9, noGoAreaStateField);
                if (noGoAreaStateField != null) {
                    noGoAreaState = (ProgressState) noGoAreaStateField.get();
                } else {
                    noGoAreaState = null;
                }
                noGoAreaInProgress = noGoAreaState == ProgressState.Progress;
            } else {
                noGoAreaStateField = null;
                noGoAreaState = null;
                noGoAreaProgress = null;
                noGoAreaInProgress = false;
            }
            // The heading lock feeds several outputs, so mask 0x2a8a covers the lock, confirm
            // progress, no-go progress and location bits. The nested checks set branch bits that
            // tell phase two which lock-dependent expressions to evaluate.
            if ((dirtyFlags & 0x2a8aL) != 0L) {
                ObservableBoolean headingLockedField;
                if (viewModel != null) {
                    headingLockedField = viewModel.getHeadingLocked();
                } else {
                    headingLockedField = null;
                }
                updateRegistration(7, headingLockedField);
                boolean headingLocked;
                if (headingLockedField != null) {
                    headingLocked = headingLockedField.get();
                } else {
                    // With no view model or field, the heading counts as unlocked, so unlocked
                    // becomes true.
                    headingLocked = false;
                }
                if ((dirtyFlags & 0x2880L) != 0L) {
                    dirtyFlags |= headingLocked ? 0x80000L : 0x40000L;
                }
                unlocked = !headingLocked;
                // Bit 0x20000 marks unlocked with the confirm mask dirty, and phase two reads the
                // save progress only then. 0x10000 marks the locked case, where confirm stays
                // disabled.
                if ((dirtyFlags & 0x2882L) != 0L) {
                    if (unlocked) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x2a80L) != 0L) {
                    if (unlocked) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x2888L) != 0L) {
                    if (unlocked) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // The lock icon switches between two drawables according to the lock state.
                if ((dirtyFlags & 0x2880L) != 0L) {
                    if (headingLocked) {
                        lockDrawable = AppCompatResources.getDrawable(lockImage.getContext(), 2131232149);
                    } else {
                        lockDrawable = AppCompatResources.getDrawable(lockImage.getContext(), 2131232150);
                    }
                } else {
                    lockDrawable = null;
                }
            } else {
                lockDrawable = null;
                unlocked = false;
            }
            if ((dirtyFlags & 0x2900L) != 0L) {
                ObservableField trackingModeField;
                if (viewModel != null) {
                    trackingModeField = viewModel.getTrackingMode();
                } else {
                    trackingModeField = null;
                }
                updateRegistration(8, trackingModeField);
                if (trackingModeField != null) {
                    trackingMode = (TrackingMode) trackingModeField.get();
                } else {
                    trackingMode = null;
                }
                // followingHead is true only in the FollowingHead tracking mode and is passed to
                // bindGoneUnless for the rotating map image.
                followingHead = trackingMode == TrackingMode.FollowingHead;
            } else {
                trackingMode = null;
                followingHead = false;
            }
            if ((dirtyFlags & 0x2c00L) != 0L) {
                ObservableField helpMenuStateField;
                if (viewModel != null) {
                    helpMenuStateField = viewModel.getBottomSheetState3();
                } else {
                    helpMenuStateField = null;
                }
                updateRegistration(10, helpMenuStateField);
                if (helpMenuStateField != null) {
                    helpMenuState = (BottomSheetMenuState) helpMenuStateField.get();
                } else {
                    helpMenuState = null;
                }
            } else {
                helpMenuState = null;
            }
        } else {
            helpMenuState = null;
            menuState = null;
            lockDrawable = null;
            trackingMode = null;
            confirmText = null;
            modesCommand = null;
            trackingCommand = null;
            lockCommand = null;
            helpCommand = null;
            confirmState = null;
            confirmProgress = null;
            screenMode = null;
            confirmStateField = null;
            noGoAreaStateField = null;
            noGoAreaState = null;
            noGoAreaProgress = null;
            rotation = 0;
            followingHead = false;
            hasSelectedPoint = false;
            confirmInProgress = false;
            noGoAreaInProgress = false;
            unlocked = false;
        }
        // conditional expressions that are only evaluated when their branch flags are set
        boolean editEnabled;
        // locationActive is read and registered only while unlocked, through branch bit 0x2000000.
        // When locked, editEnabled is forced false anyway.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            ObservableBoolean editEnabledField;
            if (viewModel != null) {
                editEnabledField = viewModel.getLocationActive();
            } else {
                editEnabledField = null;
            }
            updateRegistration(3, editEnabledField);
            if (editEnabledField != null) {
                editEnabled = editEnabledField.get();
            } else {
                editEnabled = false;
            }
        } else {
            editEnabled = false;
        }
        boolean confirmEnabled;
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (viewModel != null) {
                confirmProgress = viewModel.getSaveAreaProgress();
            }
            if (confirmProgress != null) {
                confirmStateField = confirmProgress.progressState;
            }
            updateRegistration(1, confirmStateField);
            // Falls back to the phase-one state when the field is missing, and a null state
            // compares as not Progress. Example: unlocked with any state other than Progress gives
            // true, and Progress gives false.
            confirmEnabled = (confirmStateField != null ? (ProgressState) confirmStateField.get() : confirmState) != ProgressState.Progress;
        } else {
            confirmEnabled = false;
        }
        boolean noGoAreaMode;
        // No-go mode needs its branch bit, which is set only while unlocked, and the screen mode
        // EditNoGoArea, read fresh from the view model when one is present.
        if ((dirtyFlags & 0x200000L) != 0L && (viewModel != null ? viewModel.getScreenMode() : screenMode) == EditAreaScreenMode.EditNoGoArea) {
            noGoAreaMode = true;
        } else {
            noGoAreaMode = false;
        }
        // Forces confirm off whenever the heading is locked, so confirmEnabled means unlocked and
        // not saving.
        if ((dirtyFlags & 0x2882L) == 0L || !unlocked) {
            confirmEnabled = false;
        }
        long noGoAreaFlags = dirtyFlags & 0x2a80L;
        if (noGoAreaFlags != 0L) {
            if (!unlocked) {
                noGoAreaMode = false;
            }
            if (noGoAreaFlags != 0L) {
                if (noGoAreaMode) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        } else {
            noGoAreaMode = false;
        }
        // fabThird visibility is recomputed only when the lock, location, view model or
        // full-refresh bit changed. It gets true only when unlocked and location is active.
        boolean trackingVisibilityChanged = (dirtyFlags & 0x2888L) != 0L;
        if (!trackingVisibilityChanged || !unlocked) {
            editEnabled = false;
        }
        boolean noGoAreaIdle;
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (viewModel != null) {
                noGoAreaProgress = viewModel.getRemoveNoGoAreaProgress();
            }
            if (noGoAreaProgress != null) {
                noGoAreaStateField = noGoAreaProgress.progressState;
            }
            updateRegistration(9, noGoAreaStateField);
            noGoAreaIdle = (noGoAreaStateField != null ? (ProgressState) noGoAreaStateField.get() : noGoAreaState) != ProgressState.Progress;
        } else {
            noGoAreaIdle = false;
        }
        long noGoAreaButtonFlags = dirtyFlags & 0x2a80L;
        // Parsed as (dirty and noGoAreaMode) ? idle : false, so the button is enabled only when
        // unlocked, in EditNoGoArea mode and with no removal in Progress. Example: unlocked and
        // EditNoGoArea with removal in Progress gives false.
        boolean noGoAreaButtonEnabled = noGoAreaButtonFlags != 0L && noGoAreaMode ? noGoAreaIdle : false;
        // Phase two writes each view only when a bit it depends on is dirty. The lock mask passes
        // unlocked to the root layout, two buttons and both included layouts, and sets the lock
        // icon.
        if ((dirtyFlags & 0x2880L) != 0L) {
            BindableAdapter.bindGoneUnless(this.rootLayout, unlocked);
            BindableAdapter.bindGoneUnless(this.fabFirst, unlocked);
            BindableAdapter.bindGoneUnless(this.fabSecond, unlocked);
            this.helpBinding.setVisible(unlocked);
            this.modesBinding.setVisible(unlocked);
            this.lockImage.setImageDrawable(lockDrawable);
        }
        // Rx commands are rebound to the buttons, and the view model is handed to both included
        // bindings whenever the view model changes.
        if ((dirtyFlags & 0x2800L) != 0L) {
            TextViewBindingAdapter.setText(this.startButton, confirmText);
            ViewBindingAdaptersKt.bindRxClickCommand(this.fabFirst, helpCommand);
            ViewBindingAdaptersKt.bindRxClickCommand(this.fabSecond, modesCommand);
            ViewBindingAdaptersKt.bindRxClickCommand(this.fabThird, trackingCommand);
            this.helpBinding.setViewModel(viewModel);
            this.modesBinding.setViewModel(viewModel);
            ViewBindingAdaptersKt.bindRxClickCommand(this.lockImage, lockCommand);
        }
        if ((dirtyFlags & 0x2882L) != 0L) {
            this.startButton.setEnabled(confirmEnabled);
        }
        // The click listeners never change, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x2000L) != 0L) {
            this.startButton.setOnClickListener(this.confirmClickListener);
            this.noGoAreaButton.setOnClickListener(this.noGoAreaClickListener);
            this.selectedPointButton.setOnClickListener(this.selectedPointClickListener);
        }
        if ((dirtyFlags & 0x2810L) != 0L) {
            this.mapImageView.setRotation(rotation);
        }
        if ((dirtyFlags & 0x2900L) != 0L) {
            BindableAdapter.bindGoneUnless(this.mapImageView, followingHead);
            FloatingActionButtonBindingAdapterKt.setFabIconByTrackingMode(this.fabThird, trackingMode);
        }
        if ((dirtyFlags & 0x2c00L) != 0L) {
            FloatingActionButtonBindingAdapterKt.setFabTintByMenuState(this.fabFirst, helpMenuState);
            this.helpBinding.setMenuState(helpMenuState);
        }
        if ((dirtyFlags & 0x2840L) != 0L) {
            FloatingActionButtonBindingAdapterKt.setFabTintByMenuState(this.fabSecond, menuState);
            this.modesBinding.setMenuState(menuState);
        }
        if (trackingVisibilityChanged) {
            BindableAdapter.bindGoneUnless(this.fabThird, editEnabled);
        }
        if (noGoAreaButtonFlags != 0L) {
            this.noGoAreaButton.setEnabled(noGoAreaButtonEnabled);
        }
        if ((dirtyFlags & 0x2a00L) != 0L) {
            BindableAdapter.bindGoneUnless(this.noGoAreaProgressBar, noGoAreaInProgress);
        }
        if ((dirtyFlags & 0x2801L) != 0L) {
            BindableAdapter.bindGoneUnless(this.selectedPointButton, hasSelectedPoint);
        }
        if ((dirtyFlags & 0x2802L) != 0L) {
            BindableAdapter.bindGoneUnless(this.confirmProgressBar, confirmInProgress);
        }
        // Included bindings run after their view model and menu state were set above, so they see
        // this pass's values.
        executeBindingsOn(modesBinding);
        executeBindingsOn(helpBinding);
    }

    // dispatches clicks of the listeners created in the constructor by their source id
    @Override
    public final void onCallbackClick(int sourceId) {
        // Source id 1 is the selected point button, 2 the start button and 3 the no-go button. The
        // handler is read per click, so clicks do nothing until a non-null handler is set.
        if (sourceId == 1) {
            IHuntingGroundMapEditHandler handler = this.mHandler;
            if (handler != null) {
                handler.onMapUndo();
            }
        } else if (sourceId == 2) {
            IHuntingGroundMapEditHandler handler = this.mHandler;
            if (handler != null) {
                handler.onMapConfirmed();
            }
        } else if (sourceId == 3) {
            IHuntingGroundMapEditHandler handler = this.mHandler;
            if (handler != null) {
                handler.onMapCancelled();
            }
        }
    }
}
