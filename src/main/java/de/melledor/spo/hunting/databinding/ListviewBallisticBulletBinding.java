/*
 * Abstract binding base for a bullet list row: it holds the bindable BulletModel and the bullet
 * icon, and its constructor registers no observed local fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel;

public abstract class ListviewBallisticBulletBinding extends ViewDataBinding {

    @Bindable
    public BulletModel bullet;

    @NonNull
    public final ImageView bulletIcon;

    public ListviewBallisticBulletBinding(Object _bindingComponent, View _root, ImageView bulletIcon) {
        super(_bindingComponent, _root, 0);

        this.bulletIcon = bulletIcon;
    }
}
