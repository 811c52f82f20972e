/*
 * Abstract base for nested edit-profile fragments; it adds a public callback field on top of
 * PermissionFragment with the same binding type.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile;

import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.interfaces.IEditProfileCallback;
import de.melledor.spo.hunting.shared.fragments.PermissionFragment;

public abstract class BaseBallisticProfileNestedFragment<TBinding extends ViewDataBinding> extends PermissionFragment<TBinding> {

    /**
     * Has no setter, so it stays null until the code that creates the fragment assigns it.
     */
    public IEditProfileCallback editProfileCallback;
}
