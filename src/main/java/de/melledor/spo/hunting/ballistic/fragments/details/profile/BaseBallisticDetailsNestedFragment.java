/*
 * Base for fragments nested in the ballistic details screen that talk back to a parent through
 * IProfileDetailsCallback. attachCallback must be called before profileCallback is used; until
 * then the field stays null.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import de.melledor.spo.hunting.ballistic.interfaces.IProfileDetailsCallback;
import de.melledor.spo.hunting.shared.fragments.PermissionFragment;

public abstract class BaseBallisticDetailsNestedFragment<TBinding extends ViewDataBinding>
        extends PermissionFragment<TBinding> {

    public IProfileDetailsCallback profileCallback;

    /**
     * A fragment that does not implement IProfileDetailsCallback raises
     * Fragment.InstantiationException wrapping the ClassCastException. A null argument passes the
     * cast and leaves profileCallback null.
     */
    public final void attachCallback(final Fragment fragment) {
        try {
            profileCallback = (IProfileDetailsCallback) fragment;
        } catch (ClassCastException exception) {
            throw new Fragment.InstantiationException(
                    fragment.toString() + " must implements fragment callbacks", exception);
        }
    }

}
