/*
 * Declares the typed handle for a layout with no view fields and a single bindable
 * WhatsNewPageModel. A subclass implements setPage, and getPage returns what was stored.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.whatsnew.models.WhatsNewPageModel;

public abstract class FragmentWhatsnewPageBinding extends ViewDataBinding {
    @Bindable
    public WhatsNewPageModel mPage;

    /**
     * The root comes first here, but the call passes the component first to ViewDataBinding, with
     * zero observed fields.
     */
    public FragmentWhatsnewPageBinding(View _root, Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setPage(@Nullable WhatsNewPageModel page);

    public WhatsNewPageModel getPage() {
      return mPage;
    }
}
