/*
 * Binds a livestream view model and a subtitle to a coordinator layout of image buttons, a live
 * badge, a duration text, an overlay frame holding an included zoom binding, and an included help
 * binding. Setters and observable callbacks set bits in mDirtyFlags. executeBindings takes and
 * clears them, reads only the observables whose own bit or the view-model and full-rebind bits are
 * set, re-registers listeners in slots 1 to 4 and 6 to 8, and applies each result only to the
 * views that bit governs. Both included bindings are invalidated alongside this one and executed
 * at the end of each pass.
 */
package de.melledor.spo.hunting.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.TextBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;

public class FragmentConnectedProductsSingapurLivestreamBindingImpl extends FragmentConnectedProductsSingapurLivestreamBinding  {

    /**
     * Of 17 mapped slots, the root (index 0) includes the help layout into slot 10, and the
     * overlay frame (index 7) includes the zoom layout into slot 9.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no bound expressions are placed in slots 11 to 16. Slots 14, 15 and 16
     * become container, infoIcon and thumbnail.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
            new String[]{"part_dti4_livestream_help"},
            new int[]{10},
            new int[]{2131624546});
        sIncludes.setIncludes(7,
            new String[]{"dti4_livestream_zoom"},
            new int[]{9},
            new int[]{2131624100});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427700, 11);
        sViewsWithIds.put(2131428266, 12);
        sViewsWithIds.put(2131428267, 13);
        sViewsWithIds.put(2131428515, 14);
        sViewsWithIds.put(2131427667, 15);
        sViewsWithIds.put(2131428417, 16);
    }
    // Dirty flag bits: 0x1 help part, 0x2 duration, 0x4 releasing zoom, 0x8 enabled, 0x10 menu state,
    // 0x20 zoom part, 0x40 and 0x80 menu open, 0x100 night mode, 0x200 subtitle, 0x400 view model,
    // 0x800 full rebind.
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills 17 slots: 0 the coordinator root, 1 to 8 views with bindings, 9 and 10 the
     * included bindings, and 11 to 16 the id-only views.
     */
    public FragmentConnectedProductsSingapurLivestreamBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsSingapurLivestreamBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments must follow the base constructor's parameter order, and each slot must hold
        // the declared view type or the cast fails.
        super(bindingComponent, root
            , (ImageView) bindings[8]
            , (ImageView) bindings[15]
            , (PartDti4LivestreamHelpBinding) bindings[10]
            , (ImageView) bindings[16]
            , (ConstraintLayout) bindings[14]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (Dti4LivestreamZoomBinding) bindings[9]
            , (FrameLayout) bindings[7]
            );
        this.closeButton.setTag(null);
        // Makes this binding the help binding's container, so a rebind the child requests goes
        // through this binding.
        if (this.helpPart != null) {
            setContainedBinding(this.helpPart);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.playIcon.setTag(null);
        this.liveBadge.setTag(null);
        this.durationText.setTag(null);
        this.shareButton.setTag(null);
        this.favoriteIcon.setTag(null);
        this.menuButton.setTag(null);
        if (this.zoomPart != null) {
            setContainedBinding(this.zoomPart);
        }
        this.overlay.setTag(null);
        // tags the root view with this binding
        root.setTag(2131427809, this);
        // Replaces the all-ones start value with the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    /**
     * 0x800 is inside every mask in executeBindings, so all values are recomputed, and both
     * included bindings are invalidated too.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        zoomPart.invalidateAll();
        helpPart.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (zoomPart.hasPendingBindings()) {
            return true;
        }
        if (helpPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 118 goes to setSubtitle and 153 to setViewModel; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (118 == variableId) {
            setSubtitle((String) variable);
        }
        else if (153 == variableId) {
            setViewModel((CPLivestreamBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only 0x200, so a new subtitle reaches just the view-key block (mask 0xa00) and causes
     * no observable reads.
     */
    @Override
    public final void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(118);
        requestRebind();
    }
    /**
     * 0x400 is in every view-model mask, so all observables are re-read and re-registered from the
     * new model.
     */
    @Override
    public final void setViewModel(@Nullable CPLivestreamBaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    /**
     * Slots 1 to 4 and 6 to 8 are the observables registered in executeBindings. Only fieldId 0
     * marks the slot's bit; any other field returns false and no rebind follows.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 :
                return onChangeViewModelDuration(fieldId);
            case 2 :
                return onChangeViewModelReleasingZoom(fieldId);
            case 3 :
                return onChangeViewModelEnabled(fieldId);
            case 4 :
                return onChangeViewModelMenuState(fieldId);
            case 5 :
                return onChangeZoom(fieldId);
            case 6 :
                return onChangeViewModelMenuOpen(fieldId);
            case 7 :
                return onChangeViewModelFavorite(fieldId);
            case 8 :
                return onChangeViewModelNightMode(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelDuration(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelReleasingZoom(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMenuState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeZoom(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMenuOpen(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFavorite(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNightMode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are swapped out under the lock, so a change arriving mid-pass sets new bits for
     * another pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String subtitle = mSubtitle;
        CPLivestreamBaseViewModel viewModel = mViewModel;
        // flag first holds the isBusy value that picks the favourite drawable, then is overwritten
        // with the slot-7 live state that drives badge and duration visibility.
        boolean flag = false;
        Drawable nightModeDrawable = null;
        long duration;
        boolean releasingZoom;
        boolean enabled;
        BottomSheetMenuState menuState;
        int menuTint;
        Drawable playDrawable;
        // 0xdde covers the view model, full rebind, and slots 1 to 4 and 6 to 8. The subtitle bit
        // 0x200 and bits 0x1 and 0x20 are left out, because they need no reads here.
        if ((0xddeL & dirtyFlags) != 0L) {
            // Each block's mask is 0xc00 (view model or full rebind) plus its own slot bit.
            // Example: slot 1 firing sets 0x2, 0x2 & 0xc02 is non-zero, and only the elapsed
            // seconds are read again.
            if ((dirtyFlags & 0xc02L) != 0L) {
                ObservableLong durationField;
                if (viewModel != null) {
                    durationField = viewModel.getElapsedSeconds();
                } else {
                    durationField = null;
                }
                updateRegistration(1, durationField);
                if (durationField != null) {
                    duration = durationField.get();
                } else {
                    // Without a view model or field, the duration binds as 0 seconds.
                    duration = 0L;
                }
            } else {
                duration = 0L;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                ObservableBoolean releasingZoomField;
                if (viewModel != null) {
                    releasingZoomField = viewModel.isStreamVisible();
                } else {
                    releasingZoomField = null;
                }
                // Registration follows the current view model, and passing null drops the previous
                // listener.
                updateRegistration(2, releasingZoomField);
                if (releasingZoomField != null) {
                    releasingZoom = releasingZoomField.get();
                } else {
                    releasingZoom = false;
                }
            } else {
                releasingZoom = false;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                ObservableBoolean enabledField;
                if (viewModel != null) {
                    enabledField = viewModel.isStreamReady();
                } else {
                    enabledField = null;
                }
                updateRegistration(3, enabledField);
                if (enabledField != null) {
                    enabled = enabledField.get();
                } else {
                    enabled = false;
                }
            } else {
                enabled = false;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                ObservableField menuStateField;
                if (viewModel != null) {
                    menuStateField = viewModel.getMenuState();
                } else {
                    menuStateField = null;
                }
                updateRegistration(4, menuStateField);
                if (menuStateField != null) {
                    menuState = (BottomSheetMenuState) menuStateField.get();
                } else {
                    menuState = null;
                }
            } else {
                menuState = null;
            }
            // isLiveActive picks one of two play drawables and one of two tint colours. Bits
            // 0x1000 to 0x8000 record which branch was taken, and nothing later in this pass tests
            // them.
            long menuOpenFlags = dirtyFlags & 0xc40L;
            if (menuOpenFlags != 0L) {
                ObservableBoolean menuOpenField;
                if (viewModel != null) {
                    menuOpenField = viewModel.isLiveActive();
                } else {
                    menuOpenField = null;
                }
                updateRegistration(6, menuOpenField);
                boolean menuOpen;
                if (menuOpenField != null) {
                    menuOpen = menuOpenField.get();
                } else {
                    menuOpen = false;
                }
                if (menuOpenFlags != 0L) {
                    long flagsWithState;
                    long drawableFlag;
                    if (menuOpen) {
                        flagsWithState = dirtyFlags | 0x2000L;
                        drawableFlag = 0x8000L;
                    } else {
                        flagsWithState = dirtyFlags | 0x1000L;
                        drawableFlag = 0x4000L;
                    }
                    dirtyFlags = flagsWithState | drawableFlag;
                }
                // The colour is resolved from favoriteIcon's resources: the first id when true,
                // the second when false.
                menuTint = ViewDataBinding.getColorFromResource(favoriteIcon, menuOpen ? 2131099799 : 2131100848);
                Context context;
                int drawableRes;
                if (menuOpen) {
                    context = playIcon.getContext();
                    drawableRes = 2131232244;
                } else {
                    context = playIcon.getContext();
                    drawableRes = 2131232243;
                }
                playDrawable = AppCompatResources.getDrawable(context, drawableRes);
            } else {
                playDrawable = null;
                menuTint = 0;
            }
            boolean menuOpenState;
            // Slot 7 registers the result of isLiveActive separately from slot 6; this value only
            // controls badge and duration visibility.
            if ((dirtyFlags & 0xc80L) != 0L) {
                ObservableBoolean menuOpenField;
                if (viewModel != null) {
                    menuOpenField = viewModel.isLiveActive();
                } else {
                    menuOpenField = null;
                }
                updateRegistration(7, menuOpenField);
                if (menuOpenField != null) {
                    menuOpenState = menuOpenField.get();
                } else {
                    menuOpenState = false;
                }
            } else {
                menuOpenState = false;
            }
            long nightModeFlags = dirtyFlags & 0xd00L;
            // isBusy chooses between two favourite drawables. With no view model or field, flag
            // stays false and the second drawable is used.
            if (nightModeFlags != 0L) {
                ObservableBoolean nightModeField;
                if (viewModel != null) {
                    nightModeField = viewModel.isBusy();
                } else {
                    nightModeField = null;
                }
                updateRegistration(8, nightModeField);
                if (nightModeField != null) {
                    flag = nightModeField.get();
                }
                if (nightModeFlags != 0L) {
                    dirtyFlags |= flag ? 0x20000L : 0x10000L;
                }
                nightModeDrawable = AppCompatResources.getDrawable(favoriteIcon.getContext(), flag ? 2131232242 : 2131232241);
            }
            // If the 0xc80 block did not run, flag is false here, but the badge block below is
            // then skipped as well.
            flag = menuOpenState;
        } else {
            // This branch is reached only when no view-model bit is set. Every apply block except
            // the subtitle one is then skipped, so these defaults never reach a view.
            nightModeDrawable = null;
            menuState = null;
            playDrawable = null;
            duration = 0L;
            releasingZoom = false;
            enabled = false;
            menuTint = 0;
        }
        // A single readiness value enables or disables all four action buttons together.
        if ((dirtyFlags & 0xc08L) != 0L) {
            this.closeButton.setEnabled(enabled);
            this.playIcon.setEnabled(enabled);
            this.shareButton.setEnabled(enabled);
            this.menuButton.setEnabled(enabled);
        }
        // The view-model bit is absent from this mask because the subtitle does not come from the
        // view model.
        if ((0xa00L & dirtyFlags) != 0L) {
            ViewBindingAdaptersKt.setViewKey(this.closeButton, subtitle);
            ViewBindingAdaptersKt.setViewKey(this.menuButton, subtitle);
            ViewBindingAdaptersKt.setViewKey(this.overlay, subtitle);
        }
        if ((0xc10L & dirtyFlags) != 0L) {
            this.helpPart.setMenuState(menuState);
        }
        // The help binding receives the whole view model on any view-model change, and the menu
        // state on slot 4 changes as well.
        if ((0xc00L & dirtyFlags) != 0L) {
            this.helpPart.setViewModel(viewModel);
        }
        // Play drawable and favourite tint change together, both from slot 6.
        if ((0xc40L & dirtyFlags) != 0L) {
            this.playIcon.setImageDrawable(playDrawable);
            ViewBindingAdaptersKt.setDrawableTint(this.favoriteIcon, menuTint);
        }
        if ((0xc80L & dirtyFlags) != 0L) {
            // bindGoneUnless hides the badge and duration text while the live state is false.
            BindableAdapter.bindGoneUnless(this.liveBadge, flag);
            BindableAdapter.bindGoneUnless(this.durationText, flag);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            TextBindingAdapterKt.setDurationText(this.durationText, duration);
        }
        if ((0xd00L & dirtyFlags) != 0L) {
            // favoriteIcon gets its drawable here from isBusy and its tint above from
            // isLiveActive.
            ViewBindingAdaptersKt.setImageDrawable(this.favoriteIcon, nightModeDrawable);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            // The included zoom root is hidden whenever isStreamVisible is false or absent.
            BindableAdapter.bindGoneUnless(this.zoomPart.root, releasingZoom);
        }
        if ((dirtyFlags & 0x800L) != 0L) {
            // Max zoom is a constant, so it is set only on a full rebind.
            this.zoomPart.setMaxZoom(10);
        }
        // Included bindings run last, so they pick up the values set on them in this pass.
        executeBindingsOn(zoomPart);
        executeBindingsOn(helpPart);
    }
}
