/*
 * Declares the typed view references and the view-model slot for the dashboard settings layout:
 * five check boxes, six recycler views and a linear layout, all received already located from a
 * concrete subclass. The view model is held in mViewModel and read back by getViewModel. Storing
 * it, raising dirty bits and rebinding are left to the subclass's setViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.dashboard.viewmodels.DashboardSettingsViewModel;

public abstract class FragmentDashboardSettingsBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final CheckBox thirdCheckBox;

    @NonNull
    public final CheckBox fourthCheckBox;

    @NonNull
    public final CheckBox fifthCheckBox;

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final RecyclerView thirdRecyclerView;

    @NonNull
    public final RecyclerView fourthRecyclerView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView fifthRecyclerView;

    @NonNull
    public final RecyclerView sixthRecyclerView;

    @Bindable
    public DashboardSettingsViewModel mViewModel;

    /**
     * Parameters arrive in the order the subclass unpacks its view slots, with linearLayout placed
     * between the fourth and fifth recycler views; each one is expected to be non-null.
     */
    public FragmentDashboardSettingsBinding(Object _bindingComponent, View _root
        , @NonNull CheckBox firstCheckBox
        , @NonNull CheckBox secondCheckBox
        , @NonNull CheckBox thirdCheckBox
        , @NonNull CheckBox fourthCheckBox
        , @NonNull CheckBox fifthCheckBox
        , @NonNull RecyclerView firstRecyclerView
        , @NonNull RecyclerView secondRecyclerView
        , @NonNull RecyclerView thirdRecyclerView
        , @NonNull RecyclerView fourthRecyclerView
        , @NonNull LinearLayout linearLayout
        , @NonNull RecyclerView fifthRecyclerView
        , @NonNull RecyclerView sixthRecyclerView
    ) {
        // The third argument, 10, is the number of observable slots a subclass may register with
        // updateRegistration and receive in onFieldChange.
        super(_bindingComponent, _root, 10);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.fifthCheckBox = fifthCheckBox;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.thirdRecyclerView = thirdRecyclerView;
        this.fourthRecyclerView = fourthRecyclerView;
        this.linearLayout = linearLayout;
        this.fifthRecyclerView = fifthRecyclerView;
        this.sixthRecyclerView = sixthRecyclerView;
    }

    public abstract void setViewModel(@Nullable DashboardSettingsViewModel ViewModel);

    /**
     * Returns whatever the subclass last stored, or null before any model has been set.
     */
    public DashboardSettingsViewModel getViewModel() {
      return mViewModel;
    }


}
