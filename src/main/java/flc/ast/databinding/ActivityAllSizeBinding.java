/*
 * Declares the typed view fields for a screen with a back button, a container, a tab strip and a
 * pager. A concrete binding fills these fields from the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityAllSizeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StkRelativeLayout rlEv1Container;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores references; each view must already be located, and the fields are final, so they
   * are assigned once here.
   */
  public ActivityAllSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, StkRelativeLayout rlEv1Container, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlEv1Container = rlEv1Container;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
