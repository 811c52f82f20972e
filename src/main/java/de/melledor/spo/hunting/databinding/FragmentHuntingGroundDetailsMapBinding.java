/*
 * Declares the binding for the hunting-ground map details screen: a subclass hands in the preview
 * image, four floating action buttons, the actions layout and two included part bindings, which
 * are stored as final fields. Five @Bindable variables (view model, layer handler, create-area
 * navigator, permission helper and details handler) are assigned only through abstract setters
 * that the concrete binding implements. The getters just return the stored variables.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundPermissionHelper;
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundLayerHandler;
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundMapDetailsHandler;
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMapCreateAreaNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsMapViewModel;

/**
 * Subclasses supply the views and must implement the five setters that store the variables and
 * trigger rebinding.
 */
public abstract class FragmentHuntingGroundDetailsMapBinding extends ViewDataBinding {
    /**
     * The m-prefixed variables stay null until their setters are called, so the getters may return
     * null.
     */
    @Bindable
    public HuntingGroundDetailsMapViewModel mViewModel;
    @Bindable
    public IHuntingGroundLayerHandler mLayerHandler;
    @Bindable
    public IHuntingGroundMapCreateAreaNavigator mCreateAreaNavigator;
    @Bindable
    public HuntingGroundPermissionHelper mPermissionHelper;
    @Bindable
    public IHuntingGroundMapDetailsHandler mDetailsHandler;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final FloatingActionButton fabFirst;

    @NonNull
    public final FloatingActionButton fabSecond;

    @NonNull
    public final FloatingActionButton fabThird;

    @NonNull
    public final FloatingActionButton fabFourth;

    @NonNull
    public final LinearLayout actionsLayout;

    /**
     * Part bindings for included layouts, passed in already built so this class can expose them
     * directly.
     */
    @NonNull
    public final PartHuntingGroundPreviewHelpBinding previewHelpPart;

    @NonNull
    public final PartHuntingGroundMapModesLayersBinding modesLayersPart;

    /**
     * The 13 passed to super is the number of local observable slots the concrete binding may
     * register.
     */
    public FragmentHuntingGroundDetailsMapBinding(Object bindingComponent, View root, ImageView previewImage, FloatingActionButton fabFirst, FloatingActionButton fabSecond, FloatingActionButton fabThird, FloatingActionButton fabFourth, LinearLayout actionsLayout, PartHuntingGroundPreviewHelpBinding previewHelpPart, PartHuntingGroundMapModesLayersBinding modesLayersPart) {
        super(bindingComponent, root, 13);
        this.previewImage = previewImage;
        this.fabFirst = fabFirst;
        this.fabSecond = fabSecond;
        this.fabThird = fabThird;
        this.fabFourth = fabFourth;
        this.actionsLayout = actionsLayout;
        this.previewHelpPart = previewHelpPart;
        this.modesLayersPart = modesLayersPart;
    }
    /**
     * The setters are abstract so the concrete binding can mark its dirty flags when it stores
     * each value.
     */
    public abstract void setViewModel(@Nullable HuntingGroundDetailsMapViewModel viewModel);
    public abstract void setLayerHandler(@Nullable IHuntingGroundLayerHandler layerHandler);
    public abstract void setCreateAreaNavigator(@Nullable IHuntingGroundMapCreateAreaNavigator createAreaNavigator);
    public abstract void setPermissionHelper(@Nullable HuntingGroundPermissionHelper permissionHelper);
    public abstract void setDetailsHandler(@Nullable IHuntingGroundMapDetailsHandler detailsHandler);

    /**
     * Of the five variables, mCreateAreaNavigator is the only one without a getter here; it can
     * only be read through the field.
     */
    public HuntingGroundDetailsMapViewModel getViewModel() {
      return mViewModel;
    }

    public IHuntingGroundLayerHandler getLayerHandler() {
      return mLayerHandler;
    }

    public HuntingGroundPermissionHelper getPermissionHelper() {
      return mPermissionHelper;
    }

    public IHuntingGroundMapDetailsHandler getDetailsHandler() {
      return mDetailsHandler;
    }
}
