/*
 * Holds the one TextView of its layout as a final, non-null field, so code using the binding
 * reaches it directly instead of calling findViewById.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvErrorBack;

  public DialogErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvErrorBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvErrorBack = tvErrorBack;
  }
}
