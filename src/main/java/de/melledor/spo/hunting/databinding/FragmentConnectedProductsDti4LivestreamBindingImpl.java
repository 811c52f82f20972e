/*
 * Binds a livestream screen's views to a CPLivestreamBaseViewModel. The constructor unpacks the
 * inflated view tree into the base binding's fields. Each observable read from the view model is
 * registered under its own slot, and a change there sets one bit in dirtyFlags. executeBindings
 * snapshots those bits and re-reads only the values they select. It pushes those values into the
 * image views, the label and the included help and zoom bindings, then runs those two bindings.
 * With no view model set, every value falls back to false, zero or null.
 */
package de.melledor.spo.hunting.databinding;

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

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.TextBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;

public class FragmentConnectedProductsDti4LivestreamBindingImpl extends FragmentConnectedProductsDti4LivestreamBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Bits per source: 0x2 elapsed seconds, 0x4 stream visible, 0x8 stream ready, 0x10 menu state,
     * 0x20 zoom binding, 0x40 and 0x80 the live-active flag under two slots, 0x100 busy, 0x200
     * view model replaced, 0x400 full invalidation. It starts as all ones; the constructor's
     * invalidateAll resets it to 0x400.
     */
    public long dirtyFlags = -1L;
    
    static {
        // Seventeen views are mapped. The root at index 0 includes the help layout as index 10,
        // and the view at index 7 includes the zoom layout as index 9.
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        includedLayouts.setIncludes(0, new String[] {"part_dti4_livestream_help"}, new int[] {10}, new int[] {R.layout.part_dti4_livestream_help});
        includedLayouts.setIncludes(7, new String[] {"dti4_livestream_zoom"}, new int[] {9}, new int[] {R.layout.dti4_livestream_zoom});
        // Views that have ids but no binding expressions get indices 11 to 16, so they can still
        // be handed to the base class as fields.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.flip_button, 11);
        viewsWithIds.put(R.id.flip_button_label, 12);
        viewsWithIds.put(R.id.timer_icon, 13);
        viewsWithIds.put(R.id.timer_label, 14);
        viewsWithIds.put(R.id.settings_button, 15);
        viewsWithIds.put(R.id.space, 16);
    }
    
    public FragmentConnectedProductsDti4LivestreamBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // mapBindings walks the view tree once and fills a 17-slot array indexed as above, which
        // the private constructor then unpacks by position.
        this(view, component, mapBindings(component, view, 17, includedLayouts, viewsWithIds));
    }
    
    private FragmentConnectedProductsDti4LivestreamBindingImpl(@NonNull View view, @Nullable DataBindingComponent component, 
            Object[] projection) {
        super(component, view, (ImageView) projection[8],
                (ImageView) projection[15],
                (PartDti4LivestreamHelpBinding) projection[10],
                (ImageView) projection[16],
                (ConstraintLayout) projection[14],
                (ImageView) projection[4],
                (ImageView) projection[1],
                (TextView) projection[2],
                (ImageView) projection[3],
                (ImageView) projection[5],
                (ImageView) projection[6],
                (Dti4LivestreamZoomBinding) projection[9],
                (FrameLayout) projection[7]
                );
        // Clears the tags that mapBindings used to locate each view.
        imageView1.setTag(null);
        // Making this binding the parent of the included help binding lets its changes trigger a
        // rebind here.
        ViewDataBinding binding = helpBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((CoordinatorLayout) projection[0]).setTag(null);
        imageView4.setTag(null);
        imageView5.setTag(null);
        label.setTag(null);
        imageView6.setTag(null);
        imageView7.setTag(null);
        imageView8.setTag(null);
        ViewDataBinding binding1 = zoomBinding;
        if (binding1 != null) {
            setContainedBinding(binding1);
        }
        container.setTag(null);
        // Storing this binding under R.id.dataBinding lets it be found again from the root view.
        view.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Bits are taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        CPLivestreamBaseViewModel viewModel = this.mViewModel;
        boolean busy = false;
        Drawable drawable = null;
        long duration = 0;
        boolean active = false;
        boolean streaming = false;
        BottomSheetMenuState menuState = null;
        int tint = 0;
        Drawable recordDrawable = null;
        boolean recording = false;
        // 0x7de is the union of every value bit plus 0x200 and 0x400. Only bits 0x1 and 0x20 fall
        // outside it, and neither of them needs a value re-read.
        if ((flags & 0x7deL) != 0) {
            // Each block's mask joins its own bit with 0x200 and 0x400, so a new view model or a
            // full invalidation re-reads everything. Example: a tick of the elapsed seconds sets
            // only 0x2, so this block alone runs and only the duration label is updated further
            // down.
            if ((flags & 0x602L) != 0) {
                ObservableLong timer = null;
                if (viewModel != null) {
                    // read viewModel.timer
                    timer = viewModel.getElapsedSeconds();
                }
                // Registering in slot 1 moves the listener from any earlier observable to this
                // one, so a replaced view model stops driving this binding. A null observable
                // leaves the slot without a listener.
                updateRegistration(1, timer);

                if (timer != null) {
                    // read viewModel.timer.get()
                    duration = timer.get();
                }
            }
            if ((flags & 0x604L) != 0) {
                ObservableBoolean isActive = null;
                if (viewModel != null) {
                    // read viewModel.isActive
                    isActive = viewModel.isStreamVisible();
                }
                updateRegistration(2, isActive);

                if (isActive != null) {
                    // read viewModel.isActive.get()
                    active = isActive.get();
                }
            }
            if ((flags & 0x608L) != 0) {
                ObservableBoolean isStreaming = null;
                if (viewModel != null) {
                    // read viewModel.isStreaming
                    isStreaming = viewModel.isStreamReady();
                }
                updateRegistration(3, isStreaming);

                if (isStreaming != null) {
                    // read viewModel.isStreaming.get()
                    streaming = isStreaming.get();
                }
            }
            if ((flags & 0x610L) != 0) {
                ObservableField<BottomSheetMenuState> menuStateField = null;
                if (viewModel != null) {
                    // read viewModel.menuState
                    menuStateField = viewModel.getMenuState();
                }
                updateRegistration(4, menuStateField);

                if (menuStateField != null) {
                    // read viewModel.menuState.get()
                    menuState = menuStateField.get();
                }
            }
            // The live-active observable is read here under slot 6 for the record icon and tint,
            // and again below under slot 7 for the visibility of imageView5 and the label, so each
            // consumer has its own dirty bit.
            if ((flags & 0x640L) != 0) {
                ObservableBoolean isRecording = null;
                if (viewModel != null) {
                    // read viewModel.isRecording
                    isRecording = viewModel.isLiveActive();
                }
                updateRegistration(6, isRecording);

                boolean live = false;
                if (isRecording != null) {
                    // read viewModel.isRecording.get()
                    live = isRecording.get();
                }
                if ((flags & 0x640L) != 0) {
                    if (live) {
                        flags |= 0x1000L | 0x4000L;
                    } else {
                        flags |= 0x800L | 0x2000L;
                    }
                }
                // The live flag picks one of two colour resources and one of two drawables. With
                // no view model, live stays false and the second entry of each pair is used.
                tint = getColorFromResource(imageView7, live ? 2131099799 : 2131100848);
                recordDrawable = AppCompatResources.getDrawable(imageView4.getContext(), live ? 2131232244 : 2131232243);
            }
            if ((flags & 0x680L) != 0) {
                ObservableBoolean isRecording = null;
                if (viewModel != null) {
                    // read viewModel.isRecording
                    isRecording = viewModel.isLiveActive();
                }
                updateRegistration(7, isRecording);

                if (isRecording != null) {
                    // read viewModel.isRecording.get()
                    recording = isRecording.get();
                }
            }
            if ((flags & 0x700L) != 0) {
                ObservableBoolean isBusy = null;
                if (viewModel != null) {
                    // read viewModel.isBusy
                    isBusy = viewModel.isBusy();
                }
                updateRegistration(8, isBusy);

                if (isBusy != null) {
                    // read viewModel.isBusy.get()
                    busy = isBusy.get();
                }
                if ((flags & 0x700L) != 0) {
                    if (busy) {
                        flags |= 0x10000L;
                    } else {
                        flags |= 0x8000L;
                    }
                }
                // The busy flag picks between two drawables for imageView7, the same view that
                // receives the tint chosen above.
                drawable = AppCompatResources.getDrawable(imageView7.getContext(), busy ? 2131232242 : 2131232241);
            }
        }
        // The four controls are enabled only while the stream-ready flag is true, so they are
        // disabled when no view model is set.
        if ((flags & 0x608L) != 0) {
            imageView1.setEnabled(streaming);
            imageView4.setEnabled(streaming);
            imageView6.setEnabled(streaming);
            imageView8.setEnabled(streaming);
        }
        if ((flags & 0x610L) != 0) {
            helpBinding.setMenuState(menuState);
        }
        // The view model is forwarded to the help binding only when it is replaced or everything
        // is invalidated. Field updates don't change which object it is.
        if ((flags & 0x600L) != 0) {
            helpBinding.setViewModel(viewModel);
        }
        if ((flags & 0x640L) != 0) {
            imageView4.setImageDrawable(recordDrawable);
            ViewBindingAdaptersKt.setDrawableTint(imageView7, tint);
        }
        if ((flags & 0x680L) != 0) {
            BindableAdapter.bindGoneUnless(imageView5, recording);
            BindableAdapter.bindGoneUnless(label, recording);
        }
        if ((flags & 0x602L) != 0) {
            TextBindingAdapterKt.setDurationText(label, duration);
        }
        if ((flags & 0x700L) != 0) {
            ViewBindingAdaptersKt.setImageDrawable(imageView7, drawable);
        }
        if ((flags & 0x604L) != 0) {
            BindableAdapter.bindGoneUnless(zoomBinding.root, active);
        }
        // The minimum zoom is a constant, so it is pushed only on a full invalidation.
        if ((flags & 0x400L) != 0) {
            zoomBinding.setMinZoom(10);
        }
        // The included bindings run after this pass has pushed the menu state and view model into
        // them, so they use the new values in the same frame.
        executeBindingsOn(zoomBinding);
        executeBindingsOn(helpBinding);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (zoomBinding.hasPendingBindings()) {
                return true;
            }
        if (helpBinding.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigns the bits rather than ORing them in. 0x400 lies in every block mask, so
                // this one bit forces a full pass, and the included bindings are invalidated as
                // well.
                dirtyFlags = 1024;
        }
        zoomBinding.invalidateAll();
        helpBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registered slot to the handler that sets its bit. Returning true tells the
        // library to schedule a rebind.
        switch (localFieldId) {
        case 0 :
            boolean changed = false;
            // Observable primitives and fields report their changes with BR._all, so only that id
            // counts. Any other property id is ignored and yields false.
            if (fieldId == BR._all) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                    changed = true;
                }
            }
            return changed;
        case 1 :
            return onChangeModelTimer(fieldId);
        case 2 :
            return onChangeModelActive(fieldId);
        case 3 :
            return onChangeModelEnabled(fieldId);
        case 4 :
            return onChangeModelMenuState(fieldId);
        case 5 :
            return onChangeZoomBinding(fieldId);
        case 6 :
            return onChangeModelLive(fieldId);
        case 7 :
            return onChangeModelStreaming(fieldId);
        case 8 :
            return onChangeModelPreview(fieldId);
        }
        return false;
    }
    public final boolean onChangeModelTimer(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelActive(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelEnabled(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMenuState(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeZoomBinding(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which selects the record-icon and tint block. The same observable under
     * slot 7 sets 0x80 instead.
     */
    public final boolean onChangeModelLive(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelStreaming(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds the busy flag. Its bit 0x100 selects the block that picks imageView7's
     * drawable.
     */
    public final boolean onChangeModelPreview(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 153 is the only variable id accepted here, and it is routed to setViewModel. Any other
        // id returns false, so the caller knows it was not set here.
        if (153 == variableId) {
            setViewModel((CPLivestreamBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPLivestreamBaseViewModel viewModel) {
        // Setting 0x200 (512) makes every value block rerun with the new view model.
        // notifyPropertyChanged(153) informs listeners on this binding, and requestRebind
        // schedules executeBindings instead of running it immediately.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 512;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }
}
