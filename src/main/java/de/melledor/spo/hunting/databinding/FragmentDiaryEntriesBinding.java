/*
 * Base binding for the diary entries list. It exposes the coordinator layout, floating action
 * button and recycler view, and holds the view model and fragment handler variables. The
 * implementation provides the setters; the getters return whatever was last set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.diary.fragments.handlers.DiaryEntriesFragmentHandler;
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryEntriesViewModel;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

public abstract class FragmentDiaryEntriesBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final IconScaleCenterFab fab;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public DiaryEntriesViewModel mViewModel;
    @Bindable
    public DiaryEntriesFragmentHandler mFragmentHandler;

    /**
     * localFieldCount is passed through to ViewDataBinding. The implementation passes 3, one for
     * each observable it registers.
     */
    public FragmentDiaryEntriesBinding(Object bindingComponent, View root, int localFieldCount
        , CoordinatorLayout coordinatorLayout
        , IconScaleCenterFab fab
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.fab = fab;
        this.recyclerView = recyclerView;
    }

    public abstract void setFragmentHandler(@Nullable DiaryEntriesFragmentHandler FragmentHandler);
    public abstract void setViewModel(@Nullable DiaryEntriesViewModel ViewModel);

    public DiaryEntriesViewModel getViewModel() {
      return mViewModel;
    }

    public DiaryEntriesFragmentHandler getFragmentHandler() {
      return mFragmentHandler;
    }
}
