/*
 * Drives the local gallery screen from a view model and a select-all flag, showing either the
 * section list or an empty-gallery widget. Setters and observer callbacks OR bits into mDirtyFlags
 * and request a rebind. executeBindings snapshots the bits, re-registers observers on the model's
 * busy, selectable and sections values, and updates the three included bindings. The list shows
 * only when sections is not empty and the select-all flag is false. The empty widget shows when
 * sections is empty.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryBaseViewModel;
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGallerySectionViewModel;
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPEmptyGalleryType;
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryLocalViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class FragmentConnectedProductsSentosaGalleryLocalBindingImpl extends FragmentConnectedProductsSentosaGalleryLocalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Four slots: 0 is the root frame, and 1 to 3 hold the progress bar, empty-gallery and
        // list bindings, all included inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);

        sIncludes.setIncludes(0, new String[]{"widget_progress_bar", "widget_connectivity_empty_gallery", "layout_gallery_list_with_select_all"}, new int[]{1, 2, 3}, new int[]{2131624661, 2131624640, 2131624364});
    }

    // Dirty flags
    public long mDirtyFlags = -1L;
    /**
     * The empty-gallery binding has no field in the base class, so it is kept here.
     */
    @Nullable
    public final WidgetConnectivityEmptyGalleryBinding mboundView2;

    public FragmentConnectedProductsSentosaGalleryLocalBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No id map is passed, so mapBindings locates only the root and the included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private FragmentConnectedProductsSentosaGalleryLocalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LayoutGalleryListWithSelectAllBinding) bindings[3]
            , (WidgetProgressBarBinding) bindings[1]
            );
        setContainedBinding(this.selectAllListBinding);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView2 = (WidgetConnectivityEmptyGalleryBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setContainedBinding(this.progressBarBinding);
        root.setTag(2131427809, this);
        // Must run after all included bindings are assigned, since invalidateAll calls into each
        // of them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the full-refresh bit 0x80, which each input mask in
            // executeBindings includes.
            mDirtyFlags = 0x80L;
        }
        progressBarBinding.invalidateAll();
        mboundView2.invalidateAll();
        selectAllListBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (selectAllListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two variable ids route to the two setters; any other id returns false.
        if (69 == variableId) {
            setSelectAllChecked((ObservableBoolean) variable);
        }
        else if (153 == variableId) {
            setViewModel((CPSentosaGalleryLocalViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setSelectAllChecked(@Nullable ObservableBoolean SelectAllChecked) {
        // Moves observer slot 2 to the new flag before storing it, so later set() calls arrive as
        // onFieldChange case 2 and set 0x4. Passing null just drops the old observer.
        updateRegistration(2, SelectAllChecked);
        this.mSelectAllChecked = SelectAllChecked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable CPSentosaGalleryLocalViewModel ViewModel) {
        // Unlike the select-all setter, observers on the model's fields are moved later, in
        // executeBindings, under bit 0x40.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps observer slots to bits: 0 to 0x1, 1 busy to 0x2, 2 select-all to 0x4, 3 selectable
        // to 0x8, 4 to 0x10, and 5 sections to 0x20. fieldId 0 is the whole-object change event.
        switch (localFieldId) {
            case 0 :
                // progressBar
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelBusy(fieldId);
            case 2 :
                return onChangeSelectAllChecked(fieldId);
            case 3 :
                return onChangeViewModelSelectable(fieldId);
            case 4 :
                return onChangeSelectAllList(fieldId);
            case 5 :
                return onChangeViewModelSections(fieldId);
        }
        return false;
    }

    /**
     * Bit 0x2 marks busy as changed; the next four helpers repeat this with 0x4, 0x8, 0x10 and
     * 0x20.
     */
    public final boolean onChangeViewModelBusy(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSelectAllChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSelectable(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSelectAllList(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSections(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during this pass schedule another
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean selectAllChecked = mSelectAllChecked;
        CPSentosaGalleryBaseViewModel viewModel = mViewModel;
        boolean selectAllCheckedGet;
        // 0x84 means a full refresh or a select-all change. Otherwise the flag reads as false here
        // and may be re-read below.
        if ((dirtyFlags & 0x84L) != 0 && selectAllChecked != null) {
            selectAllCheckedGet = selectAllChecked.get();
        } else {
            selectAllCheckedGet = false;
        }
        ObservableBoolean viewModelBusy;
        boolean viewModelSectionsIsEmpty;
        boolean viewModelSectionsNotEmpty;
        ObservableBoolean viewModelSelectable;
        // 0xee covers every input bit read here: busy, select-all, selectable, sections, model
        // replaced and full refresh. Bits 0x1 or 0x10 alone skip all model reads.
        if ((dirtyFlags & 0xeeL) != 0) {
            if ((dirtyFlags & 0xc2L) != 0) {
                viewModelBusy = viewModel != null ? viewModel.getBusy() : null;
                updateRegistration(1, viewModelBusy);
            } else {
                viewModelBusy = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                viewModelSelectable = viewModel != null ? viewModel.getSelectable() : null;
                updateRegistration(3, viewModelSelectable);
            } else {
                viewModelSelectable = null;
            }
            // Sections are also re-read on a select-all change (0x4), because list visibility
            // depends on both values.
            long sectionsFlags = dirtyFlags & 0xe4L;
            if (sectionsFlags != 0) {
                ObservableArrayList<SentosaGallerySectionViewModel> viewModelSections = viewModel != null ? viewModel.getSections() : null;
                updateRegistration(5, viewModelSections);
                // A null list counts as not empty. So with no model the empty widget stays hidden,
                // and list visibility falls to the select-all flag alone.
                viewModelSectionsIsEmpty = viewModelSections != null && viewModelSections.isEmpty();
                viewModelSectionsNotEmpty = !viewModelSectionsIsEmpty;
                // 0x200: list may be shown, 0x100: list stays hidden
                if (sectionsFlags != 0) {
                    // Example: three sections and an unchecked select-all flag set 0x200, giving
                    // selectAllNotChecked true and listVisible true. An empty list sets 0x100
                    // instead, so listVisible is false and the empty widget is shown when 0xe0 is
                    // dirty.
                    if (viewModelSectionsNotEmpty) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                viewModelSectionsIsEmpty = false;
                viewModelSectionsNotEmpty = false;
            }
        } else {
            viewModelSectionsIsEmpty = false;
            viewModelSelectable = null;
            viewModelSectionsNotEmpty = false;
            viewModelBusy = null;
        }
        boolean selectAllNotChecked;
        // The flag is re-read here because the earlier read ran only under 0x84, while a sections
        // change (0x20) can reach this branch on its own.
        if ((dirtyFlags & 0x200L) != 0) {
            if (selectAllChecked != null) {
                selectAllCheckedGet = selectAllChecked.get();
            }
            selectAllNotChecked = !selectAllCheckedGet;
        } else {
            selectAllNotChecked = false;
        }
        long listFlags = dirtyFlags & 0xe4L;
        // Evaluates as (listFlags != 0 && viewModelSectionsNotEmpty) ? selectAllNotChecked :
        // false.
        boolean listVisible = listFlags != 0 && viewModelSectionsNotEmpty ? selectAllNotChecked : false;
        if (listFlags != 0) {
            BindableAdapter.bindGoneUnless(selectAllListBinding.getRoot(), listVisible);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.selectAllListBinding.setHint(viewModelSelectable);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.selectAllListBinding.setSelectAll(viewModelBusy);
        }
        // Empty-widget visibility follows sections only, so a select-all change (0x4) alone does
        // not rebind it.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.mboundView2.setVisible(viewModelSectionsIsEmpty);
        }
        // The empty-gallery type is a constant, so it is set only on a full refresh.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView2.setEmptyGalleryType(CPEmptyGalleryType.SentosaLocal);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.progressBarBinding.setFailed(selectAllCheckedGet);
        }
        // Flushes each included binding after its inputs were set above.
        ViewDataBinding.executeBindingsOn(progressBarBinding);
        ViewDataBinding.executeBindingsOn(mboundView2);
        ViewDataBinding.executeBindingsOn(selectAllListBinding);
    }
}
