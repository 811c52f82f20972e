/*
 * Abstract base for a hunting ground list row: it keeps final references to the row's ten bound
 * views, all assigned once in the constructor, plus the HuntingGroundViewModel the bindings read.
 * It declares no setter; the concrete binding assigns mViewModel through setVariable.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundViewModel;

public abstract class ListviewHuntingGroundBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final CheckBox favoriteCheckBox;
    @NonNull
    public final TextView viewName;
    @NonNull
    public final PercentRelativeLayout contentLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView areaText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final ImageView iconImage;
    /**
     * Read on each executeBindings pass and by the check box's inverse listener; when null, the
     * row binds empty or false values.
     */
    @Bindable
    public HuntingGroundViewModel mViewModel;

    public ListviewHuntingGroundBinding(Object _bindingComponent, View _root
        , CoordinatorLayout coordinatorLayout
        , CheckBox favoriteCheckBox
        , TextView viewName
        , PercentRelativeLayout contentLayout
        , ImageView imageView
        , ImageView statusIcon
        , TextView areaText
        , TextView subtitleText
        , TextView sizeText
        , ImageView iconImage
    ) {
        // 9 reserves observable slots 0 to 8, the ones the implementation registers for the view
        // model's observables.
        super(_bindingComponent, _root, 9);
        this.coordinatorLayout = coordinatorLayout;
        this.favoriteCheckBox = favoriteCheckBox;
        this.viewName = viewName;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.statusIcon = statusIcon;
        this.areaText = areaText;
        this.subtitleText = subtitleText;
        this.sizeText = sizeText;
        this.iconImage = iconImage;
    }
}
