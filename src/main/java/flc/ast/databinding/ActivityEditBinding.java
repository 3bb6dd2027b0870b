/*
 * Holds fourteen final, non-null view references for the edit layout. They are a StkRelativeLayout
 * container, the frame flEdit, a sticker view and a photo model view, and the lists rvBgColor and
 * rvClothes with the text views tvBgColor and tvClothes. The rest are four size text views, a back
 * image and a next label. The constructor alone sets them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.PhotoModelView;
import stark.common.basic.view.container.StkFrameLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityEditBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final ImageView ivEditBack;

  @NonNull
  public final StkFrameLayout flEdit;

  @NonNull
  public final PhotoModelView photoModelView;

  @NonNull
  public final StkRecycleView rvBgColor;

  @NonNull
  public final StkRecycleView rvClothes;

  @NonNull
  public final TextView tvBgColor;

  @NonNull
  public final TextView tvClothes;

  @NonNull
  public final TextView tvEditNext;

  @NonNull
  public final TextView tvTextHeight;

  @NonNull
  public final TextView tvTextPixelHeight;

  @NonNull
  public final TextView tvTextPixelWidth;

  @NonNull
  public final TextView tvTextWidth;

  /**
   * Parameters run tvTextHeight, tvTextWidth, tvEditNext, then the two pixel views, which is not
   * the field order. Assignment is by name, so a caller must pass the four size views in this
   * order or the readouts trade places.
   */
  public ActivityEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, StkFrameLayout flEdit, ImageView ivEditBack,
      PhotoModelView photoModelView, StkRecycleView rvBgColor, StkRecycleView rvClothes,
      StickerView stickerView, TextView tvBgColor, TextView tvClothes, TextView tvTextHeight,
      TextView tvTextWidth, TextView tvEditNext, TextView tvTextPixelHeight,
      TextView tvTextPixelWidth) {
    // The superclass is built from the component, the root and the local field count before the
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.stickerView = stickerView;
    this.ivEditBack = ivEditBack;
    this.flEdit = flEdit;
    this.photoModelView = photoModelView;
    this.rvBgColor = rvBgColor;
    this.rvClothes = rvClothes;
    this.tvBgColor = tvBgColor;
    this.tvClothes = tvClothes;
    this.tvEditNext = tvEditNext;
    this.tvTextHeight = tvTextHeight;
    this.tvTextPixelHeight = tvTextPixelHeight;
    this.tvTextPixelWidth = tvTextPixelWidth;
    this.tvTextWidth = tvTextWidth;
  }
}
