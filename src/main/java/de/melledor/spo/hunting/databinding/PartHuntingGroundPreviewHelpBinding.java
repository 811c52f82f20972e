/*
 * Declares the binding type for the preview help layout. It exposes the preview ImageView and
 * holds three bindable variables: a map view model, a bottom sheet menu state and a visibility
 * flag. Getters return the stored fields, and a subclass implements the setters that write those
 * fields and schedule rebinding.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsMapViewModel;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;

public abstract class PartHuntingGroundPreviewHelpBinding extends ViewDataBinding {
    @NonNull
    public final ImageView previewImage;

    /**
     * Public fields are written directly by the subclass setters, and the getters below return
     * them without any change.
     */
    @Bindable
    public HuntingGroundDetailsMapViewModel mViewModel;
    @Bindable
    public BottomSheetMenuState mMenuState;
    @Bindable
    public Boolean mVisible;

    public PartHuntingGroundPreviewHelpBinding(Object _bindingComponent,
            View _root, ImageView previewImage) {
        // The 0 gives the base binding no observed local fields, which matches a subclass whose
        // onFieldChange handles no ids.
        super(_bindingComponent, _root, 0);
        this.previewImage = previewImage;
    }

    public abstract void setViewModel(
            @Nullable HuntingGroundDetailsMapViewModel huntingGroundDetailsMapViewModel);


    public abstract void setMenuState(@Nullable BottomSheetMenuState bottomSheetMenuState);


    public abstract void setVisible(@Nullable Boolean visible);

    public HuntingGroundDetailsMapViewModel getViewModel() {
      return mViewModel;
    }

    public BottomSheetMenuState getMenuState() {
      return mMenuState;
    }

    public Boolean getVisible() {
      return mVisible;
    }
}
