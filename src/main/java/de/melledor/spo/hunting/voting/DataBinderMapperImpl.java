/*
 * Resolves data-binding classes for the two voting dialog layouts. A layout resource id goes
 * through LAYOUT_IDS to a local case number. The view's tag is then checked against the expected
 * tag string, and the matching BindingImpl is built. getLayoutId works the other way, from tag to
 * resource id. Ids and tags this mapper does not own give null or 0, and collectDependencies lists
 * the mappers of the modules it depends on.
 */
package de.melledor.spo.hunting.voting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.voting.databinding.DialogVotingQuestionBindingImpl;
import de.melledor.spo.hunting.voting.databinding.DialogVotingSuccessBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are local case numbers; the cases start at 1 because 0
   * means not found.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(2131624094, 1);
    LAYOUT_IDS.put(2131624095, 2);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // SparseIntArray.get yields 0 for an unknown id, so layouts from other mappers go straight to
    // the null return.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Example: the id mapped to case 1, with a view tagged layout/dialog_voting_question_0,
          // builds DialogVotingQuestionBindingImpl; the same id with any other tag throws.
          if ("layout/dialog_voting_question_0".equals(tag)) {
            return new DialogVotingQuestionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_voting_question is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_voting_success_0".equals(tag)) {
            return new DialogVotingSuccessBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_voting_success is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The array form only checks that the first view carries a tag; it builds no binding here.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: layout/dialog_voting_success_0 returns the id that LAYOUT_IDS maps to case 2; an
    // unknown tag returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.melledor.spo.hunting.command.DataBinderMapperImpl());
    result.add(new de.melledor.spo.hunting.core.DataBinderMapperImpl());
    result.add(new de.melledor.spo.hunting.corecommand.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Returns the property name for a binding id, such as model for 1, or null when the id is not
    // listed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dialog_voting_question_0", 2131624094);
      sKeys.put("layout/dialog_voting_success_0", 2131624095);
    }
  }
}
