/*
 * Exposes an item layout's ImageView and TextView as final fields set once in the constructor,
 * which first passes the binding component, root and observed-field count up to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final TextView tvFilterName;

  public ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFilter, TextView tvFilterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFilter = ivFilter;
    this.tvFilterName = tvFilterName;
  }
}
