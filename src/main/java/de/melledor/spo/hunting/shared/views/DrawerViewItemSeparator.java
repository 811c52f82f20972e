/*
 * Drawer list separator that inflates its own layout, binds its label with ButterKnife and fills
 * it from the android:text attribute set in XML.
 */
package de.melledor.spo.hunting.shared.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.melledor.spo.hunting.R;

public class DrawerViewItemSeparator extends RelativeLayout {

    @BindView(R.id.group_view_item_separator_text)
    protected TextView textView;

    public DrawerViewItemSeparator(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // inflate separator layout
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout editor preview uses plain inflation; at runtime the layout goes through data
        // binding with no binding component.
        if (isInEditMode()) {
            inflater.inflate(R.layout.drawer_view_item_separator, this);
        } else {
            DataBindingUtil.inflate(inflater, R.layout.drawer_view_item_separator, this, true, null);
        }

        // bind elements
        ButterKnife.bind(this, this);

        // configure from attributes
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.attrsFrame);
        // textView is only set after the bind above; a missing text attribute yields null.
        textView.setText(attributes.getString(R.styleable.attrsFrame_android_text));
        // Returns the TypedArray to the shared pool; it must not be used after this.
        attributes.recycle();
    }
}
