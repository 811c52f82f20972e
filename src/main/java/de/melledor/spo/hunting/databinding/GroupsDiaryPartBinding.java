/*
 * Abstract binding holding a root ConstraintLayout and one bindable diary entry view model; it
 * passes 1 to ViewDataBinding, giving the subclass a single observed slot, which it uses for the
 * attachments list.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.diary.viewmodels.DiaryBaseEntryViewModel;

public abstract class GroupsDiaryPartBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @Bindable
    public DiaryBaseEntryViewModel mViewModel;

    public GroupsDiaryPartBinding(View _root, ConstraintLayout rootLayout, Object _bindingComponent) {
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(@Nullable DiaryBaseEntryViewModel viewModel);

    public DiaryBaseEntryViewModel getViewModel() {
      return mViewModel;
    }
}
