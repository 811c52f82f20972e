/*
 * Base binding that exposes helpImage and two bindable variables, a livestream view model and a
 * bottom-sheet menu state. It reserves 0 observed slots, so new values reach the views only
 * through the abstract setters, and the getters return the last values stored.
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

public abstract class PartDti4LivestreamHelpBinding extends ViewDataBinding {
    @Bindable
    public CPLivestreamBaseViewModel mViewModel;
    @Bindable
    public BottomSheetMenuState mMenuState;
    @NonNull
    public final ImageView helpImage;

    public PartDti4LivestreamHelpBinding(Object bindingComponent, View root, ImageView helpImage) {
        super(bindingComponent, root, 0);
        this.helpImage = helpImage;
    }

    public abstract void setViewModel(@Nullable CPLivestreamBaseViewModel vm);

    public abstract void setMenuState(@Nullable BottomSheetMenuState vm);

    public CPLivestreamBaseViewModel getViewModel() {
      return mViewModel;
    }

    public BottomSheetMenuState getMenuState() {
      return mMenuState;
    }
}
