/*
 * Keeps final, non-null references to two TextViews of its layout; the concrete subclass hands
 * them over, in argument order, when it is built.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogShootStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvShoot;

  public DialogShootStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAlbum, TextView tvShoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlbum = tvAlbum;
    this.tvShoot = tvShoot;
  }
}
