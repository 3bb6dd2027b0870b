/*
 * Exposes an ImageView and a plain View of its layout as final, non-null fields, handed in by the
 * concrete subclass in that order at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBgColorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final View viewColor;

  public ItemBgColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelector, View viewColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelector = ivSelector;
    this.viewColor = viewColor;
  }
}
