/*
 * Base binding for the ballistic add-photo screen: it exposes the name input and the count label
 * and holds the view model and handler, which the subclass's setters assign and bind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.BallisticAddPhotoHandler;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticAddPhotoViewModel;

public abstract class FragmentBallisticAddPhotoBinding extends ViewDataBinding {
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final TextView countLabel;
    @Bindable
    public BallisticAddPhotoViewModel mViewModel;
    @Bindable
    public BallisticAddPhotoHandler mHandler;

    public FragmentBallisticAddPhotoBinding(Object _bindingComponent, View _root,
                                            EditText nameInput, TextView countLabel) {
        // Two local field ids: one for the view model's pending title field and one for its
        // pending image list.
        super(_bindingComponent, _root, 2);
        this.nameInput = nameInput;
        this.countLabel = countLabel;
    }

    public abstract void setViewModel(@Nullable BallisticAddPhotoViewModel viewModel);

    public abstract void setHandler(@Nullable BallisticAddPhotoHandler handler);

    /**
     * Both getters return the last values set and are null until then.
     */
    public BallisticAddPhotoViewModel getViewModel() {
      return mViewModel;
    }

    public BallisticAddPhotoHandler getHandler() {
      return mHandler;
    }
}
