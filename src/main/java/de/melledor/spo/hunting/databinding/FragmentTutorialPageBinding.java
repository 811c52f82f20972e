/*
 * Declares the tutorial page binding: a bindable TutorialPageModel, with its setter left to each
 * subclass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.tutorial.models.TutorialPageModel;

public abstract class FragmentTutorialPageBinding extends ViewDataBinding {
    @Bindable
    public TutorialPageModel mPageModel;

    public FragmentTutorialPageBinding(View root, Object bindingComponent) {
        // No observable fields are registered, so only a new page model starts a rebind.
        super(bindingComponent, root, 0);
    }

    public abstract void setPageModel(@Nullable TutorialPageModel pageModel);

    public TutorialPageModel getPageModel() {
      return mPageModel;
    }
}
