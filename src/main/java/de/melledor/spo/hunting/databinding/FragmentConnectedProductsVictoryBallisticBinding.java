/*
 * Declares the ballistic screen binding: two bindable variables, a view model and a click handler,
 * plus four views supplied by the implementation. The setters are left abstract so that the
 * implementation can mark its dirty bits and request a rebind, while the getters simply return the
 * stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.connectivity.viewHandlers.victory.CPVictoryBallisticHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.ballistic.CPVictoryBallisticViewModel;

public abstract class FragmentConnectedProductsVictoryBallisticBinding extends ViewDataBinding {
    @Bindable
    public CPVictoryBallisticViewModel mViewModel;

    @Bindable
    public CPVictoryBallisticHandler mHandler;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView1;

    @NonNull
    public final RecyclerView recyclerView2;

    public FragmentConnectedProductsVictoryBallisticBinding(Object _bindingComponent, View _root,
                                                            FrameLayout frameLayout, ScrollView scrollView,
                                                            RecyclerView recyclerView1, RecyclerView recyclerView2) {
        // The value 1 is the number of local observable slots. It matches the single registration,
        // slot 0 for canAddBallistic, used by the implementation.
        super(_bindingComponent, _root, 1);
        this.frameLayout = frameLayout;
        this.scrollView = scrollView;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
    }

    public abstract void setViewModel(@Nullable CPVictoryBallisticViewModel viewModel);

    public abstract void setHandler(@Nullable CPVictoryBallisticHandler handler);

    /**
     * This returns whatever the last setViewModel stored, which may be null.
     */
    public CPVictoryBallisticViewModel getViewModel() {
      return mViewModel;
    }

    public CPVictoryBallisticHandler getHandler() {
      return mHandler;
    }

}
