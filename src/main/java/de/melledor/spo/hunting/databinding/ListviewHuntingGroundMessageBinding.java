/*
 * Declares the row binding for a hunting-ground message. It holds six non-null views as public
 * final fields: date, check box, name, content, profile image and time. It also holds a bindable
 * viewModel that the concrete subclass reads when it refreshes them. The constructor only stores
 * the views it is handed.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.selteria.presentation.viewmodels.messages.HuntingGroundMessageViewModel;

public abstract class ListviewHuntingGroundMessageBinding extends ViewDataBinding {

    @NonNull
    public final TextView dateView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final TextView timeView;

    @Bindable
    public HuntingGroundMessageViewModel viewModel;

    public ListviewHuntingGroundMessageBinding(Object _bindingComponent, View _root, TextView dateView, CheckBox checkBox, TextView nameView, TextView contentView, ImageView profileImage, TextView timeView) {
        // The 2 is the number of observable slots this binding can watch; the subclass registers
        // slots 0 and 1.
        super(_bindingComponent, _root, 2);
        this.dateView = dateView;
        this.checkBox = checkBox;
        this.nameView = nameView;
        this.contentView = contentView;
        this.profileImage = profileImage;
        this.timeView = timeView;
    }

}
