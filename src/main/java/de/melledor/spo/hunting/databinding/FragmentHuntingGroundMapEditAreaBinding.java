/*
 * Declares the abstract binding for the hunting-ground edit-area map layout: typed references to
 * its frame, start button, map image, three floating action buttons and two included part
 * bindings. It also holds the bindable view-model and handler fields. A concrete subclass supplies
 * the two setters and the binding logic; the getters here just return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundMapEditHandler;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMapEditAreaViewModel;

public abstract class FragmentHuntingGroundMapEditAreaBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final AppCompatButton startButton;
    @NonNull
    public final ImageView mapImageView;
    @NonNull
    public final FloatingActionButton fabFirst;
    @NonNull
    public final FloatingActionButton fabSecond;
    @NonNull
    public final FloatingActionButton fabThird;
    @NonNull
    public final PartHuntingGroundEditAreaHelpBinding helpBinding;
    @NonNull
    public final PartHuntingGroundCreateAreaMapModesBinding modesBinding;
    /**
     * The subclass's setViewModel and setHandler are expected to assign these fields; getViewModel
     * and getHandler read them directly.
     */
    @Bindable
    public HuntingGroundMapEditAreaViewModel mViewModel;
    @Bindable
    public IHuntingGroundMapEditHandler mHandler;

    public FragmentHuntingGroundMapEditAreaBinding(Object view, View root, FrameLayout frameLayout, AppCompatButton appCompatButton, ImageView imageView, FloatingActionButton floatingActionButton, FloatingActionButton floatingActionButton2, FloatingActionButton floatingActionButton3, PartHuntingGroundEditAreaHelpBinding partHuntingGroundEditAreaHelpBinding, PartHuntingGroundCreateAreaMapModesBinding partHuntingGroundCreateAreaMapModesBinding) {
        // The 11 passed to ViewDataBinding is the number of local observable registration slots
        // the concrete binding may use.
        super(view, root, 11);
        this.rootLayout = frameLayout;
        this.startButton = appCompatButton;
        this.mapImageView = imageView;
        this.fabFirst = floatingActionButton;
        this.fabSecond = floatingActionButton2;
        this.fabThird = floatingActionButton3;
        // helpBinding uses the edit-area help part, while modesBinding reuses the create-area
        // map-modes part.
        this.helpBinding = partHuntingGroundEditAreaHelpBinding;
        this.modesBinding = partHuntingGroundCreateAreaMapModesBinding;
    }

    /**
     * Implemented by the generated subclass, which decides whether setting the handler triggers a
     * rebind.
     */
    public abstract void setHandler(@Nullable IHuntingGroundMapEditHandler iHuntingGroundMapEditHandler);

    public abstract void setViewModel(@Nullable HuntingGroundMapEditAreaViewModel huntingGroundMapEditAreaViewModel);

    public HuntingGroundMapEditAreaViewModel getViewModel() {
      return mViewModel;
    }

    public IHuntingGroundMapEditHandler getHandler() {
      return mHandler;
    }
}
