/*
 * Declares the binding type for the create-area map screen. It holds fixed view references, two
 * included part bindings and two bindable variables, a view model and a navigator. Concrete
 * subclasses implement the setters, which decide how a new value reaches the views; the getters
 * only return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMapCreateAreaNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMapCreateAreaViewModel;

/**
 * All view and part fields are final and set once in the constructor; only mViewModel and
 * mNavigator change after construction.
 */
public abstract class FragmentHuntingGroundMapCreateAreaBinding
        extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;
    @Bindable
    public HuntingGroundMapCreateAreaViewModel mViewModel;

    @Bindable
    public IHuntingGroundMapCreateAreaNavigator mNavigator;

    @NonNull
    public final ImageView mapImage;
    @NonNull
    public final FloatingActionButton confirmButton;
    @NonNull
    public final FloatingActionButton cancelButton;
    @NonNull
    public final FloatingActionButton resetButton;
    @NonNull
    public final PartHuntingGroundCreateAreaHelpBinding helpPart;
    @NonNull
    public final PartHuntingGroundCreateAreaMapModesBinding mapModesPart;

    /**
     * The two part bindings arrive as huntingGroundMapAddParam and huntingGroundMapModesParam and
     * are stored as helpPart and mapModesPart.
     */
    public FragmentHuntingGroundMapCreateAreaBinding(Object _bindingComponent, View _root,
                                                     FrameLayout frameContainerParam, ImageView mapImageParam, FloatingActionButton confirmButtonParam,
                                                     FloatingActionButton cancelButtonParam, FloatingActionButton resetButtonParam,
                                                     PartHuntingGroundCreateAreaHelpBinding huntingGroundMapAddParam,
                                                     PartHuntingGroundCreateAreaMapModesBinding huntingGroundMapModesParam) {
        // 9 is the number of observable registration slots the subclass can use with
        // updateRegistration.
        super(_bindingComponent, _root, 9);
        this.frameContainer = frameContainerParam;
        this.mapImage = mapImageParam;
        this.confirmButton = confirmButtonParam;
        this.cancelButton = cancelButtonParam;
        this.resetButton = resetButtonParam;
        this.helpPart = huntingGroundMapAddParam;
        this.mapModesPart = huntingGroundMapModesParam;
    }

    /**
     * Implementations store the value and schedule a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable HuntingGroundMapCreateAreaViewModel huntingGroundMapCreateAreaParam);

    public abstract void setNavigator(@Nullable IHuntingGroundMapCreateAreaNavigator huntingGroundMapNavigatorParam);

    public HuntingGroundMapCreateAreaViewModel getViewModel() {
      return mViewModel;
    }

    public IHuntingGroundMapCreateAreaNavigator getNavigator() {
      return mNavigator;
    }
}
