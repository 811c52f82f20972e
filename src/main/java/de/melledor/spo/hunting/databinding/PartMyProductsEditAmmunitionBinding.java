/*
 * Holds the views of an ammunition edit form, among them five edit texts, two radio buttons and a
 * button. It also holds three bindable variables, an editing flag, an ammunition view model and a
 * handler, whose setters a subclass implements.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.products.viewHandlers.MPProductEditViewHandler;
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductAmmoEditViewModel;

public abstract class PartMyProductsEditAmmunitionBinding extends ViewDataBinding {

    /**
     * A primitive flag, so it reads false until setEditing is called; the other two variables
     * start out null.
     */
    @Bindable
    public boolean mEditing;

    @Bindable
    public MPProductAmmoEditViewModel mAmmoViewModel;

    @Bindable
    public MPProductEditViewHandler mHandler;

    @NonNull
    public final EditText bulletWeightEdit;

    @NonNull
    public final EditText caliberEdit;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final RadioButton radioButtonA;

    @NonNull
    public final RadioButton radioButtonB;

    @NonNull
    public final EditText priceEdit;

    @NonNull
    public final EditText quantityEdit;

    @NonNull
    public final EditText notesEdit;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    /**
     * The views arrive in the order the subclass passes them, which differs from the field order.
     * The two radio buttons become radioButtonA and radioButtonB in argument order, so swapping
     * those arguments swaps the fields.
     */
    public PartMyProductsEditAmmunitionBinding(Object bindComponent, View rootView, LinearLayout layout, AppCompatButton button, RadioButton radioButton, RadioButton radioButton2, EditText caliberEdit, EditText bulletWeightEdit, EditText quantityEdit, EditText priceEdit, EditText notesEdit, ImageView imageView, TextView titleText, TextView unitText, TextView hintText) {
        // Reserves 12 observable-registration slots for the subclass's bindings.
        super(bindComponent, rootView, 12);
        this.bulletWeightEdit = bulletWeightEdit;
        this.caliberEdit = caliberEdit;
        this.button = button;
        this.radioButtonA = radioButton;
        this.radioButtonB = radioButton2;
        this.priceEdit = priceEdit;
        this.notesEdit = notesEdit;
        this.imageView = imageView;
        this.layout = layout;
        this.quantityEdit = quantityEdit;
        this.titleText = titleText;
        this.unitText = unitText;
        this.hintText = hintText;
    }

    public abstract void setEditing(boolean value);

    public abstract void setAmmoViewModel(@Nullable MPProductAmmoEditViewModel ammoViewModel);

    public abstract void setHandler(@Nullable MPProductEditViewHandler handler);

    /**
     * The getters return the stored fields directly and trigger no binding.
     */
    public boolean getEditing() {
      return mEditing;
    }

    public MPProductAmmoEditViewModel getAmmoViewModel() {
      return mAmmoViewModel;
    }

    public MPProductEditViewHandler getHandler() {
      return mHandler;
    }

}
