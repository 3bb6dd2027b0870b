/*
 * Holds the layout's one RecyclerView as a final, non-null field supplied by the concrete
 * subclass, so callers use it directly instead of a view lookup.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCropBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRatio;

  public FragmentCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRatio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRatio = rvRatio;
  }
}
