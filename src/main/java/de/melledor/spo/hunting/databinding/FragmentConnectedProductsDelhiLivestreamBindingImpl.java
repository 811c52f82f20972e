/*
 * Binds a livestream screen to a CPLivestreamBaseViewModel through bit flags. setModel,
 * invalidateAll and the onChange handlers set bits in dirtyFlags under the object lock and request
 * a rebind. executeBindings later takes and clears those bits. It reads only the observables whose
 * bits are set, moves their listeners to the current objects, and pushes the results into the
 * icons, title text, overlay and two included bindings. The included zoom and help bindings are
 * invalidated, checked for pending work and executed together with this one. Observable changes
 * come back by local slot 0 to 8 through onFieldChange.
 */
package de.melledor.spo.hunting.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.TextBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;

public class FragmentConnectedProductsDelhiLivestreamBindingImpl extends FragmentConnectedProductsDelhiLivestreamBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 16 equals the number of slots mapBindings fills. Slot 0 (the CoordinatorLayout
        // root) includes the help part into slot 11. Slot 1 (contentLayout) includes the zoom part
        // into slot 10.
        sIncludedLayouts = new ViewDataBinding.IncludedLayouts(16);
        sIncludedLayouts.setIncludes(0, new String[]{"part_delhi_livestream_help"},
                new int[]{11}, new int[]{R.layout.part_delhi_livestream_help});
        sIncludedLayouts.setIncludes(1, new String[]{"delhi_livestream_zoom"},
                new int[]{10}, new int[]{R.layout.delhi_livestream_zoom});
        // Views that have ids but no bound values map their resource id to slots 12 to 15, so
        // mapBindings can still place them in the array given to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429272, 12);
        sViewsWithIds.put(2131427667, 13);
        sViewsWithIds.put(2131428417, 14);
        sViewsWithIds.put(2131428888, 15);
    }
    // views
    @NonNull
    public final View overlayView;
    // Bits 0x1-0x100 mark changed observables, 0x200 a new view model, 0x400 a full rebind
    public long dirtyFlags = -1L;
    public FragmentConnectedProductsDelhiLivestreamBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree once and fills a 16-slot array. The private
        // constructor then casts the slots by position, so slot numbers here, in the static block
        // and in the cast list must agree.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 16, sIncludedLayouts, sViewsWithIds));
    }
    private FragmentConnectedProductsDelhiLivestreamBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[13]
                , (ConstraintLayout) bindings[1]
                , (PartDelhiLivestreamHelpBinding) bindings[11]
                , (ImageView) bindings[14]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (Group) bindings[7]
                , (TextView) bindings[8]
                , (ImageView) bindings[4]
                , (ImageView) bindings[12]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (DelhiLivestreamZoomBinding) bindings[10]
                );
        // The tags are reset to null once mapBindings has used them to find the views.
        this.contentLayout.setTag(null);
        // setContainedBinding links the included help binding to this one as its parent.
        ViewDataBinding helpBinding = this.layoutHelp;
        if (helpBinding != null) {
            setContainedBinding(helpBinding);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.overlayView = (View) bindings[9];
        this.overlayView.setTag(null);
        this.streamIconTwo.setTag(null);
        this.streamIconThree.setTag(null);
        this.streamIconsGroup.setTag(null);
        this.streamTitle.setTag(null);
        this.streamIconFour.setTag(null);
        this.streamIconSix.setTag(null);
        this.streamIconSeven.setTag(null);
        // The zoom binding is linked the same way as the help binding above.
        ViewDataBinding zoomBinding = this.zoomPartLayout;
        if (zoomBinding != null) {
            setContainedBinding(zoomBinding);
        }
        // Stores this binding on the root under a tag key, so a later lookup from the root view
        // returns this instance.
        root.setTag(2131427809, this);
        // Starts a full pass: invalidateAll sets only 0x400, and each value's mask in
        // executeBindings includes that bit.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x400L;
        }
        // The included bindings are invalidated as well. requestRebind then schedules
        // executeBindings.
        this.zoomPartLayout.invalidateAll();
        this.layoutHelp.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (zoomPartLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutHelp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (153 == variableId) {
            setModel((CPLivestreamBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setModel(@Nullable CPLivestreamBaseViewModel ViewModel) {
        this.mModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every mask that reads from the model, so the next pass re-reads each
            // observable from the new model. A null model yields false, 0, null or the default
            // alpha.
            dirtyFlags |= 0x200L;
        }
        // Tells property listeners of this binding that variable 153 changed.
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            // Slot 0 holds the elapsed-seconds ObservableLong. Its bit 0x1 appears only in mask
            // 0x601, which drives the title text.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1 :
                return onChangeViewModelIsLoading(fieldId);
            case 2 :
                return onChangeViewModelMenuState(fieldId);
            case 3 :
                return onChangeZoomPart(fieldId);
            case 4 :
                return onChangeViewModelIsStreamReady(fieldId);
            case 5 :
                return onChangeViewModelIsBusy(fieldId);
            case 6 :
                return onChangeHelpPart(fieldId);
            case 7 :
                return onChangeViewModelIsLiveActive(fieldId);
            case 8 :
                return onChangeViewModelIsStreamVisible(fieldId);
            default :
                return false;
        }
    }
    /**
     * Slot 1 maps to bit 0x2, which executeBindings tests in masks 0x6a2, 0x622, 0x682 and 0x602.
     */
    public final boolean onChangeViewModelIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested only in mask 0x604: the menu state, the help part's menu state and the
     * overlay alpha.
     */
    public final boolean onChangeViewModelMenuState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeZoomPart(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is tested only in mask 0x610, which picks the drawable of streamIconSix.
     */
    public final boolean onChangeViewModelIsStreamReady(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 lies in masks 0x6a2 and 0x622. It re-reads the slot-1 value and recomputes whether
     * streamIconThree and streamIconSeven are enabled.
     */
    public final boolean onChangeViewModelIsBusy(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHelpPart(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 lies in masks 0x6a2, 0x682 and 0x680. These cover the live-active drawable, the
     * tint, the group visibility and whether streamIconTwo is enabled.
     */
    public final boolean onChangeViewModelIsLiveActive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 lies in mask 0x700, the busy-driven drawable and tints.
     */
    public final boolean onChangeViewModelIsStreamVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared in one locked step. A change that arrives during the pass
        // sets fresh bits and causes another rebind, so it is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CPLivestreamBaseViewModel viewModel = this.mModel;
        float overlayAlpha = 0.0F;
        long liveActiveFlag;
        int streamIconThreeTint;
        int streamIconTwoTint;
        BottomSheetMenuState menuState;
        Drawable streamIconThreeDrawable;
        Drawable streamIconTwoDrawable;
        int streamIconSevenTint;
        Drawable streamIconSixDrawable;
        ObservableBoolean viewModelIsLiveActive;
        boolean isLiveActive;
        boolean isLoading;
        long elapsedSeconds;
        // 0x7b7 is the union of every bit that needs a read in this first stage. If none is set,
        // all values keep their defaults and every setter below is skipped by its own mask; only
        // the included bindings still execute.
        if ((dirtyFlags & 0x7b7L) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                ObservableLong viewModelElapsedSeconds;
                if (viewModel != null) {
                    viewModelElapsedSeconds = viewModel.getElapsedSeconds();
                } else {
                    viewModelElapsedSeconds = null;
                }
                // updateRegistration moves the slot-0 listener to the current observable, or drops
                // it when that is null. Later changes then return through onFieldChange case 0.
                // With no observable the title gets 0 seconds.
                updateRegistration(0, viewModelElapsedSeconds);
                if (viewModelElapsedSeconds != null) {
                    elapsedSeconds = viewModelElapsedSeconds.get();
                } else {
                    elapsedSeconds = 0L;
                }
            } else {
                elapsedSeconds = 0L;
            }
            if ((dirtyFlags & 0x6a2L) != 0L) {
                ObservableBoolean viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isStreamVisible();
                } else {
                    viewModelIsLoading = null;
                }
                updateRegistration(1, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    isLoading = viewModelIsLoading.get();
                } else {
                    isLoading = false;
                }
                // Works like an && short-circuit. When the slot-1 value is true, bit 0x100000
                // requests the busy read used for streamIconThree and streamIconSeven. When it is
                // false, 0x80000 is set instead and the read is skipped, because the result is
                // false anyway.
                if ((dirtyFlags & 0x622L) != 0L) {
                    if (isLoading) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // The same short-circuit for streamIconTwo: only a true slot-1 value sets
                // 0x400000, which triggers the live-active read further down.
                if ((dirtyFlags & 0x682L) != 0L) {
                    if (isLoading) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                isLoading = false;
            }
            long menuStateDirty = dirtyFlags & 0x604L;
            if (menuStateDirty != 0L) {
                ObservableField viewModelMenuState;
                if (viewModel != null) {
                    viewModelMenuState = viewModel.getMenuState();
                } else {
                    viewModelMenuState = null;
                }
                updateRegistration(2, viewModelMenuState);
                if (viewModelMenuState != null) {
                    menuState = (BottomSheetMenuState) viewModelMenuState.get();
                } else {
                    menuState = null;
                }
                // Only BottomSheetMenuState.Shown gives the overlay an alpha of 0.5. A null model,
                // a null field or any other state leaves it at 0.0.
                boolean menuShown = menuState == BottomSheetMenuState.Shown;
                if (menuStateDirty != 0L) {
                    dirtyFlags |= menuShown ? 4096L : 2048L;
                }
                if (menuShown) {
                    overlayAlpha = 0.5F;
                }
            } else {
                menuState = null;
            }
            long streamReadyDirty = dirtyFlags & 0x610L;
            // A stream-ready value of true or false picks one of two drawables for streamIconSix.
            // A null model counts as false.
            if (streamReadyDirty != 0L) {
                ObservableBoolean viewModelIsStreamReady;
                if (viewModel != null) {
                    viewModelIsStreamReady = viewModel.isStreamReady();
                } else {
                    viewModelIsStreamReady = null;
                }
                updateRegistration(4, viewModelIsStreamReady);
                boolean isStreamReady;
                if (viewModelIsStreamReady != null) {
                    isStreamReady = viewModelIsStreamReady.get();
                } else {
                    isStreamReady = false;
                }
                if (streamReadyDirty != 0L) {
                    dirtyFlags |= isStreamReady ? 262144L : 131072L;
                }
                Context context;
                int drawableId;
                if (isStreamReady) {
                    context = streamIconSix.getContext();
                    drawableId = 2131232300;
                } else {
                    context = streamIconSix.getContext();
                    drawableId = 2131232301;
                }
                streamIconSixDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                streamIconSixDrawable = null;
            }
            long liveActiveDirty = dirtyFlags & 0x680L;
            if (liveActiveDirty != 0L) {
                if (viewModel != null) {
                    viewModelIsLiveActive = viewModel.isLiveActive();
                } else {
                    viewModelIsLiveActive = null;
                }
                updateRegistration(7, viewModelIsLiveActive);
                if (viewModelIsLiveActive != null) {
                    isLiveActive = viewModelIsLiveActive.get();
                } else {
                    isLiveActive = false;
                }
                if (liveActiveDirty != 0L) {
                    if (!isLiveActive) {
                        liveActiveFlag = 134217728L;
                        dirtyFlags = dirtyFlags | 0x8000L | 0x8000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x10000000L;
                        liveActiveFlag = 134217728L;
                    }
                } else {
                    liveActiveFlag = 134217728L;
                }
                // One isLiveActive value picks both the streamIconThree drawable and the
                // streamIconTwo tint. It also drives the group visibility that is applied later
                // under mask 0x680.
                streamIconThreeDrawable = AppCompatResources.getDrawable(streamIconThree.getContext(), isLiveActive ? 2131232222 : 2131232221);
                ImageView iconTwo = streamIconTwo;
                if (isLiveActive) {
                    streamIconTwoTint = ViewDataBinding.getColorFromResource(iconTwo, 2131099799);
                } else {
                    streamIconTwoTint = ViewDataBinding.getColorFromResource(iconTwo, 2131100848);
                }
            } else {
                liveActiveFlag = 134217728L;
                viewModelIsLiveActive = null;
                streamIconThreeDrawable = null;
                isLiveActive = false;
                streamIconTwoTint = 0;
            }
            long busyDirty = dirtyFlags & 0x700L;
            // One isBusy value picks the tints of streamIconThree and streamIconSeven and the
            // streamIconTwo drawable. A missing observable counts as not busy.
            if (busyDirty != 0L) {
                ObservableBoolean viewModelIsBusy;
                if (viewModel != null) {
                    viewModelIsBusy = viewModel.isBusy();
                } else {
                    viewModelIsBusy = null;
                }
                updateRegistration(8, viewModelIsBusy);
                boolean isBusy;
                if (viewModelIsBusy != null) {
                    isBusy = viewModelIsBusy.get();
                } else {
                    isBusy = false;
                }
                if (busyDirty != 0L) {
                    long flags;
                    long colorFlag;
                    if (isBusy) {
                        flags = dirtyFlags | 0x4000L | 0x1000000L;
                        colorFlag = 67108864L;
                    } else {
                        flags = dirtyFlags | 0x2000L | 0x800000L;
                        colorFlag = 33554432L;
                    }
                    dirtyFlags = flags | colorFlag;
                }
                streamIconThreeTint = ViewDataBinding.getColorFromResource(streamIconThree, isBusy ? 2131099799 : 2131100848);
                if (isBusy) {
                    streamIconTwoDrawable = AppCompatResources.getDrawable(streamIconTwo.getContext(), 2131232201);
                } else {
                    streamIconTwoDrawable = AppCompatResources.getDrawable(streamIconTwo.getContext(), 2131232190);
                }
                streamIconSevenTint = ViewDataBinding.getColorFromResource(streamIconSeven, isBusy ? 2131099799 : 2131100848);
            } else {
                streamIconThreeTint = 0;
                streamIconTwoDrawable = null;
                streamIconSevenTint = 0;
            }
        } else {
            // Defaults for a pass in which no model-driven bit is set. They are never applied,
            // because no setter mask matches.
            liveActiveFlag = 134217728L;
            streamIconTwoDrawable = null;
            streamIconThreeDrawable = null;
            menuState = null;
            streamIconSixDrawable = null;
            viewModelIsLiveActive = null;
            streamIconSevenTint = 0;
            overlayAlpha = 0.0F;
            isLiveActive = false;
            elapsedSeconds = 0L;
            streamIconTwoTint = 0;
            isLoading = false;
            streamIconThreeTint = 0;
        }
        boolean notBusy;
        // Runs only when the slot-1 value was true. notBusy is the negation of isBusy, so a null
        // observable gives true. For example, true and not busy makes streamIconsEnabled true.
        if ((dirtyFlags & 0x100000L) != 0L) {
            ObservableBoolean viewModelIsBusy;
            if (viewModel != null) {
                viewModelIsBusy = viewModel.isBusy();
            } else {
                viewModelIsBusy = null;
            }
            updateRegistration(5, viewModelIsBusy);
            notBusy = !(viewModelIsBusy != null ? viewModelIsBusy.get() : false);
        } else {
            notBusy = false;
        }
        boolean notLiveActive;
        // Runs only when the slot-1 value was true. If this pass did not read the live-active
        // observable earlier, it is fetched here and registered in slot 7 again. notLiveActive
        // then decides whether streamIconTwo is enabled.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (viewModel != null) {
                viewModelIsLiveActive = viewModel.isLiveActive();
            }
            updateRegistration(7, viewModelIsLiveActive);
            if (viewModelIsLiveActive != null) {
                isLiveActive = viewModelIsLiveActive.get();
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                long flags;
                if (isLiveActive) {
                    flags = dirtyFlags | 0x10000L;
                    liveActiveFlag = 268435456L;
                } else {
                    flags = dirtyFlags | 0x8000L;
                }
                dirtyFlags = flags | liveActiveFlag;
            }
            notLiveActive = !isLiveActive;
        } else {
            notLiveActive = false;
        }
        long enabledDirty = dirtyFlags & 0x622L;
        boolean streamIconsEnabled;
        if (enabledDirty != 0L) {
            // The slot-1 value && notBusy. For example, a slot-1 value of false disables both
            // icons whatever isBusy holds.
            streamIconsEnabled = !isLoading ? false : notBusy;
        } else {
            streamIconsEnabled = false;
        }
        long streamIconTwoEnabledDirty = dirtyFlags & 0x682L;
        boolean streamIconTwoEnabled;
        if (streamIconTwoEnabledDirty != 0L) {
            // The slot-1 value && !isLiveActive. For example, true with live active true gives
            // false, so streamIconTwo is disabled.
            streamIconTwoEnabled = !isLoading ? false : notLiveActive;
        } else {
            streamIconTwoEnabled = false;
        }
        // The menu state and the overlay alpha are applied together, because both come from the
        // same read.
        if ((dirtyFlags & 0x604L) != 0L) {
            layoutHelp.setMenuState(menuState);
            overlayView.setAlpha(overlayAlpha);
        }
        if ((0x600L & dirtyFlags) != 0L) {
            // The help part gets the model only on a model change or a full rebind (0x600).
            // Changes to single observables do not resend it.
            layoutHelp.setViewModel(viewModel);
        }
        if (streamIconTwoEnabledDirty != 0L) {
            streamIconTwo.setEnabled(streamIconTwoEnabled);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            ViewBindingAdaptersKt.setImageDrawable(streamIconTwo, streamIconTwoDrawable);
            ViewBindingAdaptersKt.setDrawableTint(streamIconThree, streamIconThreeTint);
            ViewBindingAdaptersKt.setDrawableTint(streamIconSeven, streamIconSevenTint);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            ViewBindingAdaptersKt.setDrawableTint(streamIconTwo, streamIconTwoTint);
            ViewBindingAdaptersKt.setImageDrawable(streamIconThree, streamIconThreeDrawable);
            // streamIconsGroup is shown exactly while isLiveActive is true.
            BindableAdapter.bindGoneUnless(streamIconsGroup, isLiveActive);
        }
        if (enabledDirty != 0L) {
            streamIconThree.setEnabled(streamIconsEnabled);
            streamIconSeven.setEnabled(streamIconsEnabled);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            // Shows the elapsedSeconds value; 0 when there is no model or no observable.
            TextBindingAdapterKt.setDurationText(streamTitle, elapsedSeconds);
        }
        if ((0x602L & dirtyFlags) != 0L) {
            // streamIconFour's enabled state follows the slot-1 value directly, without the busy
            // or live-active conditions.
            streamIconFour.setEnabled(isLoading);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            streamIconSix.setImageDrawable(streamIconSixDrawable);
        }
        // The zoom part's maximum is set to 10 only on a full rebind, not when the model changes.
        if ((dirtyFlags & 0x400L) != 0L) {
            zoomPartLayout.setMaxValue(10);
        }
        // The included bindings run after this binding's own values are applied, on every pass,
        // even when this pass changed nothing here.
        executeBindingsOn(zoomPartLayout);
        executeBindingsOn(layoutHelp);
    }
}
