/*
 * Declares the views and bindable variables of the terms and privacy screen, and leaves the four
 * setters to a subclass that turns each set into a view update. The constructor receives six views
 * in an order different from the field declarations and stores each one once.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.login.handlers.TermsAndPrivacyPolicyHandler;
import de.melledor.spo.hunting.login.viewmodels.TermsAndPrivacyPolicyViewModel;

public abstract class FragmentTermsAndPrivacyBinding extends ViewDataBinding {

    // Properties
    @NonNull
    public final TextView termsText;

    @NonNull
    public final AppCompatButton acceptButton;

    @NonNull
    public final AppCompatCheckBox acceptCheckBox;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView hnrHeader;

    @NonNull
    public final TextView privacyText;

    @Bindable
    public TermsAndPrivacyPolicyViewModel mViewModel;

    @Bindable
    public TermsAndPrivacyPolicyHandler mHandler;

    @Bindable
    public Boolean mTitleVisible;

    @Bindable
    public Boolean mContentVisible;

    // Initializer
    public FragmentTermsAndPrivacyBinding(Object d, View owner, TextView terms, AppCompatCheckBox checkBox, TextView privacy, TextView footer, AppCompatButton button, ImageView image) {
        // The 1 reserves a single observable field slot, which the subclass uses for the view
        // model's agreed flag.
        super(d, owner, 1);
        termsText = terms;
        acceptCheckBox = checkBox;
        privacyText = privacy;
        footerText = footer;
        acceptButton = button;
        hnrHeader = image;
    }

    public abstract void setViewModel(@Nullable TermsAndPrivacyPolicyViewModel param);

    public abstract void setHandler(@Nullable TermsAndPrivacyPolicyHandler param);

    public abstract void setTitleVisible(@Nullable Boolean param);

    public abstract void setContentVisible(@Nullable Boolean param);

    public TermsAndPrivacyPolicyViewModel getViewModel() {
      return mViewModel;
    }

    public TermsAndPrivacyPolicyHandler getHandler() {
      return mHandler;
    }

    public Boolean getTitleVisible() {
      return mTitleVisible;
    }

    public Boolean getContentVisible() {
      return mContentVisible;
    }

}
