/*
 * Holds a RecyclerView as a final, non-null field; in the subclass this view is the layout's root
 * itself.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentTabBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvIdPhoto;

  public FragmentTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvIdPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvIdPhoto = rvIdPhoto;
  }
}
