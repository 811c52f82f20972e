/*
 * Connects the terms and privacy screen to its view model, a click handler and two visibility
 * flags. Setters and the agreed observable OR bits into dirtyFlags under the lock. executeBindings
 * takes those bits and updates only the affected views: the check box state, the visibility of the
 * terms text and of the content views, and, on full invalidation, the listeners and header image.
 * Clicks on the accept button go through the OnClickListener to onCallbackClick, which calls the
 * handler that is current at click time.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.login.handlers.TermsAndPrivacyPolicyHandler;
import de.melledor.spo.hunting.login.viewmodels.TermsAndPrivacyPolicyViewModel;

public class FragmentTermsAndPrivacyBindingImpl extends FragmentTermsAndPrivacyBinding implements OnClickListener.Listener {

    // Views
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;
    static
    {
        VIEW_ID_MAP = new SparseIntArray();
        // The guidelines take slots 7 and 8 so mapBindings fills all nine; nothing here reads
        // those two slots.
        VIEW_ID_MAP.put(R.id.guideline_center_vertical, 7);
        VIEW_ID_MAP.put(R.id.guideline_spacing, 8);
    }

    // Listener
    @Nullable
    public final OnClickListener clickListener;

    // Dirty flags of the pending bindings
    public long dirtyFlags = -1;

    public FragmentTermsAndPrivacyBindingImpl(@NonNull final View owner, @Nullable final DataBindingComponent d) {
        this(owner, d, ViewDataBinding.mapBindings(d, owner, 9, null, VIEW_ID_MAP));
    }

    private FragmentTermsAndPrivacyBindingImpl(final View owner, final DataBindingComponent d, final Object[] bindings) {
        // Slot 0 is the root ScrollView, 1 the footer, 2 the check box, 3 the privacy text, 4 the
        // terms text, 5 the header image and 6 the accept button.
        super(d, owner, (TextView) bindings[4], (AppCompatCheckBox) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (AppCompatButton) bindings[6], (ImageView) bindings[5]);
        termsText.setTag(null);
        acceptCheckBox.setTag(null);
        privacyText.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        footerText.setTag(null);
        acceptButton.setTag(null);
        hnrHeader.setTag(null);
        owner.setTag(R.id.dataBinding, this);
        // Callback id 1 is the only one created, and onCallbackClick ignores the index it
        // receives.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    // Listeners

    public final InverseBindingListener termsListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Copies the check box state into the view model's agreed flag only when both the
            // model and the flag are non-null; otherwise the change is not stored.
            final boolean checked = acceptCheckBox.isChecked();
            final TermsAndPrivacyPolicyViewModel model = mViewModel;
            final boolean requirementOne =  model != null;
            if (requirementOne) {
                final ObservableBoolean field = model.getAgreed();
                final boolean requirementTwo = field != null;
                if (requirementTwo) {
                    field.set(checked);
                }
            }
        }
    };

    // Overrides
    @Override
    public final void executeBindings() {

        long dirty;
        synchronized(this)
        {
            // Snapshots and clears the bits under the lock, so a change flagged during this pass
            // leads to another one.
            dirty =  dirtyFlags;
            dirtyFlags = 0;
        }

        final TermsAndPrivacyPolicyViewModel obj = mViewModel;
        final Boolean titleVisibleValue = mTitleVisible;
        final Boolean contentVisibleValue = mContentVisible;

        int termsVisibility = 0;
        int contentVisibility = 0;
        boolean agreedChecked = false;

        // 0x23 combines the agreed field (0x1), a new view model (0x2) and full invalidation
        // (0x20). updateRegistration re-points slot 0 at the current agreed flag, and a null model
        // or flag leaves the box unchecked.
        if ((dirty & 0x23) != 0)
        {
            final ObservableBoolean objOneGet = (obj != null) ? obj.getAgreed() : null;
            updateRegistration(0, objOneGet);
            agreedChecked = (objOneGet != null) ? objOneGet.get() : false;
        }

        if ((dirty & 0x28) != 0)
        {

            // safeUnbox maps a null Boolean to false. Example: setTitleVisible(true) sets 0x8,
            // this block runs, and termsVisibility becomes 8 (View.GONE); false or null gives 0
            // (View.VISIBLE).
            final boolean requirement = ViewDataBinding.safeUnbox(titleVisibleValue);
            if ((dirty & 0x28) != 0)
            {
                if (requirement)
                {
                    dirty |= 0x80;
                } else {
                    dirty |=0x40;
                }
            }

            termsVisibility = requirement ? 8 : 0;

        }

        if ((dirty & 0x30) != 0)
        {

            // The same rule applies to contentVisible: true gives 8 and false or null gives 0. The
            // result is applied below to the check box, privacy text and footer together.
            final boolean request = ViewDataBinding.safeUnbox(contentVisibleValue);
            if ((dirty & 0x30) != 0)
            {
                if (request) {
                    dirty |= 0x200;
                } else {
                    dirty |= 0x100;
                }
            }

            contentVisibility = request ? 8 : 0;

        }

        if ((dirty & 0x28) != 0) {
            termsText.setVisibility(termsVisibility);
        }

        if ((dirty & 0x23) != 0)
        {
            CompoundButtonBindingAdapter.setChecked(this.acceptCheckBox, agreedChecked);
        }

        if ((dirty & 0x30) != 0)
        {
            acceptCheckBox.setVisibility(contentVisibility);
            privacyText.setVisibility(contentVisibility);
            footerText.setVisibility(contentVisibility);
        }

        // Only invalidateAll's 0x20 installs the check box listener, the click listener and the
        // header image, so these run once per invalidation and not on each variable change.
        if ((dirty & 0x20) != 0)
        {
            CompoundButtonBindingAdapter.setListeners(acceptCheckBox, null, termsListener);
            acceptButton.setOnClickListener(clickListener);
            ViewBindingAdaptersKt.bindImage(hnrHeader);
        }

    }

    @Override
    public final boolean onFieldChange(final int index, final Object bundle, final int sender)
    {
        // Only slot 0, the agreed flag, is registered. It marks 0x1 for sender 0, and any other
        // slot or sender returns false.
        boolean result = false;
        if (index != 0)
        {
            return false;
        }
        if (sender == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x1L;
                result = true;
            }
        }
        return result;
    }

    @Override
    public final boolean setVariable(final int property, @Nullable Object param) {

        boolean result = false;

        // Property ids 101, 42, 65 and 71 go to the matching setter and return true; any other id
        // returns false.
        switch (property) {

            case 101 : result = true;

                                setViewModel((TermsAndPrivacyPolicyViewModel) param);

                                break;

            case 42 : result = true;

                                setHandler((TermsAndPrivacyPolicyHandler) param);

                                break;

            case 65 : result = true;

                                setTitleVisible((Boolean) param);

                                break;

            case 71 : result = true;

                                setContentVisible((Boolean) param);

                                break;

        }

        return result;

    }

    @Override
    public final void setViewModel(@Nullable final TermsAndPrivacyPolicyViewModel param)
    {
        mViewModel = param;
        synchronized (this)
        {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final void setHandler(@Nullable final TermsAndPrivacyPolicyHandler param)
    {
        // 0x4 appears in no mask of executeBindings, so setting the handler changes no view;
        // onCallbackClick reads mHandler when the click happens.
        mHandler = param;
        synchronized(this)
        {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void setTitleVisible(@Nullable final Boolean param)
    {
        mTitleVisible = param;
        synchronized (this)
        {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public final void setContentVisible(@Nullable Boolean param)
    {
        mContentVisible = param;
        synchronized(this)
        {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {

            // There are no included bindings here, so pending work means just any set bit.
            final boolean request =  dirtyFlags != 0;

           return request;

        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // Replaces all bits with 0x20, which every mask in executeBindings contains, so the
            // next pass refreshes every view and reinstalls the listeners.
            dirtyFlags = 0x20;
        }
        requestRebind();
    }

    // Interactions
    @Override
    public final void onCallbackClick(int index)
    {
        // A click that arrives before setHandler, or after the handler was set to null, does
        // nothing.
        TermsAndPrivacyPolicyHandler handler = this.mHandler;
        final boolean handlerDefined = handler != null;

        if (handlerDefined)
        {
            handler.onAcceptClick();
        }

    }

}
