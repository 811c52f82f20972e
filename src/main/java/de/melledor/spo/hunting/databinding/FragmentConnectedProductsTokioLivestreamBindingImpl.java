/*
 * Binds a livestream screen's views (a video texture, an overlay image, a status text and five
 * image buttons) to a CPLivestreamBaseViewModel and routes their clicks to a
 * CPTokioLivestreamHandler. Setters and observable-field callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits, re-reads only the
 * view-model fields whose bits are set, re-registers observers on them and pushes the results into
 * the views. The view model and the menu state are also forwarded to the included help binding,
 * whose pending state is folded into hasPendingBindings and invalidateAll. Clicks go through
 * numbered OnClickListener callbacks to onCallbackClick, which reads the current handler at click
 * time.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioLivestreamHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.TextBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;

public class FragmentConnectedProductsTokioLivestreamBindingImpl extends FragmentConnectedProductsTokioLivestreamBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots cover the root (0), the bound views (1 to 8), the included help layout (9)
        // and the id-only views (10 to 14). The count must match the 15 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The included help layout is looked up inside view 0 and stored at slot 9, where the
        // constructor casts it to PartTokioLivestreamHelpBinding.
        sIncludes.setIncludes(
            0, new String[]{"part_tokio_livestream_help"}, new int[]{9}, new int[]{2131624564});
        // Views that have ids but no bound expressions are mapped to slots 10 to 14, so
        // mapBindings still places them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.guidelineLeft, 11);
        sViewsWithIds.put(R.id.guidelineRight, 12);
        sViewsWithIds.put(R.id.bottomGuideline, 13);
        sViewsWithIds.put(R.id.videoFrameLayout, 14);
    }
    /**
     * Bits 0x1 to 0x80 mark observable slots 0 to 7, and slot 5 is the help binding. 0x100 marks
     * the handler, 0x200 the view model and 0x400 a full rebind. Bits from 0x800 up are only ever
     * set on the local copy inside executeBindings. Starting at -1 marks everything dirty until
     * the constructor's invalidateAll narrows the value to 0x400.
     */
    public long mDirtyFlags = -1L;
    /**
     * There is one click callback per button, each carrying the source id that onCallbackClick
     * switches on. They are attached to the views only on a full rebind.
     */
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnClickListener mCallback2;
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnClickListener mCallback3;
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnClickListener mCallback4;
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnClickListener mCallback1;
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnClickListener mCallback5;

    public FragmentConnectedProductsTokioLivestreamBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the root view hierarchy and fills a 15-entry array using sIncludes and
        // sViewsWithIds. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsTokioLivestreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[7]
            , (de.melledor.spo.hunting.databinding.PartTokioLivestreamHelpBinding) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.TextureView) bindings[1]
            );
        ConstraintLayout guidelineLayout = (ConstraintLayout) bindings[10];
        Guideline guidelineLeft = (Guideline) bindings[11];
        Guideline guidelineRight = (Guideline) bindings[12];
        Guideline bottomGuideline = (Guideline) bindings[13];
        // Clears the layout tags that mapBindings read to locate each bound view.
        this.closeImage.setTag(null);
        ViewDataBinding containedBinding = this.helpBinding;
        // The null check guards a missing include. Once contained, the help binding is driven by
        // executeBindingsOn at the end of each pass.
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.muteImage.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.playImage.setTag(null);
        this.thumbnailImage.setTag(null);
        this.overlayImage.setTag(null);
        this.statusText.setTag(null);
        this.fullscreenImage.setTag(null);
        this.videoTexture.setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        // listeners
        this.mCallback2 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 2);
        this.mCallback3 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 3);
        this.mCallback4 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 4);
        this.mCallback1 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 1);
        this.mCallback5 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 5);
        // This runs last so the callbacks exist before the first pass attaches them. It sets only
        // the full-rebind bit and schedules that pass.
        invalidateAll();
    }

    /**
     * The flags are replaced rather than ORed. 0x400 lies in every mask executeBindings tests, so
     * this one bit forces every view update and the listener attachment. The help binding is
     * invalidated as well so its views refresh in the same pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        helpBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (helpBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setHandler((de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioLivestreamHandler) variable);
        }
        else if (153 == variableId) {
            setLivestreamViewModel((de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(@Nullable de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioLivestreamHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    @Override
    public final void setLivestreamViewModel(@Nullable de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel LivestreamViewModel) {
        this.mLivestreamViewModel = LivestreamViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            // Slot 0 is the elapsed-seconds counter, handled inline with bit 0x1.
            case 0 : {
                androidx.databinding.ObservableLong durationField = (androidx.databinding.ObservableLong) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                            changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                androidx.databinding.ObservableBoolean firstBoolean = (androidx.databinding.ObservableBoolean) object;
                return onChangeFirstBoolean(fieldId);
            }
            case 2 : {
                androidx.databinding.ObservableField menuState = (androidx.databinding.ObservableField) object;
                return onChangeMenuState(fieldId);
            }
            case 3 : {
                androidx.databinding.ObservableBoolean secondBoolean = (androidx.databinding.ObservableBoolean) object;
                return onChangeSecondBoolean(fieldId);
            }
            case 4 : {
                androidx.databinding.ObservableBoolean thirdBoolean = (androidx.databinding.ObservableBoolean) object;
                return onChangeThirdBoolean(fieldId);
            }
            // Slot 5 is the included help binding. Its bit 0x20 is in no mask executeBindings
            // tests, yet it still makes hasPendingBindings report true until the next pass clears
            // it.
            case 5 : {
                de.melledor.spo.hunting.databinding.PartTokioLivestreamHelpBinding helpPart = (de.melledor.spo.hunting.databinding.PartTokioLivestreamHelpBinding) object;
                return onChangeHelpBinding(fieldId);
            }
            // Slots 6 and 7 observe the same isLiveActive and isBusy fields as slots 4 and 3. Each
            // slot has its own bit, so each view group updates independently.
            case 6 : {
                androidx.databinding.ObservableBoolean fourthBoolean = (androidx.databinding.ObservableBoolean) object;
                return onChangeFourthBoolean(fieldId);
            }
            case 7 : {
                androidx.databinding.ObservableBoolean seventhBoolean = (androidx.databinding.ObservableBoolean) object;
                return onChangeSeventhBoolean(fieldId);
            }
            default :
                return false;
        }
    }
    /**
     * Each onChange helper ORs one slot bit under the lock: 0x20 help, 0x2 stream ready, 0x4 menu
     * state, 0x8 busy, 0x10 live active, 0x40 live active again and 0x80 busy again.
     */
    public final boolean onChangeHelpBinding(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirstBoolean(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMenuState(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondBoolean(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdBoolean(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFourthBoolean(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSeventhBoolean(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means changes that arrive mid-pass set fresh
        // bits and are handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel viewModel = mLivestreamViewModel;
        int startColor;
        long recordingFlag;
        int pauseColor;
        boolean textureVisible;
        boolean paused;
        android.graphics.drawable.Drawable startDrawable;
        de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState menuState;
        boolean connected;
        androidx.databinding.ObservableBoolean pausedField;
        android.graphics.drawable.Drawable pauseDrawable;
        androidx.databinding.ObservableBoolean recordingField;
        boolean recording;
        long duration;
        boolean durationVisible;

        // 0x6df covers every observable slot plus the view-model and full-rebind bits, but not the
        // handler (0x100) or the help binding (0x20). Example: only elapsed seconds ticks, so the
        // snapshot is 0x1. Only the duration block runs, the rest take defaults, and only the
        // status text is updated.
        if ((dirtyFlags & 0x6dfL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                androidx.databinding.ObservableLong durationField;
                if (viewModel != null) {
                    durationField = viewModel.getElapsedSeconds();
                } else {
                    durationField = null;
                }
                // Re-registering on every pass moves the observer to the current view model's
                // field. With a null view model the slot observes nothing and duration falls back
                // to 0.
                updateRegistration(0, durationField);
                if (durationField != null) {
                    duration = durationField.get();
                } else {
                    duration = 0L;
                }
            } else {
                duration = 0L;
            }
            // Stream readiness enables the fullscreen image. Through the derived bits below, it
            // also gates the start (thumbnail) and play enabled checks.
            if ((dirtyFlags & 0x64aL) != 0) {
                androidx.databinding.ObservableBoolean connectedField;
                if (viewModel != null) {
                    connectedField = viewModel.isStreamReady();
                } else {
                    connectedField = null;
                }
                updateRegistration(1, connectedField);
                if (connectedField != null) {
                    connected = connectedField.get();
                } else {
                    connected = false;
                }
                // When readiness is true under the start mask, 0x1000 requests the busy-flag read
                // below that decides whether the thumbnail is enabled.
                if ((dirtyFlags & 0x60aL) != 0) {
                    if (connected) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // In the same way, 0x10000 requests the live-active read below that decides
                // whether the play image is enabled.
                if ((dirtyFlags & 0x642L) != 0) {
                    if (connected) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                connected = false;
            }
            // The menu state is read only to be forwarded to the help binding. It is null when the
            // view model or the field is absent.
            if ((dirtyFlags & 0x604L) != 0) {
                androidx.databinding.ObservableField<de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState> menuStateField;
                if (viewModel != null) {
                    menuStateField = viewModel.getMenuState();
                } else {
                    menuStateField = null;
                }
                updateRegistration(2, menuStateField);
                if (menuStateField != null) {
                    menuState = menuStateField.get();
                } else {
                    menuState = null;
                }
            } else {
                menuState = null;
            }
            // Busy state selects the thumbnail tint, with one color resource when busy and the
            // other when not.
            long pausedDirtyFlags = dirtyFlags & 0x608L;
            if (pausedDirtyFlags != 0) {
                if (viewModel != null) {
                    pausedField = viewModel.isBusy();
                } else {
                    pausedField = null;
                }
                updateRegistration(3, pausedField);
                if (pausedField != null) {
                    paused = pausedField.get();
                } else {
                    paused = false;
                }
                if (pausedDirtyFlags != 0) {
                    if (paused) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                startColor = getColorFromResource(thumbnailImage, paused ? 2131099799 : 2131100848);
            } else {
                paused = false;
                startColor = 0;
                pausedField = null;
            }
            // Live-active state shows or hides the overlay image and the status text together.
            if ((dirtyFlags & 0x610L) != 0) {
                androidx.databinding.ObservableBoolean durationVisibleField;
                if (viewModel != null) {
                    durationVisibleField = viewModel.isLiveActive();
                } else {
                    durationVisibleField = null;
                }
                updateRegistration(4, durationVisibleField);
                if (durationVisibleField != null) {
                    durationVisible = durationVisibleField.get();
                } else {
                    durationVisible = false;
                }
            } else {
                durationVisible = false;
            }
            // Slot 6 reads the same live-active field again. Here it selects the thumbnail
            // drawable and the play image tint, each from a pair of resources.
            long recordingDirtyFlags = dirtyFlags & 0x640L;
            if (recordingDirtyFlags != 0) {
                if (viewModel != null) {
                    recordingField = viewModel.isLiveActive();
                } else {
                    recordingField = null;
                }
                updateRegistration(6, recordingField);
                if (recordingField != null) {
                    recording = recordingField.get();
                } else {
                    recording = false;
                }
                if (recordingDirtyFlags != 0) {
                    if (recording) {
                            recordingFlag = 0x400000L;
                            dirtyFlags = dirtyFlags | 0x4000L | 0x400000L;
                    }
                    else {
                            recordingFlag = 0x400000L;
                            dirtyFlags = dirtyFlags | 0x2000L | 0x200000L;
                    }
                } else {
                    recordingFlag = 0x400000L;
                }
                startDrawable = recording ? AppCompatResources.getDrawable(thumbnailImage.getContext(), 2131232244)
                    : AppCompatResources.getDrawable(thumbnailImage.getContext(), 2131232243);
                if (recording) {
                    pauseColor = getColorFromResource(playImage, 2131099799);
                } else {
                    pauseColor = getColorFromResource(playImage, 2131100848);
                }
            } else {
                recordingFlag = 0x400000L;
                pauseColor = 0;
                recordingField = null;
                recording = false;
                startDrawable = null;
            }
            // Slot 7 reads busy again to choose the play image drawable and to hide the video
            // texture while busy: busy true gives textureVisible false.
            long textureDirtyFlags = dirtyFlags & 0x680L;
            if (textureDirtyFlags != 0) {
                androidx.databinding.ObservableBoolean pausedStateField;
                if (viewModel != null) {
                    pausedStateField = viewModel.isBusy();
                } else {
                    pausedStateField = null;
                }
                updateRegistration(7, pausedStateField);
                boolean pausedState;
                if (pausedStateField != null) {
                    pausedState = pausedStateField.get();
                } else {
                    pausedState = false;
                }
                if (textureDirtyFlags != 0) {
                    dirtyFlags |= pausedState ? 0x40000L : 0x20000L;
                }
                textureVisible = !pausedState;
                if (pausedState) {
                    pauseDrawable = AppCompatResources.getDrawable(playImage.getContext(), 2131232242);
                } else {
                    pauseDrawable = AppCompatResources.getDrawable(playImage.getContext(), 2131232241);
                }
            } else {
                textureVisible = false;
                pauseDrawable = null;
            }
        } else {
            // Nothing relevant is dirty, so every value takes a default that no guarded update
            // below will use.
            recordingFlag = 0x400000L;
            pauseColor = 0;
            textureVisible = false;
            duration = 0L;
            startDrawable = null;
            recording = false;
            connected = false;
            startColor = 0;
            durationVisible = false;
            menuState = null;
            pauseDrawable = null;
            pausedField = null;
            paused = false;
            recordingField = null;
        }
        boolean notPaused;
        // This runs only when readiness was true, so notPaused stays false whenever the stream is
        // not ready. Example: only readiness changes to true (snapshot 0x2). The busy block above
        // is skipped, so the field is fetched here, and a value of not busy gives notPaused true.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModel != null) {
                pausedField = viewModel.isBusy();
            }
            updateRegistration(3, pausedField);
            if (pausedField != null) {
                paused = pausedField.get();
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if (paused) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            notPaused = !paused;
        } else {
            notPaused = false;
        }
        boolean pauseEnabled;
        // This follows the same pattern for the play image: it runs only when readiness was true
        // and re-reads live-active if needed. pauseEnabled is true only when not live active.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (viewModel != null) {
                recordingField = viewModel.isLiveActive();
            }
            updateRegistration(6, recordingField);
            if (recordingField != null) {
                recording = recordingField.get();
            }
            if ((dirtyFlags & 0x640L) != 0) {
                long flags;
                if (recording) {
                    flags = dirtyFlags | 0x4000L;
                } else {
                    flags = dirtyFlags | 0x2000L;
                    recordingFlag = 0x200000L;
                }
                dirtyFlags = flags | recordingFlag;
            }
            pauseEnabled = !recording;
        } else {
            pauseEnabled = false;
        }
        // startEnabled is connected and not busy. Ready and idle gives true, while ready and busy,
        // or not ready, gives false.
        long startEnabledDirtyFlags = dirtyFlags & 0x60aL;
        boolean startEnabled;
        if (startEnabledDirtyFlags != 0) {
            startEnabled = !connected ? false : notPaused;
        } else {
            startEnabled = false;
        }
        // Forces false when the play mask was not hit or the stream is not ready, so the play
        // image is enabled only when ready and not live active.
        long pauseEnabledDirtyFlags = dirtyFlags & 0x642L;
        if (pauseEnabledDirtyFlags == 0 || !connected) {
            pauseEnabled = false;
        }
        // Listeners are attached only on a full rebind, since each carries a fixed id and the
        // handler is looked up at click time.
        if ((dirtyFlags & 0x400L) != 0) {
                this.closeImage.setOnClickListener(mCallback4);
                this.muteImage.setOnClickListener(mCallback5);
                this.playImage.setOnClickListener(mCallback3);
                this.thumbnailImage.setOnClickListener(mCallback1);
                this.fullscreenImage.setOnClickListener(mCallback2);
        }
        // Forwarding values only marks the help binding's variables. Its views change when
        // executeBindingsOn runs at the end.
        if ((dirtyFlags & 0x604L) != 0) {
                this.helpBinding.setBottomSheetMenuState(menuState);
        }
        if ((dirtyFlags & 0x600L) != 0) {
                this.helpBinding.setViewModel(viewModel);
        }
        if (pauseEnabledDirtyFlags != 0) {
                this.playImage.setEnabled(pauseEnabled);
        }
        if ((dirtyFlags & 0x680L) != 0) {
                ViewBindingAdaptersKt.setImageDrawable(this.playImage, pauseDrawable);
                BindableAdapter.bindGoneUnless(this.videoTexture, textureVisible);
        }
        if ((dirtyFlags & 0x640L) != 0) {
                ViewBindingAdaptersKt.setDrawableTint(this.playImage, pauseColor);
                ViewBindingAdaptersKt.setImageDrawable(this.thumbnailImage, startDrawable);
        }
        // Order matters here because 0x602 lies inside 0x60a. Whenever this block runs, the
        // thumbnail's state is then overwritten by startEnabled below, while the fullscreen image
        // keeps the plain readiness value.
        if ((dirtyFlags & 0x602L) != 0) {
                this.thumbnailImage.setEnabled(connected);
                this.fullscreenImage.setEnabled(connected);
        }
        if (startEnabledDirtyFlags != 0) {
                this.thumbnailImage.setEnabled(startEnabled);
        }
        if ((dirtyFlags & 0x608L) != 0) {
                ViewBindingAdaptersKt.setDrawableTint(this.thumbnailImage, startColor);
        }
        if ((dirtyFlags & 0x610L) != 0) {
                BindableAdapter.bindGoneUnless(this.overlayImage, durationVisible);
                BindableAdapter.bindGoneUnless(this.statusText, durationVisible);
        }
        // The status text receives the elapsed seconds on every tick, but it is visible only while
        // live active, as set just above.
        if ((dirtyFlags & 0x601L) != 0) {
                TextBindingAdapterKt.setDurationText(this.statusText, duration);
        }
        // Runs the help binding's own pass after its variables were set above, so its views
        // reflect this pass's view model and menu state.
        executeBindingsOn(helpBinding);
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        boolean CPTokioLivestreamHandlerNotNull1 = false;
        boolean CPTokioLivestreamHandlerNotNull2 = false;
        boolean CPTokioLivestreamHandlerNotNull3 = false;
        boolean CPTokioLivestreamHandlerNotNull4 = false;
        de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioLivestreamHandler handler = mHandler;

        switch(sourceId) {
            case 1: {

                CPTokioLivestreamHandlerNotNull4 = (handler) != (null);
                if (CPTokioLivestreamHandlerNotNull4) {
                    handler.startLivestream();
                }
                break;
            }
            case 2: {

                CPTokioLivestreamHandlerNotNull2 = (handler) != (null);
                if (CPTokioLivestreamHandlerNotNull2) {
                    handler.resumeLivestream();
                }
                break;
            }
            case 3: {

                CPTokioLivestreamHandlerNotNull1 = (handler) != (null);
                if (CPTokioLivestreamHandlerNotNull1) {
                    handler.pauseLivestream();
                }
                break;
            }
            case 4: {

                CPTokioLivestreamHandlerNotNull3 = (handler) != (null);
                if (CPTokioLivestreamHandlerNotNull3) {
                    handler.stopLivestream();
                }
                break;
            }
            case 5: {

                CPTokioLivestreamHandlerNotNull4 = (handler) != (null);
                if (CPTokioLivestreamHandlerNotNull4) {
                    handler.onLivestreamError();
                }
                break;
            }
        }
    }
}
