/*
 * Binds the livestream screen's views to a view model and a click handler. The setters and the
 * observable change callbacks only set bits in mDirtyFlags and request a rebind. Later,
 * executeBindings takes and clears those bits under the lock and pushes only the affected values
 * into the views and the two included layouts. Seven click listeners each carry a source id, and
 * onCallbackClick maps that id to one handler method, reading mHandler at click time. An
 * observable is re-read and re-registered whenever its own bit, the view-model bit 0x400 or the
 * full-refresh bit 0x800 is set.
 */
package de.melledor.spo.hunting.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.TextureView;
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
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.livestream.CPSentosaLivestreamHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.TextBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;

public class FragmentConnectedProductsSentosaLivestreamBindingImpl extends FragmentConnectedProductsSentosaLivestreamBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 18 is the size of the bound-view array. Each include is attached to its parent by slot:
        // the help part (slot 14) goes into the root at slot 0, and the zoom part (slot 13) goes
        // into the layout at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(
            0, new String[]{"part_sentosa_livestream_help"},
            new int[]{14}, new int[]{R.layout.part_sentosa_livestream_help});
        sIncludes.setIncludes(
            1, new String[]{"delhi_livestream_zoom"},
            new int[]{13}, new int[]{R.layout.delhi_livestream_zoom});
        // Views located only by id fill slots 15 to 17. Of these, only slot 17 is handed to the
        // superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_space_top, 15);
        sViewsWithIds.put(R.id.livestream_ground_image, 16);
        sViewsWithIds.put(R.id.livestream_content_layout, 17);
    }
    // listeners
    @Nullable
    public final OnClickListener startListener;
    @Nullable
    public final OnClickListener stopListener;
    @Nullable
    public final OnClickListener showSettingsListener;
    @Nullable
    public final OnClickListener hideListener;
    @Nullable
    public final OnClickListener pauseListener;
    @Nullable
    public final OnClickListener resumeListener;
    @Nullable
    public final OnClickListener errorListener;

    public FragmentConnectedProductsSentosaLivestreamBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and fills an 18-slot array using the include and id
        // tables above. The private constructor then casts chosen slots to their typed views, in
        // an order that is not slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsSentosaLivestreamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (PartSentosaLivestreamHelpBinding) bindings[14]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[17]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (Group) bindings[11]
            , (TextView) bindings[12]
            , (ImageView) bindings[5]
            , (TextureView) bindings[2]
            , (ImageView) bindings[7]
            , (DelhiLivestreamZoomBinding) bindings[13]
            );
        // Each bound view's tag is reset to null. The root instead has the binding recorded on it
        // by setRootTag below.
        this.backgroundImage.setTag(null);
        this.playImage.setTag(null);
        this.contentLayout.setTag(null);
        // Registering the included bindings as contained is why hasPendingBindings and
        // executeBindings also consult zoomPart and helpPart.
        setContainedBinding(this.helpPart);
        this.muteImage.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.fullscreenImage.setTag(null);
        this.closeImage.setTag(null);
        this.liveImage.setTag(null);
        this.controlsGroup.setTag(null);
        this.statusText.setTag(null);
        this.pauseImage.setTag(null);
        this.videoView.setTag(null);
        this.recordImage.setTag(null);
        setContainedBinding(this.zoomPart);
        setRootTag(root);
        // listeners
        startListener = new OnClickListener(this, 4);
        // The numbers 1 to 7 passed here are the cases in onCallbackClick, and the number, not the
        // field name, decides the handler call. For example, stopListener carries 5 and so reaches
        // stopLivestream.
        stopListener = new OnClickListener(this, 5);
        showSettingsListener = new OnClickListener(this, 1);
        hideListener = new OnClickListener(this, 6);
        pauseListener = new OnClickListener(this, 2);
        resumeListener = new OnClickListener(this, 3);
        errorListener = new OnClickListener(this, 7);
        // Ending with invalidateAll sets the full-refresh bit, so the first executeBindings
        // installs the listeners and every value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed. 0x800 alone passes every mask tested in
                // executeBindings, so any other pending bits add nothing, and it replaces the
                // field's all-ones starting value.
                mDirtyFlags = 0x800L;
        }
        // The included layouts are invalidated too, so that a full refresh also redraws them.
        zoomPart.invalidateAll();
        helpPart.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked under the lock first; the included bindings are
            // asked only when none are set.
            if (mDirtyFlags != 0) {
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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 42 and 153 route to the typed setters. Any other id returns false, meaning
        // the variable was not taken by this layout.
        if (42 == variableId) {
            setHandler((CPSentosaLivestreamHandler) variable);
        }
        else if (153 == variableId) {
            setViewModel((CPLivestreamBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(@Nullable CPSentosaLivestreamHandler Handler) {
        // The handler bit 0x200 appears in none of executeBindings' masks, because listeners read
        // mHandler only when clicked. A new handler therefore changes no view directly.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable CPLivestreamBaseViewModel viewModel) {
        // Bit 0x400 is in every value mask, so a new view model causes every observable it exposes
        // to be re-read and re-registered. The view model is also passed on to helpPart.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local ids 0 to 3, 5, 7 and 8 match the updateRegistration calls in executeBindings, and
        // ids 4 and 6 are the zoom and help bindings. Each id maps to one dirty bit, and only
        // fieldId 0 marks it dirty.
        switch (localFieldId) {
            case 0 : {
                ObservableBoolean zoomVisible = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                ObservableLong elapsedTime = (ObservableLong) object;
                return onChangeElapsedTime(fieldId);
            }
            case 2 : {
                ObservableBoolean controlsEnabled = (ObservableBoolean) object;
                return onChangeControlsEnabled(fieldId);
            }
            case 3 : {
                ObservableField menuState = (ObservableField) object;
                return onChangeMenuState(fieldId);
            }
            case 4 : {
                // The zoom and help bindings set bits 0x10 and 0x40, which no value mask tests.
                // They only make this binding pending, so that executeBindings runs and reaches
                // executeBindingsOn for the children.
                DelhiLivestreamZoomBinding zoomBinding = (DelhiLivestreamZoomBinding) object;
                return onChangeLivestreamZoom(fieldId);
            }
            case 5 : {
                ObservableBoolean primaryToggle = (ObservableBoolean) object;
                return onChangePrimaryToggle(fieldId);
            }
            case 6 : {
                PartSentosaLivestreamHelpBinding helpBinding = (PartSentosaLivestreamHelpBinding) object;
                return onChangeLivestreamHelp(fieldId);
            }
            case 7 : {
                ObservableBoolean secondaryToggle = (ObservableBoolean) object;
                return onChangeSecondaryToggle(fieldId);
            }
            case 8 : {
                ObservableBoolean sizeToggle = (ObservableBoolean) object;
                return onChangeSizeToggle(fieldId);
            }
            default:
                return false;
        }
    }
    /**
     * Each onChange helper below sets its own bit and returns true only for fieldId 0; any other
     * fieldId leaves the flags untouched.
     */
    public final boolean onChangeLivestreamHelp(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeControlsEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeMenuState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangePrimaryToggle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeSizeToggle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeSecondaryToggle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeElapsedTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeLivestreamZoom(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CPLivestreamBaseViewModel viewModel = mViewModel;
        // This holds the branch bit that is ORed in when isBusy is read a second time; the false
        // branch swaps in the other value.
        long primaryToggleFlag = 33554432L;
        Drawable toggleSizeDrawable = null;
        ObservableBoolean primaryToggle = null;
        int imageView41Tint;
        boolean secondaryToggleValue;
        boolean primaryToggleValue;
        boolean sizeToggleValue;
        int livestreamStartTint;
        BottomSheetMenuState menuStateValue;
        int toggleSizeTint;
        boolean notSizeToggle;
        boolean zoomVisibleValue;
        int toggleStreamTint;
        long elapsedTimeValue;
        ObservableBoolean secondaryToggle;
        boolean controlsEnabledValue;
        Drawable toggleStreamDrawable;
        // 0xdaf covers every observable bit plus the view-model and full-refresh bits. When none
        // of them is set, every computed value falls back to the defaults in the else branch.
        if ((0xdafL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc01L) != 0L) {
                ObservableBoolean zoomVisible;
                if (viewModel != null) {
                    // The observable is re-registered under id 0 on each pass so that its changes
                    // reach onFieldChange. With no view model it is null, and the value defaults
                    // to false.
                    zoomVisible = viewModel.isStreamVisible();
                } else {
                    zoomVisible = null;
                }
                updateRegistration(0, zoomVisible);
                if (zoomVisible != null) {
                    zoomVisibleValue = zoomVisible.get();
                } else {
                    zoomVisibleValue = false;
                }
            } else {
                zoomVisibleValue = false;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                ObservableLong elapsedTime;
                if (viewModel != null) {
                    elapsedTime = viewModel.getElapsedSeconds();
                } else {
                    elapsedTime = null;
                }
                updateRegistration(1, elapsedTime);
                if (elapsedTime != null) {
                    elapsedTimeValue = elapsedTime.get();
                } else {
                    elapsedTimeValue = 0L;
                }
            } else {
                elapsedTimeValue = 0L;
            }
            if ((dirtyFlags & 0xca4L) != 0L) {
                ObservableBoolean controlsEnabled;
                if (viewModel != null) {
                    controlsEnabled = viewModel.isStreamReady();
                } else {
                    controlsEnabled = null;
                }
                updateRegistration(2, controlsEnabled);
                if (controlsEnabled != null) {
                    controlsEnabledValue = controlsEnabled.get();
                } else {
                    controlsEnabledValue = false;
                }
                // Branch bits record which side of a later AND is needed. When controls are
                // enabled, 0x20000 asks for isBusy to be read for startButtonsEnabled; when not,
                // 0x10000 is set. 0x200000 and 0x100000 play the same role for isLiveActive and
                // toggleSizeEnabled.
                if ((dirtyFlags & 0xc24L) != 0L) {
                    if (controlsEnabledValue) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xc84L) != 0L) {
                    if (controlsEnabledValue) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                controlsEnabledValue = false;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                ObservableField menuState;
                if (viewModel != null) {
                    menuState = viewModel.getMenuState();
                } else {
                    menuState = null;
                }
                updateRegistration(3, menuState);
                if (menuState != null) {
                    menuStateValue = (BottomSheetMenuState) menuState.get();
                } else {
                    menuStateValue = null;
                }
            } else {
                menuStateValue = null;
            }
            // 0xc20 covers isBusy under id 5, the view model and a full refresh.
            long primaryMask = dirtyFlags & 0xc20L;
            if (primaryMask != 0L) {
                if (viewModel != null) {
                    primaryToggle = viewModel.isBusy();
                } else {
                    primaryToggle = null;
                }
                updateRegistration(5, primaryToggle);
                if (primaryToggle != null) {
                    primaryToggleValue = primaryToggle.get();
                } else {
                    primaryToggleValue = false;
                }
                if (primaryMask != 0L) {
                    if (primaryToggleValue) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x8000L | 0x2000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x4000L | 0x1000000L;
                    }
                }
                ImageView imageView = playImage;
                // The play, record and live images each take one of the same two color resources,
                // chosen by isBusy.
                imageView41Tint = primaryToggleValue ? ViewDataBinding.getColorFromResource(imageView, 2131099799) : ViewDataBinding.getColorFromResource(imageView, 2131100848);
                ImageView startView = recordImage;
                if (primaryToggleValue) {
                    livestreamStartTint = ViewDataBinding.getColorFromResource(startView, 2131099799);
                } else {
                    livestreamStartTint = ViewDataBinding.getColorFromResource(startView, 2131100848);
                }
                ImageView streamView = liveImage;
                if (primaryToggleValue) {
                    toggleStreamTint = ViewDataBinding.getColorFromResource(streamView, 2131099799);
                } else {
                    toggleStreamTint = ViewDataBinding.getColorFromResource(streamView, 2131100848);
                }
            } else {
                primaryToggle = null;
                livestreamStartTint = 0;
                toggleStreamTint = 0;
                primaryToggleValue = false;
                imageView41Tint = 0;
            }
            // 0xc80 covers isLiveActive under id 7, the view model and a full refresh.
            long secondaryMask = dirtyFlags & 0xc80L;
            if (secondaryMask != 0L) {
                if (viewModel != null) {
                    secondaryToggle = viewModel.isLiveActive();
                } else {
                    secondaryToggle = null;
                }
                updateRegistration(7, secondaryToggle);
                if (secondaryToggle != null) {
                    secondaryToggleValue = secondaryToggle.get();
                } else {
                    secondaryToggleValue = false;
                }
                if (secondaryMask != 0L) {
                    long flags;
                    long extraFlag;
                    if (secondaryToggleValue) {
                        flags = dirtyFlags | 0x80000L;
                        extraFlag = 134217728L;
                    } else {
                        flags = dirtyFlags | 0x40000L;
                        extraFlag = 67108864L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                // isLiveActive chooses liveImage's drawable and fullscreenImage's tint, each from
                // a pair of resources.
                toggleStreamDrawable = AppCompatResources.getDrawable(liveImage.getContext(), secondaryToggleValue ? 2131232244 : 2131232243);
                if (secondaryToggleValue) {
                    toggleSizeTint = ViewDataBinding.getColorFromResource(fullscreenImage, 2131099799);
                } else {
                    toggleSizeTint = ViewDataBinding.getColorFromResource(fullscreenImage, 2131100848);
                }
            } else {
                secondaryToggle = null;
                toggleStreamDrawable = null;
                toggleSizeTint = 0;
                secondaryToggleValue = false;
            }
            // 0xd00 covers isBusy under id 8, the view model and a full refresh.
            long sizeMask = dirtyFlags & 0xd00L;
            if (sizeMask != 0L) {
                // the same observable is registered again under local field id 8
                ObservableBoolean sizeToggle;
                if (viewModel != null) {
                    sizeToggle = viewModel.isBusy();
                } else {
                    sizeToggle = null;
                }
                updateRegistration(8, sizeToggle);
                if (sizeToggle != null) {
                    sizeToggleValue = sizeToggle.get();
                } else {
                    sizeToggleValue = false;
                }
                if (sizeMask != 0L) {
                    dirtyFlags |= sizeToggleValue ? 8388608L : 4194304L;
                }
                // The value and its negation drive opposite visibilities. When busy, closeImage is
                // shown and videoView is gone; when not busy, the reverse.
                notSizeToggle = !sizeToggleValue;
                toggleSizeDrawable = AppCompatResources.getDrawable(fullscreenImage.getContext(), sizeToggleValue ? 2131232242 : 2131232241);
            } else {
                sizeToggleValue = false;
                notSizeToggle = false;
            }
        } else {
            toggleSizeDrawable = null;
            toggleStreamDrawable = null;
            menuStateValue = null;
            secondaryToggle = null;
            livestreamStartTint = 0;
            sizeToggleValue = false;
            toggleStreamTint = 0;
            notSizeToggle = false;
            controlsEnabledValue = false;
            toggleSizeTint = 0;
            imageView41Tint = 0;
            elapsedTimeValue = 0L;
            primaryToggleValue = false;
            zoomVisibleValue = false;
            secondaryToggleValue = false;
        }
        boolean notPrimaryToggle;
        // This runs only when controls were found enabled. It re-reads isBusy, reusing the
        // observable if it was fetched above, so that startButtonsEnabled can become
        // controlsEnabled AND NOT busy.
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (viewModel != null) {
                primaryToggle = viewModel.isBusy();
            }
            updateRegistration(5, primaryToggle);
            if (primaryToggle != null) {
                primaryToggleValue = primaryToggle.get();
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                long flags;
                if (primaryToggleValue) {
                    flags = dirtyFlags | 0x2000L | 0x8000L;
                } else {
                    flags = dirtyFlags | 0x1000L | 0x4000L;
                    primaryToggleFlag = 16777216L;
                }
                dirtyFlags = flags | primaryToggleFlag;
            }
            notPrimaryToggle = !primaryToggleValue;
        } else {
            notPrimaryToggle = false;
        }
        boolean notSecondaryToggle;
        // This runs only when controls were found enabled. It re-reads isLiveActive so that
        // toggleSizeEnabled can become controlsEnabled AND NOT liveActive.
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (viewModel != null) {
                secondaryToggle = viewModel.isLiveActive();
            }
            updateRegistration(7, secondaryToggle);
            if (secondaryToggle != null) {
                secondaryToggleValue = secondaryToggle.get();
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                long flags;
                long extraFlag;
                if (secondaryToggleValue) {
                    flags = dirtyFlags | 0x80000L;
                    extraFlag = 134217728L;
                } else {
                    flags = dirtyFlags | 0x40000L;
                    extraFlag = 67108864L;
                }
                dirtyFlags = flags | extraFlag;
            }
            notSecondaryToggle = !secondaryToggleValue;
        } else {
            notSecondaryToggle = false;
        }
        long enabledMask = dirtyFlags & 0xc24L;
        boolean startButtonsEnabled;
        if (enabledMask != 0L) {
            // Example: ready true and busy false gives true. Ready false gives false whatever busy
            // is, and busy is never read in that case.
            startButtonsEnabled = !controlsEnabledValue ? false : notPrimaryToggle;
        } else {
            startButtonsEnabled = false;
        }
        long toggleSizeEnabledMask = dirtyFlags & 0xc84L;
        // Example: ready true with live active gives false. Ready true with live inactive gives
        // true, which enables fullscreenImage.
        boolean toggleSizeEnabled = toggleSizeEnabledMask != 0L ? controlsEnabledValue ? notSecondaryToggle : false : false;
        // Listeners and the zoom maximum of 10 never change, so they are set only on a full
        // refresh. Clicks route as follows: background to 6 hide, play to 5 stop, mute to 7 error,
        // fullscreen to 3 resume, live to 1 settings, pause to 2 pause, record to 4 start.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.backgroundImage.setOnClickListener(hideListener);
            this.playImage.setOnClickListener(stopListener);
            this.muteImage.setOnClickListener(errorListener);
            this.fullscreenImage.setOnClickListener(resumeListener);
            this.liveImage.setOnClickListener(showSettingsListener);
            this.pauseImage.setOnClickListener(pauseListener);
            this.recordImage.setOnClickListener(startListener);
            this.zoomPart.setMaxValue(10);
        }
        if (enabledMask != 0L) {
            this.playImage.setEnabled(startButtonsEnabled);
            this.liveImage.setEnabled(startButtonsEnabled);
            this.recordImage.setEnabled(startButtonsEnabled);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            ViewBindingAdaptersKt.setDrawableTint(this.playImage, imageView41Tint);
            ViewBindingAdaptersKt.setDrawableTint(this.liveImage, toggleStreamTint);
            ViewBindingAdaptersKt.setDrawableTint(this.recordImage, livestreamStartTint);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            // helpPart receives the menu state when that observable changes, and it receives the
            // view model itself only on the view-model or full-refresh bit.
            this.helpPart.setBottomSheetMenuState(menuStateValue);
        }
        if ((0xc00L & dirtyFlags) != 0L) {
            this.helpPart.setViewModel(viewModel);
        }
        if (toggleSizeEnabledMask != 0L) {
            this.fullscreenImage.setEnabled(toggleSizeEnabled);
        }
        if ((0xd00L & dirtyFlags) != 0L) {
            // fullscreenImage's drawable follows isBusy through the id-8 registration, while its
            // tint below follows isLiveActive.
            ViewBindingAdaptersKt.setImageDrawable(this.fullscreenImage, toggleSizeDrawable);
            BindableAdapter.bindGoneUnless(this.closeImage, sizeToggleValue);
            BindableAdapter.bindGoneUnless(this.videoView, notSizeToggle);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            ViewBindingAdaptersKt.setDrawableTint(this.fullscreenImage, toggleSizeTint);
            ViewBindingAdaptersKt.setImageDrawable(this.liveImage, toggleStreamDrawable);
            // The controls group is visible only while isLiveActive is true.
            BindableAdapter.bindGoneUnless(this.controlsGroup, secondaryToggleValue);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            // The elapsed seconds are passed as a raw long, and setDurationText formats them.
            TextBindingAdapterKt.setDurationText(this.statusText, elapsedTimeValue);
        }
        if ((0xc04L & dirtyFlags) != 0L) {
            this.pauseImage.setEnabled(controlsEnabledValue);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            // The zoom part's root is visible only while isStreamVisible is true.
            BindableAdapter.bindGoneUnless(this.zoomPart.getRoot(), zoomVisibleValue);
        }
        // The children bind last, after they have received the menu state and view model set in
        // this pass.
        executeBindingsOn(zoomPart);
        executeBindingsOn(helpPart);
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        // mHandler is read once. While it is null every click does nothing, and unknown source ids
        // are ignored.
        CPSentosaLivestreamHandler handler = mHandler;
        switch(sourceId) {
            case 1: {
                if (handler != null) {
                    handler.showLivestreamSettings();
                }
                break;
            }
            case 2: {
                if (handler != null) {
                    handler.pauseLivestream();
                }
                break;
            }
            case 3: {
                if (handler != null) {
                    handler.resumeLivestream();
                }
                break;
            }
            case 4: {
                if (handler != null) {
                    handler.startLivestream();
                }
                break;
            }
            case 5: {
                if (handler != null) {
                    handler.stopLivestream();
                }
                break;
            }
            case 6: {
                if (handler != null) {
                    handler.hideLivestream();
                }
                break;
            }
            case 7: {
                if (handler != null) {
                    handler.onLivestreamError();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flags, one bit per observed value or variable
    public long mDirtyFlags = 0xffffffffffffffffL;
}
