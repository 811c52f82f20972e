/*
 * Declares the typed handle for a RelativeLayout-rooted layout that shows a bindable
 * WhatsNewIntroModel. A subclass implements setModel, and getModel returns the stored model.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.whatsnew.models.WhatsNewIntroModel;

public abstract class FragmentWhatsnewIntroBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Only the subclass's setModel writes this field, and it may be null. The model's values are
     * read only during a binding pass.
     */
    @Bindable
    public WhatsNewIntroModel mModel;

    public FragmentWhatsnewIntroBinding(Object _bindingComponent, View _root
        , RelativeLayout rootLayout
    ) {
        // Passing zero registers no observed fields, so changes inside the model do not trigger a
        // rebind on their own.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

    public abstract void setModel(@Nullable WhatsNewIntroModel model);

    public WhatsNewIntroModel getModel() {
      return mModel;
    }
}
