/*
 * Abstract binding for a layout with a POI RecyclerView; it holds that view and the bound view
 * model, while the subclass implements setViewModel and the view updates.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsPoiViewModel;

public abstract class FragmentHuntingGroundDetailsPoiBinding extends ViewDataBinding {

    @Bindable
    public HuntingGroundDetailsPoiViewModel mViewModel;
    @NonNull
    public final RecyclerView poiList;

    public FragmentHuntingGroundDetailsPoiBinding(Object _bindingComponent, View _root
        , RecyclerView poiList
        ) {
        // The 1 reserves a single observable slot, which the subclass uses for the view model's
        // POI list.
        super(_bindingComponent, _root, 1);
        this.poiList = poiList;
    }
    public abstract void setViewModel(@Nullable HuntingGroundDetailsPoiViewModel ViewModel);

    public HuntingGroundDetailsPoiViewModel getViewModel() {
      return mViewModel;
    }
}
