/*
 * Resolves data binding classes for two fragment layouts, comment page and evolution, in both
 * directions. getDataBinder first converts an R.layout id to a local constant (1 or 2) through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag equals that layout's expected
 * tag string before it constructs the binding. getLayoutId goes the other way, from a tag string
 * to an R.layout id, through InnerLayoutIdLookup. collectDependencies returns three further
 * mappers.
 */
package com.dorredor.soundbooster.colorfuleqapp21;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorredor.soundbooster.colorfuleqapp21.databinding.FragmentCommentPageBindingImpl;
import com.dorredor.soundbooster.colorfuleqapp21.databinding.FragmentEvolutionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTCOMMENTPAGE = 1;

  private static final int LAYOUT_FRAGMENTEVOLUTION = 2;

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not
   * one of this mapper's layouts".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_page, LAYOUT_FRAGMENTCOMMENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_evolution, LAYOUT_FRAGMENTEVOLUTION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorredor.soundbooster.colorfuleqapp21.base.DataBinderMapperImpl());
    result.add(new com.dorredor.soundbooster.colorfuleqapp21.purchase.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_evolution maps to 2 and goes to the second case, while any
    // other layout id yields 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCOMMENTPAGE: {
          // A known layout whose view carries any other tag throws IllegalArgumentException
          // instead of returning null.
          if ("layout/fragment_comment_page_0".equals(tag)) {
            return new FragmentCommentPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVOLUTION: {
          if ("layout/fragment_evolution_0".equals(tag)) {
            return new FragmentEvolutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_evolution is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null tag or an unknown tag both give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case in this switch, so a known layout with a tagged first view still ends
      // at the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all", matching BR._all.
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // These keys are the same tag strings that getDataBinder checks, so getLayoutId and
      // getDataBinder agree.
      sKeys.put("layout/fragment_comment_page_0", com.dorredor.soundbooster.colorfuleqapp21.R.layout.fragment_comment_page);
      sKeys.put("layout/fragment_evolution_0", com.dorredor.soundbooster.colorfuleqapp21.R.layout.fragment_evolution);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
