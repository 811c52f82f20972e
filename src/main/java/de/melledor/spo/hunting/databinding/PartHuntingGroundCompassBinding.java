/*
 * Abstract binding that holds a root ConstraintLayout, compassImage and compassText, plus two
 * bindable variables typed as a POI edit view model and a POI handler.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundPoiHandler;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundPoiEditViewModel;

public abstract class PartHuntingGroundCompassBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView compassImage;
    @NonNull
    public final TextView compassText;
    @Bindable
    public HuntingGroundPoiEditViewModel mViewModel;
    @Bindable
    public IHuntingGroundPoiHandler mPoiHandler;

    public PartHuntingGroundCompassBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, ImageView compassImage, TextView compassText) {
        // The 2 reserves two observed-field slots for a subclass, and the three views arrive
        // already located from the subclass constructor.
        super(bindingComponent, root, 2);
        this.rootLayout = rootLayout;
        this.compassImage = compassImage;
        this.compassText = compassText;
    }

    /**
     * Both setters are left to a subclass; the getters below return the fields as they stand,
     * which stay null until something assigns them.
     */
    public abstract void setViewModel(@Nullable HuntingGroundPoiEditViewModel vm);

    public abstract void setPoiHandler(@Nullable IHuntingGroundPoiHandler vm);

    public HuntingGroundPoiEditViewModel getViewModel() {
      return mViewModel;
    }

    public IHuntingGroundPoiHandler getPoiHandler() {
      return mPoiHandler;
    }
}
