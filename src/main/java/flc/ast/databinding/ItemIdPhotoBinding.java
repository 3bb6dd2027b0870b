/*
 * Exposes an item layout's root LinearLayout and its two TextViews as final fields. The
 * constructor stores them in parameter order, layout first, after passing the binding component,
 * root and observed-field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIdPhotoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout idPhotoLayout;

  @NonNull
  public final TextView tvIdPhotoCy;

  @NonNull
  public final TextView tvIdPhotoTitle;

  public ItemIdPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout idPhotoLayout, TextView tvIdPhotoCy, TextView tvIdPhotoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idPhotoLayout = idPhotoLayout;
    this.tvIdPhotoCy = tvIdPhotoCy;
    this.tvIdPhotoTitle = tvIdPhotoTitle;
  }
}
