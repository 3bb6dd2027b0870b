/*
 * Stores an EditText and a RecyclerView from its layout as final, non-null fields, passed in by
 * the concrete subclass in that parameter order when the binding is built.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAddTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText etText;

  @NonNull
  public final RecyclerView rvColor;

  public FragmentAddTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etText, RecyclerView rvColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.rvColor = rvColor;
  }
}
