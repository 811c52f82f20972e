/*
 * Binds an edit view model's image list and its add-media command to four image slots, four
 * progress bars and an add button. Setters and change callbacks only set bits in mDirtyFlags under
 * the instance lock and ask for a rebind. executeBindings later takes and clears those bits, reads
 * the list size once, and records each size test as extra bits in its local copy. Later steps
 * check those bits, so each list item and the command flag are read only when a view depends on
 * them. Image slot n shows item n-1 when the list holds more than n-1 items, and progress bar n
 * follows the command flag only when the list holds exactly n-1 items.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.melledor.spo.hunting.command.deferred.Command;
import de.melledor.spo.hunting.diary.adapters.binding.DiaryImageBindingAdapterKt;
import de.melledor.spo.hunting.diary.models.DiaryUploadMediaModel;
import de.melledor.spo.hunting.diary.viewmodels.tabs.entry.DiaryEntryEditViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class PartDiaryImagesBindingImpl extends PartDiaryImagesBinding {

    /**
     * Maps four view ids to binding slots 10–13. The constructor passes these slots as the base's
     * first four ImageView arguments, and executeBindings binds nothing to them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {
        sViewsWithIds.put(2131427582, 13);
        sViewsWithIds.put(2131427581, 12);
        sViewsWithIds.put(2131427580, 11);
        sViewsWithIds.put(2131427579, 10);
    }
    // dirty flags: 0x1 uploadMediaList, 0x2 uploadCommand.isExecuting, 0x4 viewModel, 0x8 everything
    public long mDirtyFlags = -1L;
    @NonNull
    public final ProgressBar progressBar1;
    @NonNull
    public final ProgressBar progressBar2;
    @NonNull
    public final ProgressBar progressBar3;
    @NonNull
    public final ProgressBar progressBar4;

    /**
     * mapBindings walks the root and gathers 14 views into an array, using sViewsWithIds for the
     * id-mapped slots; the private constructor hands the entries out.
     */
    public PartDiaryImagesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private PartDiaryImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3, 5 and 7 hold the four bound image views, and slots 2, 4, 6 and 8 hold the
        // progress bar that follows each image; slot 9 is the add button.
        super(bindingComponent, root, (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12],
                (ImageView) bindings[13], (FloatingActionButton) bindings[9], (ImageView) bindings[1],
                (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[7]);
        // Tags are cleared once the views have been located through them.
        this.addImageButton.setTag(null);
        this.imageFifth.setTag(null);
        this.imageSixth.setTag(null);
        this.imageSeventh.setTag(null);
        this.imageEighth.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar1 = (ProgressBar) bindings[2];
        this.progressBar1.setTag(null);
        this.progressBar2 = (ProgressBar) bindings[4];
        this.progressBar2.setTag(null);
        this.progressBar3 = (ProgressBar) bindings[6];
        this.progressBar3.setTag(null);
        this.progressBar4 = (ProgressBar) bindings[8];
        this.progressBar4.setTag(null);
        // Stores this binding as a keyed tag on the root view so it can be looked up from that
        // view later.
        root.setTag(2131427809, this);
        // Runs last because the first pass reads every field assigned above.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 101 is the id setViewModel also passes to notifyPropertyChanged; any other id is
        // reported as not set.
        if (101 == variableId) {
            setViewModel((DiaryEntryEditViewModel) variable);
        }
        else  {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable DiaryEntryEditViewModel viewModel) {
        // The view model itself is never registered for changes, only its image list and the
        // command's isExecuting flag, so swapping the view model reaches the views only through
        // this setter.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls merge into one pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the lone 0x8 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of ORing: 0x8 alone is enough because both input masks used later
            // (0xf and 0xd) contain it, and 0x88a80 is reached through the size bits those masks
            // set. At construction this also replaces the field's -1 start value.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the image list and slot 1 is the command's isExecuting flag, matching the
        // updateRegistration calls in executeBindings. A true return lets the base request a
        // rebind, and a false return requests none.
        switch (localFieldId) {
            case 0 : {
                ObservableList uploadMediaList = (ObservableList) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                ObservableBoolean isExecuting = (ObservableBoolean) object;
                return onChangeUploadCommandIsExecuting(fieldId);
            }
        }
        return false;
    }

    /**
     * Marks only 0x2, which feeds the 0xf blocks (progress bars and add button) but not the 0xd
     * image block, so a change in upload state never rebinds the pictures.
     */
    public final boolean onChangeUploadCommandIsExecuting(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets its bit again and causes a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DiaryEntryEditViewModel viewModel = mViewModel;
        ObservableArrayList<DiaryUploadMediaModel> viewModelUploadMediaList = null;
        boolean sizeIsThree = false;
        boolean sizeIsTwo = false;
        boolean sizeIsOne = false;
        boolean sizeIsZero = false;
        boolean sizeBelowFour = false;
        boolean sizeAboveOne = false;
        boolean sizeAboveZero = false;
        boolean sizeAboveThree = false;
        boolean sizeAboveTwo = false;

        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.images
                    viewModelUploadMediaList = viewModel.getImages();
                }
                // Re-points observation slot 0 at whichever list the current view model returns.
                // Without a view model the list stays null.
                updateRegistration(0, viewModelUploadMediaList);

                // A missing list counts as size 0. With no view model the command is also null, so
                // every progress bar is hidden and the add button is enabled.
                int viewModelUploadMediaListSize = 0;
                if (viewModelUploadMediaList != null) {
                    // read viewModel.images.size()
                    viewModelUploadMediaListSize = viewModelUploadMediaList.size();
                }

                sizeIsThree = viewModelUploadMediaListSize == 3;
                sizeIsTwo = viewModelUploadMediaListSize == 2;
                sizeIsOne = viewModelUploadMediaListSize == 1;
                sizeIsZero = viewModelUploadMediaListSize == 0;
                sizeBelowFour = viewModelUploadMediaListSize < 4;
            // Each exact-size test stores its result as a true/false pair of bits in the local
            // copy. For example, size == 3 sets 0x800 and any other size sets 0x400. Later masks
            // test these bits instead of the booleans.
            if((dirtyFlags & 0xfL) != 0) {
                if(sizeIsThree) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(sizeIsTwo) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(sizeIsOne) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(sizeIsZero) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(sizeBelowFour) {
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // 0xd leaves out 0x2, so the item thresholds and images are recomputed only when the
            // list, the view model or everything changed.
            if ((dirtyFlags & 0xdL) != 0) {
                    // Worked example for size 2: >1 sets 0x200000 and >0 sets 0x2000, while not >3
                    // sets 0x10000 and not >2 sets 0x10. Only items 0 and 1 are then fetched.
                    sizeAboveOne = viewModelUploadMediaListSize > 1;
                    sizeAboveZero = viewModelUploadMediaListSize > 0;
                    sizeAboveThree = viewModelUploadMediaListSize > 3;
                    sizeAboveTwo = viewModelUploadMediaListSize > 2;
                if((dirtyFlags & 0xdL) != 0) {
                    if(sizeAboveOne) {
                            dirtyFlags |= 0x200000L;
                    } else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(sizeAboveZero) {
                            dirtyFlags |= 0x2000L;
                    } else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(sizeAboveThree) {
                            dirtyFlags |= 0x20000L;
                    } else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(sizeAboveTwo) {
                            dirtyFlags |= 0x20L;
                    } else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        }

        DiaryUploadMediaModel fourthMedia = null;
        // Each get is guarded by its ">" bit, so index k is read only when the size exceeds k. The
        // same guard applies to indices 0, 1 and 2 below.
        if ((dirtyFlags & 0x20000L) != 0 && viewModelUploadMediaList != null) {
            // read viewModel.images.get(3)
            fourthMedia = viewModelUploadMediaList.get(3);
        }
        DiaryUploadMediaModel firstMedia = null;
        if ((dirtyFlags & 0x2000L) != 0 && viewModelUploadMediaList != null) {
            // read viewModel.images.get(0)
            firstMedia = viewModelUploadMediaList.get(0);
        }

        boolean uploadExecuting = false;
        boolean uploadNotExecuting = false;
        // the command state is only needed by the add button and the progress bars
        if ((dirtyFlags & 0x88a80L) != 0) {
                Command viewModelUploadCommand = null;
                if (viewModel != null) {
                    // read viewModel.addMediaCommand
                    viewModelUploadCommand = viewModel.getAddMediaCommand();
                }

                ObservableBoolean viewModelUploadCommandIsExecuting = null;
                if (viewModelUploadCommand != null) {
                    // read viewModel.addMediaCommand.isExecuting
                    viewModelUploadCommandIsExecuting = viewModelUploadCommand.isExecuting;
                }
                // Registers the current isExecuting flag in slot 1 so its changes reach
                // onFieldChange case 1.
                updateRegistration(1, viewModelUploadCommandIsExecuting);

                if (viewModelUploadCommandIsExecuting != null) {
                    uploadExecuting = viewModelUploadCommandIsExecuting.get();
                }
                // Only the add button uses the negation, and only when size < 4, so it is computed
                // under that bit alone.
                if ((dirtyFlags & 0x80000L) != 0) {
                    uploadNotExecuting = !uploadExecuting;
                }
        }

        DiaryUploadMediaModel secondMedia = null;
        if ((dirtyFlags & 0x200000L) != 0 && viewModelUploadMediaList != null) {
            // read viewModel.images.get(1)
            secondMedia = viewModelUploadMediaList.get(1);
        }
        DiaryUploadMediaModel thirdMedia = null;
        if ((dirtyFlags & 0x20L) != 0 && viewModelUploadMediaList != null) {
            // read viewModel.images.get(2)
            thirdMedia = viewModelUploadMediaList.get(2);
        }

        // When only 0x2 is dirty, all four media end as null here. The image block below is
        // skipped under the same mask, so the views keep what they already show.
        if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.images.size() > 2 ? viewModel.uploadMediaList.get(2) : null
                thirdMedia = sizeAboveTwo ? thirdMedia : null;
                // read viewModel.images.size() > 0 ? viewModel.uploadMediaList.get(0) : null
                firstMedia = sizeAboveZero ? firstMedia : null;
                // read viewModel.images.size() > 3 ? viewModel.uploadMediaList.get(3) : null
                fourthMedia = sizeAboveThree ? fourthMedia : null;
                // read viewModel.images.size() > 1 ? viewModel.uploadMediaList.get(1) : null
                secondMedia = sizeAboveOne ? secondMedia : null;
        } else {
                firstMedia = null;
                thirdMedia = null;
                secondMedia = null;
                fourthMedia = null;
        }

        boolean firstProgressVisible = false;
        boolean secondProgressVisible = false;
        boolean thirdProgressVisible = false;
        boolean fourthProgressVisible = false;
        boolean addImageEnabled = false;
        // Each bar follows the command at one exact size: bar 1 at 0 items, bar 2 at 1, bar 3 at
        // 2, bar 4 at 3. For size 2 while executing, only progressBar3 shows and the add button is
        // disabled. For size 2 while idle, no bar shows and the button is enabled. At four or more
        // items the button is always disabled.
        if ((dirtyFlags & 0xfL) != 0) {
                secondProgressVisible = sizeIsOne ? uploadExecuting : false;
                thirdProgressVisible = sizeIsTwo ? uploadExecuting : false;
                fourthProgressVisible = sizeIsThree ? uploadExecuting : false;
                firstProgressVisible = sizeIsZero ? uploadExecuting : false;
                addImageEnabled = sizeBelowFour ? uploadNotExecuting : false;
        }

        if ((dirtyFlags & 0xfL) != 0) {
                this.addImageButton.setEnabled(addImageEnabled);
                BindableAdapter.bindGoneUnless(this.progressBar1, firstProgressVisible);
                BindableAdapter.bindGoneUnless(this.progressBar2, secondProgressVisible);
                BindableAdapter.bindGoneUnless(this.progressBar3, thirdProgressVisible);
                BindableAdapter.bindGoneUnless(this.progressBar4, fourthProgressVisible);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // imageFifth to imageEighth take items 0 to 3 in order, and an empty slot passes
                // null media. Each call passes its own drawable resource for both drawable
                // arguments, and the drawables are resolved again on every pass.
                DiaryImageBindingAdapterKt.bindDiaryImage(this.imageFifth, firstMedia, AppCompatResources.getDrawable(this.imageFifth.getContext(), 2131231883), AppCompatResources.getDrawable(this.imageFifth.getContext(), 2131231883));
                DiaryImageBindingAdapterKt.bindDiaryImage(this.imageSixth, secondMedia, AppCompatResources.getDrawable(this.imageSixth.getContext(), 2131231884), AppCompatResources.getDrawable(this.imageSixth.getContext(), 2131231884));
                DiaryImageBindingAdapterKt.bindDiaryImage(this.imageSeventh, thirdMedia, AppCompatResources.getDrawable(this.imageSeventh.getContext(), 2131231885), AppCompatResources.getDrawable(this.imageSeventh.getContext(), 2131231885));
                DiaryImageBindingAdapterKt.bindDiaryImage(this.imageEighth, fourthMedia, AppCompatResources.getDrawable(this.imageEighth.getContext(), 2131231886), AppCompatResources.getDrawable(this.imageEighth.getContext(), 2131231886));
        }
    }
}
