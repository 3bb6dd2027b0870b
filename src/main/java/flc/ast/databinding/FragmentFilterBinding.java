/*
 * Exposes the layout's single RecyclerView as a final, non-null field that the concrete subclass
 * fills in once at construction.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFilter;

  public FragmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFilter = rvFilter;
  }
}
