/*
 * Abstract binding for the Delhi data screen layout. It exposes five text views, an icon, four
 * dotted-separator bindings and six line-separator bindings as final fields, plus a bindable view
 * model. Its implementing subclass provides the setters for the model and the view model; this
 * class stores the views and offers a getter for the view model.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPDataDelhiViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class FragmentConnectedProductsDelhiDataBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final SeparatorDottedBinding firstSeparator;
    @NonNull
    public final SeparatorDottedBinding secondSeparator;
    @NonNull
    public final SeparatorDottedBinding thirdSeparator;
    @NonNull
    public final SeparatorDottedBinding fourthSeparator;
    @NonNull
    public final SeparatorLineBinding firstLine;
    @NonNull
    public final SeparatorLineBinding secondLine;
    @NonNull
    public final SeparatorLineBinding thirdLine;
    @NonNull
    public final SeparatorLineBinding fourthLine;
    @NonNull
    public final TextView caption;
    @NonNull
    public final TextView description;
    @NonNull
    public final SeparatorLineBinding fifthLine;
    @NonNull
    public final TextView footer;
    @NonNull
    public final SeparatorLineBinding sixthLine;
    @Bindable
    public CPDataDelhiViewModel mViewModel;

    public FragmentConnectedProductsDelhiDataBinding(Object obj, View view, TextView title, TextView subtitle,
                                                        ImageView iconImage, SeparatorDottedBinding firstSeparator,
                                                        SeparatorDottedBinding secondSeparator, SeparatorDottedBinding thirdSeparator,
                                                        SeparatorDottedBinding fourthSeparator, SeparatorLineBinding firstLine,
                                                        SeparatorLineBinding secondLine, SeparatorLineBinding thirdLine,
                                                        SeparatorLineBinding fourthLine, TextView caption, TextView description,
                                                        SeparatorLineBinding fifthLine, TextView footer, SeparatorLineBinding sixthLine) {
        // 15 is the number of observable slots reserved for the implementing subclass to register.
        super(obj, view, 15);
        // Each view or included binding arrives from the subclass's slot array and stays fixed for
        // the life of the binding.
        this.title = title;
        this.subtitle = subtitle;
        this.iconImage = iconImage;
        this.firstSeparator = firstSeparator;
        this.secondSeparator = secondSeparator;
        this.thirdSeparator = thirdSeparator;
        this.fourthSeparator = fourthSeparator;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
        this.fourthLine = fourthLine;
        this.caption = caption;
        this.description = description;
        this.fifthLine = fifthLine;
        this.footer = footer;
        this.sixthLine = sixthLine;
    }

    /**
     * The model is passed as an ObservableField wrapper, so the implementation can observe the
     * field itself instead of a fixed snapshot of the model.
     */
    public abstract void setModel(@Nullable ObservableField<DelhiModel> model);

    public abstract void setViewModel(@Nullable CPDataDelhiViewModel viewModel);

    /**
     * Returns whatever was last stored in mViewModel, which is null before any assignment.
     */
    public CPDataDelhiViewModel getViewModel() {
      return mViewModel;
    }
}
