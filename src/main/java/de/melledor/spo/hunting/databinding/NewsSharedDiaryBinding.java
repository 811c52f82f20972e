/*
 * Abstract binding for the shared diary news cell: it holds the three included child bindings and
 * a bindable NewsFeedDiaryCellViewModel, and inflates the news_shared_diary layout.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.news.viewmodels.NewsFeedDiaryCellViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import de.melledor.spo.hunting.R;

public abstract class NewsSharedDiaryBinding extends ViewDataBinding {
    public static final int ZERO;
    @NonNull
    public final WidgetNewsSocialMenuBinding socialMenuBinding;
    @NonNull
    public final WidgetNewsProfileNameBinding profileNameBinding;
    @NonNull
    public final ListviewDiaryBinding listviewDiaryBinding;
    /**
     * Starts as null and is assigned by the implementation's setVariable, which also marks it
     * dirty; writing the field directly schedules no rebind.
     */
    @Bindable
    public NewsFeedDiaryCellViewModel mViewModel;

    static {
        ZERO = 0;
    }

    public NewsSharedDiaryBinding(Object _bindingComponent, View _root, WidgetNewsSocialMenuBinding SocialMenuBinding, WidgetNewsProfileNameBinding ProfileNameBinding, ListviewDiaryBinding listviewDiary) {
        // Three observable slots, one for each child binding whose changes the implementation
        // handles in onFieldChange cases 0 to 2.
        super(_bindingComponent, _root, 3);
        this.socialMenuBinding = SocialMenuBinding;
        this.profileNameBinding = ProfileNameBinding;
        this.listviewDiaryBinding = listviewDiary;
    }

    @NonNull
    public static NewsSharedDiaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // Uses the default binding component from DataBindingUtil; when attachToRoot is true, the
      // inflated view is added to root.
      return ViewDataBinding.<NewsSharedDiaryBinding>inflateInternal(inflater, R.layout.news_shared_diary, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
