/*
 * Declares the views of a zeroing-profile screen: an EditText, a ZeroingProfileShootingTargetView,
 * five numerical widget bindings, five TextViews, a separator binding and the enclosing
 * ScrollView, plus a view-model variable. Construction only stores the references the subclass
 * passes in. setViewModel is left to that subclass, and getViewModel returns whatever was stored
 * in mViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.shared.custom.ZeroingProfileShootingTargetView;
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfileViewModel;

public abstract class FragmentCpShanghaiZeroingProfileBinding extends ViewDataBinding {

        @NonNull
        public final EditText editText;
        @NonNull
        public final ZeroingProfileShootingTargetView targetView;

        /**
         * Each of these five is the child binding of an included layout rather than a plain view,
         * so its own views are reached through it.
         */
        @NonNull
        public final WidgetZeroingProfileNumericalBinding zeroingValue1;
        @NonNull
        public final WidgetZeroingProfileNumericalBinding zeroingValue2;
        @NonNull
        public final WidgetZeroingProfileNumericalBinding zeroingValue3;
        @NonNull
        public final WidgetZeroingProfileNumericalBinding zeroingValue4;
        @NonNull
        public final WidgetZeroingProfileNumericalBinding zeroingValue5;

    /**
     * Also an included-layout binding rather than a view.
     */
    @NonNull
    public final SeparatorLineBinding separatorLine;
        @NonNull
        public final ScrollView scrollView;

    /**
     * Holds the value last stored by a setViewModel implementation and is null until one is
     * stored.
     */
    @Bindable
    public CPShanghaiZeroingProfileViewModel mViewModel;

    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView label4;
    @NonNull
    public final TextView label5;

    public FragmentCpShanghaiZeroingProfileBinding(Object _bindingComponent, View _root, EditText editText, ZeroingProfileShootingTargetView targetView, WidgetZeroingProfileNumericalBinding zeroingValue1, WidgetZeroingProfileNumericalBinding zeroingValue2, WidgetZeroingProfileNumericalBinding zeroingValue3, WidgetZeroingProfileNumericalBinding zeroingValue4, WidgetZeroingProfileNumericalBinding zeroingValue5, SeparatorLineBinding separatorLine, ScrollView scrollView, TextView label1, TextView label2, TextView label3, TextView label4, TextView label5) {
        // Reserves fifteen observed-field slots for the subclass to register observables in.
        super(_bindingComponent, _root, 15);


        this.editText = editText;
        this.targetView = targetView;
        this.zeroingValue1 = zeroingValue1;
        this.zeroingValue2 = zeroingValue2;
        this.zeroingValue3 = zeroingValue3;
        this.zeroingValue4 = zeroingValue4;
        this.zeroingValue5 = zeroingValue5;
        this.separatorLine = separatorLine;
        this.scrollView = scrollView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
    }

    public abstract void setViewModel(@Nullable CPShanghaiZeroingProfileViewModel viewModel);

    /**
     * May return null, since the field has no initial value.
     */
    public CPShanghaiZeroingProfileViewModel getViewModel() {
      return mViewModel;
    }

}
