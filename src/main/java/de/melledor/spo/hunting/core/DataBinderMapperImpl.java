/*
 * Maps this module's data-binding layouts to their binding classes. getDataBinder turns a layout
 * id into an internal index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and
 * creates the matching BindingImpl class. InnerLayoutIdLookup serves the reverse path from tag to
 * layout id, and InnerBrLookup turns binding property ids into names. Layouts it does not know
 * yield null or 0, and collectDependencies adds a further mapper.
 */
package de.melledor.spo.hunting.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.DialogTransparentLoadingBindingImpl;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGTRANSPARENTLOADING = 1;

  private static final int LAYOUT_SEPARATORDOTTED = 2;

  /**
   * The capacity of 2 matches the two layouts. This table and InnerLayoutIdLookup must list the
   * same layouts, or a tag lookup and an id lookup will disagree.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    // layout ids of dialog_transparent_loading and separator_dotted
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131624093, LAYOUT_DIALOGTRANSPARENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131624579, LAYOUT_SEPARATORDOTTED);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and the internal indices start at 1, so 0
    // marks a layout this class does not handle. For example, 2131624579 gives 2 and reaches the
    // separator case, while any unlisted id gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGTRANSPARENTLOADING: {
          // The root must carry this layout's _0 tag. A tagged view from a different layout is
          // rejected with IllegalArgumentException rather than bound as the wrong class.
          if ("layout/dialog_transparent_loading_0".equals(tag)) {
            return new DialogTransparentLoadingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_transparent_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_SEPARATORDOTTED: {
          if ("layout/separator_dotted_0".equals(tag)) {
            return new SeparatorDottedBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for separator_dotted is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] is never read out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For a listed layout, this variant only checks that the first view has a tag and then returns
    // null, so it never creates a binding.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag maps to 0 instead of
    // throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The androidx base-adapters mapper is the only dependency returned; this class itself answers
    // only for its two layouts.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Only id 0 is registered, so 0 gives _all and every other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each tag to its layout id, the inverse of INTERNAL_LAYOUT_ID_LOOKUP. Its ids must equal
   * the keys registered there, so that a tag lookup and a binding lookup refer to the same layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dialog_transparent_loading_0", 2131624093);
      sKeys.put("layout/separator_dotted_0", 2131624579);
    }
  }
}
