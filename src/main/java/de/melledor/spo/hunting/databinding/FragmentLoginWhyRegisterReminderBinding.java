/*
 * Abstract binding for a register reminder layout that exposes six views and two bindable
 * variables: a dialog view model and a handler. The concrete subclass implements both setters. The
 * getters return whatever was last stored in the fields, which is null before anything is set. The
 * static inflate method inflates the layout through the data binding runtime's default component
 * and returns the typed binding.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.dashboard.dialogs.viewmodels.RegisterReminderDialogViewModel;
import de.melledor.spo.hunting.dashboard.handlers.RegisterReminderHandler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.melledor.spo.hunting.R;

public abstract class FragmentLoginWhyRegisterReminderBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Button registerButton;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    /**
     * Write this through setViewModel rather than directly, because the setter also sets the dirty
     * bit that makes the next pass read it.
     */
    @Bindable
    public RegisterReminderDialogViewModel mViewModel;
    @Bindable
    public RegisterReminderHandler mHandler;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentLoginWhyRegisterReminderBinding(Object _bindingComponent, View _root,
        TextView titleText,
        ConstraintLayout rootLayout,
        TextView subtitleText,
        Button registerButton,
        TextView firstLabel,
        TextView secondLabel) {
        // Three local field ids are reserved; the subclass uses ids 0 to 2 for the three counts it
        // watches.
        super(_bindingComponent, _root, 3);

        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.registerButton = registerButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public abstract void setViewModel(
            @Nullable RegisterReminderDialogViewModel viewModel);

    public abstract void setHandler(@Nullable RegisterReminderHandler handler);

    public RegisterReminderDialogViewModel getViewModel() {
      return mViewModel;
    }

    public RegisterReminderHandler getHandler() {
      return mHandler;
    }

    @NonNull
    public static FragmentLoginWhyRegisterReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // As with LayoutInflater, root supplies layout parameters and becomes the parent only when
      // attachToRoot is true.
      return ViewDataBinding.<FragmentLoginWhyRegisterReminderBinding>inflateInternal(inflater, R.layout.fragment_login_why_register_reminder, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
