/*
 * Exposes an item layout's two ImageViews as final fields, set once by the constructor after it
 * hands the binding component, root and observed-field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPhoneAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlbumPic;

  @NonNull
  public final ImageView ivSelector;

  public ItemPhoneAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlbumPic, ImageView ivSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlbumPic = ivAlbumPic;
    this.ivSelector = ivSelector;
  }
}
