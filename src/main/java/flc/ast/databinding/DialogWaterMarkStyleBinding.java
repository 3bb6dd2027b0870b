/*
 * Exposes two ImageViews and four LinearLayouts of its layout as final, non-null fields, so
 * callers reach them directly without looking views up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogWaterMarkStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final LinearLayout llStyle1;

  @NonNull
  public final LinearLayout llStyle2;

  @NonNull
  public final LinearLayout llStyle3;

  @NonNull
  public final LinearLayout llStyle4;

  /**
   * The subclass passes views from bindings slots 1 to 6 in this exact parameter order; swapping
   * two same-typed arguments would still compile but wire the wrong view.
   */
  public DialogWaterMarkStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClear, ImageView ivConfirm, LinearLayout llStyle1, LinearLayout llStyle2,
      LinearLayout llStyle3, LinearLayout llStyle4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClear = ivClear;
    this.ivConfirm = ivConfirm;
    this.llStyle1 = llStyle1;
    this.llStyle2 = llStyle2;
    this.llStyle3 = llStyle3;
    this.llStyle4 = llStyle4;
  }
}
