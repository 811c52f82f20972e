/*
 * Fills a point-of-interest row from four observables on HuntingGroundPoiViewModel, hiding the
 * category, title and subtitle views when they have nothing to show. setVariable and the
 * observables' change callbacks OR bits into mDirtyFlags. executeBindings snapshots those bits,
 * re-reads and re-registers only the observables whose mask matches, then updates the matching
 * views. Bit 1 is imageId, 2 the title, 4 the subtitle, 8 the category, 16 the viewModel variable
 * and 32 a full invalidation. The binding is one-way: no listener writes back.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPoiCategory;
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundPoiBindingAdapterKt;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundPoiViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class ListviewHuntingGroundPoiBindingImpl extends ListviewHuntingGroundPoiBinding  {

    /**
     * Every bit is set at first, but invalidateAll in the constructor replaces the value with 32.
     */
    public long mDirtyFlags = -1L;

    public ListviewHuntingGroundPoiBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots, with no includes and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ListviewHuntingGroundPoiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the category, 4 the icon, 3 the title and 1 the subtitle; slot 0 is the root
        // layout.
        super(bindingComponent, root, (TextView) bindings[2], (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        categoryView.setTag(null);
        iconImage.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 101 is taken; bit 16 is in every sub-mask, so a new view model refreshes all
        // four views.
        if (101 == variableId) {
            viewModel = (HuntingGroundPoiViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            notifyPropertyChanged(101);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass stay queued for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField viewModelSubtitle = null;
        ObservableField viewModelTitle = null;
        ObservableField viewModelCategory = null;
        ObservableInt viewModelImageId = null;
        HuntingGroundPoiViewModel viewModel_ = viewModel;
        boolean viewModelSubtitleGetIsNotEmpty = false;
        boolean viewModelTitleGetIsNotEmpty = false;
        boolean viewModelCategoryGetIsNotNull = false;
        String viewModelSubtitleGet = null;
        String viewModelTitleGet = null;
        int viewModelImageIdGetO = 0;
        HuntingGroundPoiCategory viewModelCategoryGet = null;

        // 0x3f is all six bits. Each block below joins one observable's bit with 16 and 32; for
        // example, 0x31 is 1, 16 and 32.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel_ != null) {
                        // read viewModel.imageId
                        viewModelImageId = viewModel_.getImageId();
                    }
                    // Slot 0 watches imageId; when viewModel or imageId is null, the icon is given
                    // resource id 0.
                    updateRegistration(0, viewModelImageId);


                    if (viewModelImageId != null) {
                        // read viewModel.imageId.get()
                        viewModelImageIdGetO = viewModelImageId.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel_ != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel_.getName();
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = (String) viewModelTitle.get();
                    }
                    // a missing title counts as not empty
                    viewModelTitleGetIsNotEmpty = !(viewModelTitleGet != null ? viewModelTitleGet.isEmpty() : false);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel_ != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel_.getNotes();
                    }
                    updateRegistration(2, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = (String) viewModelSubtitle.get();
                    }
                    // Same rule as the title: only an empty string hides the subtitle, while null
                    // keeps it visible with no text.
                    viewModelSubtitleGetIsNotEmpty = !(viewModelSubtitleGet != null ? viewModelSubtitleGet.isEmpty() : false);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel_ != null) {
                        // read viewModel.category
                        viewModelCategory = viewModel_.getCategory();
                    }
                    // Slot 3 watches the category.
                    updateRegistration(3, viewModelCategory);


                    if (viewModelCategory != null) {
                        // read viewModel.category.get()
                        viewModelCategoryGet = (HuntingGroundPoiCategory) viewModelCategory.get();
                    }
                    // Unlike the texts, the category view is hidden when its value is null.
                    viewModelCategoryGetIsNotNull = viewModelCategoryGet != null;
            }
        }
        // The category text and its visibility come from the same snapshot, so they always change
        // together.
        if ((dirtyFlags & 0x38L) != 0) {

                HuntingGroundPoiBindingAdapterKt.setCategoryText(this.categoryView, viewModelCategoryGet);
                BindableAdapter.bindGoneUnless(this.categoryView, viewModelCategoryGetIsNotNull);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs for imageId changes, a new view model or a full invalidation.
            this.iconImage.setImageResource(viewModelImageIdGetO);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
            // For example, a title of "" makes isEmpty true, so the flag is false and the view is
            // gone, while "Stand 3" keeps it visible.
            BindableAdapter.bindGoneUnless(this.titleView, viewModelTitleGetIsNotEmpty);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleGet);
            BindableAdapter.bindGoneUnless(this.subtitleView, viewModelSubtitleGetIsNotEmpty);
        }
     }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 alone is enough, because every mask includes it.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls; returning true asks the framework to
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageId(fieldId);
            case 1 :
                return onChangeViewModelTitle(fieldId);
            case 2 :
                return onChangeViewModelSubtitle(fieldId);
            case 3 :
                return onChangeViewModelCategory(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelImageId(int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableInt reports on set, marks bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 2, refreshing only the title text and its visibility.
     */
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 4, refreshing only the subtitle text and its visibility.
     */
    public final boolean onChangeViewModelSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 8, refreshing only the category text and its visibility.
     */
    public final boolean onChangeViewModelCategory(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

}
