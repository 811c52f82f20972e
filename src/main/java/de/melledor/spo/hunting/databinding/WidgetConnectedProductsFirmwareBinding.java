/*
 * Declares the view references and bindable state for a firmware row of four text views in a
 * ConstraintLayout: title text, version text, a visible flag and an overview handler. The
 * implementation supplies the setters, and the getters only return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.CPBaseOverviewHandler;

public abstract class WidgetConnectedProductsFirmwareBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    public String mTitleText;
    /**
     * Written by setVisible, which toggles three of the text views. There is no getter for it
     * here.
     */
    @Bindable
    public Boolean mVisibleFlag;
    @Bindable
    public String mVersionText;
    @Bindable
    public CPBaseOverviewHandler mHandler;

    public WidgetConnectedProductsFirmwareBinding(Object _bindingComponent, View _root
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        , ConstraintLayout rootLayout
    ) {
        // The 0 means no observable fields are watched, so field-change callbacks never cause a
        // rebind.
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.rootLayout = rootLayout;
    }

    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setVersionText(@Nullable String versionText);

    public abstract void setHandler(@Nullable CPBaseOverviewHandler handler);

    public String getTitleText() {
      return mTitleText;
    }

    public String getVersionText() {
      return mVersionText;
    }

    public CPBaseOverviewHandler getHandler() {
      return mHandler;
    }
}
