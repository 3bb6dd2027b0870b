/*
 * Keeps four TextViews and a third-party RangeSeekBar from its layout as final, non-null fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;

public abstract class FragmentRotateBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivRotateLeft90;

  @NonNull
  public final TextView ivRotateLr;

  @NonNull
  public final TextView ivRotateRight90;

  @NonNull
  public final TextView ivRotateUd;

  @NonNull
  public final RangeSeekBar sbRotate;

  /**
   * Arguments come from bindings slots 1 to 5 in this order; the four TextView parameters share a
   * type, so a reordering would compile yet bind the wrong views.
   */
  public FragmentRotateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivRotateLeft90, TextView ivRotateLr, TextView ivRotateRight90, TextView ivRotateUd, RangeSeekBar sbRotate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRotateLeft90 = ivRotateLeft90;
    this.ivRotateLr = ivRotateLr;
    this.ivRotateRight90 = ivRotateRight90;
    this.ivRotateUd = ivRotateUd;
    this.sbRotate = sbRotate;
  }
}
