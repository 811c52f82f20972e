/*
 * Base binding for a message-compose layout. It exposes the name text, container, message input,
 * profile image and send button views plus the bound HuntingGroundCreateMessageViewModel, and
 * leaves setViewModel and the view updates to a subclass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.selteria.presentation.viewmodels.messages.HuntingGroundCreateMessageViewModel;

public abstract class FragmentHuntingGroundCreateMessageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final Button sendButton;
    @Bindable
    public HuntingGroundCreateMessageViewModel mViewModel;

    /**
     * Reserves two local observable fields for the subclass. The views arrive in the order name
     * text, container, input, image, button, which is not the order in which the fields are
     * declared.
     */
    public FragmentHuntingGroundCreateMessageBinding(Object obj, View view, TextView textView, ConstraintLayout constraintLayout, EditText editText, ImageView imageView, Button button) {
        super(obj, view, 2);
        this.nameText = textView;
        this.container = constraintLayout;
        this.messageInput = editText;
        this.profileImage = imageView;
        this.sendButton = button;
    }

    public abstract void setViewModel(@Nullable HuntingGroundCreateMessageViewModel huntingGroundCreateMessageViewModel);

    public HuntingGroundCreateMessageViewModel getViewModel() {
      return mViewModel;
    }
}
