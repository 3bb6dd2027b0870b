/*
 * Holds five views from its layout as final, non-null fields: a RecyclerView, three TextViews and
 * a SeekBar.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPaintBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final TextView eraserButton;

  @NonNull
  public final TextView eraserPanel;

  @NonNull
  public final TextView paintButton;

  @NonNull
  public final SeekBar widthSeekBar;

  /**
   * The subclass supplies bindings slots 1 to 5 in this order; the three TextView parameters are
   * interchangeable to the compiler, so order alone keeps each field on its own view.
   */
  public FragmentPaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView colorList, TextView eraserButton, TextView eraserPanel, TextView paintButton, SeekBar widthSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorList = colorList;
    this.eraserButton = eraserButton;
    this.eraserPanel = eraserPanel;
    this.paintButton = paintButton;
    this.widthSeekBar = widthSeekBar;
  }
}
