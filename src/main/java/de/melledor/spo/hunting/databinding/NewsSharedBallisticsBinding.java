/*
 * Declares the binding for the shared-ballistics news cell. It holds three included bindings, for
 * the social menu, the profile name and the ballistic list, plus a bindable cell view model. The 3
 * passed to super reserves three slots for observed fields. inflate creates the binding from the
 * news_shared_ballistics layout using the default binding component.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.news.viewmodels.NewsFeedBallisticCellViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import de.melledor.spo.hunting.R;

public abstract class NewsSharedBallisticsBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    @NonNull
    public final WidgetNewsSocialMenuBinding socialMenu;
    @NonNull
    public final WidgetNewsProfileNameBinding profileName;
    @NonNull
    public final ListviewBallisticBinding ballisticList;
    @Bindable
    public NewsFeedBallisticCellViewModel mViewModel;

    public NewsSharedBallisticsBinding(Object _bindingComponent, View _root, WidgetNewsSocialMenuBinding socialMenu, WidgetNewsProfileNameBinding profileName, ListviewBallisticBinding ballisticList) {
        super(_bindingComponent, _root, 3);
        this.socialMenu = socialMenu;
        this.profileName = profileName;
        this.ballisticList = ballisticList;
    }

    @NonNull
    public static NewsSharedBallisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // inflateInternal inflates the layout against root, attaches it only when attachToRoot is
      // true, and returns the binding for the inflated views.
      return ViewDataBinding.<NewsSharedBallisticsBinding>inflateInternal(inflater, R.layout.news_shared_ballistics, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
