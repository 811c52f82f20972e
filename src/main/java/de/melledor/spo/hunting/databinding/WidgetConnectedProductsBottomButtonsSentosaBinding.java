/*
 * Declares the view references and bindable state for a bottom bar made of four text views inside
 * a ConstraintLayout. Each setter is left to the implementation, which stores the value in the
 * matching m-field and schedules a rebind; the getters only return those fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.CPSentosaOverviewHandler;

public abstract class WidgetConnectedProductsBottomButtonsSentosaBinding extends ViewDataBinding {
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
    public String mPrimaryText;
    @Bindable
    public String mSecondaryText;
    /**
     * Written by setVisible, which drives the visibility of three of the text views. No getter is
     * declared for it here.
     */
    @Bindable
    public Boolean mVisibleFlag;
    @Bindable
    public String mTertiaryText;
    @Bindable
    public CPSentosaOverviewHandler mHandler;

    public WidgetConnectedProductsBottomButtonsSentosaBinding(Object _bindingComponent, View _root
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        , ConstraintLayout rootLayout
    ) {
        // The 0 is the count of observed local fields. This binding watches no observable fields,
        // which is why the implementation's onFieldChange returns false.
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.rootLayout = rootLayout;
    }

    public abstract void setPrimaryText(@Nullable String primaryText);

    public abstract void setSecondaryText(@Nullable String secondaryText);

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setTertiaryText(@Nullable String tertiaryText);

    /**
     * The handler is read when thirdText is clicked, so it may be null until set; a click then
     * does nothing.
     */
    public abstract void setHandler(@Nullable CPSentosaOverviewHandler handler);

    public String getPrimaryText() {
      return mPrimaryText;
    }

    public String getSecondaryText() {
      return mSecondaryText;
    }

    public String getTertiaryText() {
      return mTertiaryText;
    }

    public CPSentosaOverviewHandler getHandler() {
      return mHandler;
    }
}
