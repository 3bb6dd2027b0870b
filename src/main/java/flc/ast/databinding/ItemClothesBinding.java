/*
 * Exposes an item layout's single ImageView as a final field. The constructor hands the binding
 * component, root view and observed-field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemClothesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClothes;

  public ItemClothesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClothes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClothes = ivClothes;
  }
}
