/*
 * Maps this module's four data-binding layouts to their generated binding classes. A layout
 * resource id is first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag must then equal that layout's expected tag string before the matching binding
 * constructor is called. getLayoutId runs the reverse path, from a tag string to a resource id,
 * and convertBrIdToString turns variable ids into names. collectDependencies names one further
 * mapper, from the androidx base adapters library.
 */
package com.sellatra.develop.library.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellatra.develop.library.common.databinding.ActivityDisplayMultiBindingImpl;
import com.sellatra.develop.library.common.databinding.ActivityDisplaySingleBindingImpl;
import com.sellatra.develop.library.common.databinding.DisplayItemDelegateBindingImpl;
import com.sellatra.develop.library.common.databinding.WidgetCommonLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYDISPLAYMULTI = 1;

  private static final int LAYOUT_ACTIVITYDISPLAYSINGLE = 2;

  private static final int LAYOUT_DISPLAYITEMDELEGATE = 3;

  private static final int LAYOUT_WIDGETCOMMONLOADING = 4;

  /**
   * Maps a resource id to a local constant, with capacity for the four entries below. The
   * constants start at 1 because SparseIntArray.get returns 0 for an unknown key, and 0 is read as
   * "not this module's layout".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_multi, LAYOUT_ACTIVITYDISPLAYMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_single, LAYOUT_ACTIVITYDISPLAYSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.display_item_delegate, LAYOUT_DISPLAYITEMDELEGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_common_loading, LAYOUT_WIDGETCOMMONLOADING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.display_item_delegate yields 3, while any layout not registered here
    // yields 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only proof that the view came from this layout, so an untagged view throws
      // instead of being bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDISPLAYMULTI: {
          // A matching layout id with any other tag throws IllegalArgumentException rather than
          // returning null.
          if("layout/activity_display_multi_0".equals(tag)) {
            return new ActivityDisplayMultiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_display_multi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISPLAYSINGLE: {
          if("layout/activity_display_single_0".equals(tag)) {
            return new ActivityDisplaySingleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_display_single is invalid. Received: " + tag);
        }
        case  LAYOUT_DISPLAYITEMDELEGATE: {
          if("layout/display_item_delegate_0".equals(tag)) {
            return new DisplayItemDelegateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for display_item_delegate is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETCOMMONLOADING: {
          if("layout/widget_common_loading_0".equals(tag)) {
            return new WidgetCommonLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for widget_common_loading is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout id is not one of this module's four layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array has no first view to read a tag from, so it yields null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets this far returns null, even a known layout with a tagged first view;
    // only a missing tag throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/widget_common_loading_0" returns R.layout.widget_common_loading.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id that has no entry in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base-adapters mapper is created on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from variable id to variable name, filled for ids 0 to 4.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "isLoading");
      sKeys.put(3, "message");
      sKeys.put(4, "viewModel");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Table from tag to layout resource, read by getLayoutId; its keys are the same strings
   * getDataBinder checks views against.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_display_multi_0", R.layout.activity_display_multi);
      sKeys.put("layout/activity_display_single_0", R.layout.activity_display_single);
      sKeys.put("layout/display_item_delegate_0", R.layout.display_item_delegate);
      sKeys.put("layout/widget_common_loading_0", R.layout.widget_common_loading);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
