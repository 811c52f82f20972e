package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_my_profile_friends. That layout and its sw600dp form differ only in
 * their tag, so the views, variables and bindings are the ones the sw600dp Impl wires.
 */
public class FragmentMyProfileFriendsBindingImpl extends FragmentMyProfileFriendsBindingSw600dpImpl {
    public FragmentMyProfileFriendsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
