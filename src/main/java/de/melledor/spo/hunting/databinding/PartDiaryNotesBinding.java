/*
 * Base binding that holds an overview view model as a bindable field; the 2 passed to
 * ViewDataBinding reserves the two observed slots the implementation registers, the view model and
 * its entry field.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.diary.viewmodels.DiaryEntryOverviewViewModel;

public abstract class PartDiaryNotesBinding extends ViewDataBinding {
    @Bindable
    public DiaryEntryOverviewViewModel mViewModel;

    public PartDiaryNotesBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 2);
    }

    public abstract void setViewModel(@Nullable DiaryEntryOverviewViewModel vm);

    public DiaryEntryOverviewViewModel getViewModel() {
      return mViewModel;
    }
}
