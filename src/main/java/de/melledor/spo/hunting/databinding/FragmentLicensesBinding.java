/*
 * Abstract binding that exposes one WebView from an inflated layout. The zero passed to the base
 * constructor means it tracks no observable fields, so a subclass only has dirty state to manage.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLicensesBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    public FragmentLicensesBinding(Object _bindingComponent, View _root,
        WebView webView) {
        super(_bindingComponent, _root, 0);

        this.webView = webView;
    }
}
