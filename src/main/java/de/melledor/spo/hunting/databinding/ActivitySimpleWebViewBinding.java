/*
 * Holds the simple web view screen's Toolbar and WebView, plus two bindable variables: a title and
 * a visibility flag. Only setVisible is declared as a setter here; the concrete binding stores the
 * title through setVariable. The base constructor reserves no observable slots.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

 abstract public class ActivitySimpleWebViewBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;
    // variables
    @Bindable
    public java.lang.String mTitle;
    @Bindable
    public java.lang.Boolean mVisible;
    

 public ActivitySimpleWebViewBinding(Object bindingComponent, View root
    , Toolbar toolbar, WebView webView) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.webView = webView;
    }
    public abstract void setVisible(@Nullable java.lang.Boolean Visible);
}
