package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Not in the first commit, which holds only the sw600dp Impl of fragment_my_profile_friends. The
 * phone layout holds the same views and expressions, so it binds exactly as that variant does.
 */
public class FragmentMyProfileFriendsBindingImpl extends FragmentMyProfileFriendsBindingSw600dpImpl {

    public FragmentMyProfileFriendsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
