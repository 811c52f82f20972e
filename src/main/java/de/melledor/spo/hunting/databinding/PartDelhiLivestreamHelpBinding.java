/*
 * Declares the binding for a livestream help panel. A help image view is fixed at construction,
 * and a bindable view model and bottom-sheet menu state are set through abstract setters.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;

public abstract class PartDelhiLivestreamHelpBinding extends ViewDataBinding {
    @Bindable
    public CPLivestreamBaseViewModel mViewModel;
    @Bindable
    public BottomSheetMenuState mMenuState;
    @NonNull
    public final ImageView helpImage;

    public PartDelhiLivestreamHelpBinding(Object _bindingComponent, View _root
        , ImageView helpImage
        ) {
        // Zero local observable slots, so no field is observed for changes, matching an
        // onFieldChange in the subclass that always returns false.
        super(_bindingComponent, _root, 0);
        this.helpImage = helpImage;
    }
    public abstract void setViewModel(@Nullable CPLivestreamBaseViewModel ViewModel);
    public abstract void setMenuState(@Nullable BottomSheetMenuState MenuState);

    public CPLivestreamBaseViewModel getViewModel() {
      return mViewModel;
    }

    public BottomSheetMenuState getMenuState() {
      return mMenuState;
    }
}
