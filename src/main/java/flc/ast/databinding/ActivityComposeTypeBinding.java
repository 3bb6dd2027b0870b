/*
 * Holds fifteen final, non-null view references for the compose-type layout. They are a title bar
 * with ivBack and tvSave, the image views ivPhotoElectric and ivPhoto1 to ivPhoto8,
 * flFormatContainer, and the text views tvElectric and tvFormat. Each field is set once by the
 * constructor and stays the same view for the binding's life.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityComposeTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flFormatContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final ImageView ivPhoto3;

  @NonNull
  public final ImageView ivPhoto4;

  @NonNull
  public final ImageView ivPhoto5;

  @NonNull
  public final ImageView ivPhoto6;

  @NonNull
  public final ImageView ivPhoto7;

  @NonNull
  public final ImageView ivPhoto8;

  @NonNull
  public final ImageView ivPhotoElectric;

  @NonNull
  public final StkRelativeLayout titleBar;

  @NonNull
  public final TextView tvElectric;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final StkTextView tvSave;

  /**
   * The parameter order differs from the field order: titleBar, ivBack and ivPhotoElectric come
   * first, and flFormatContainer comes near the end. Each value is stored by name, so callers must
   * follow this parameter order, not the field order.
   */
  public ActivityComposeTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout titleBar, ImageView ivBack, ImageView ivPhotoElectric, ImageView ivPhoto1,
      ImageView ivPhoto2, ImageView ivPhoto3, ImageView ivPhoto4, ImageView ivPhoto5,
      ImageView ivPhoto6, ImageView ivPhoto7, ImageView ivPhoto8, LinearLayout flFormatContainer,
      TextView tvElectric, TextView tvFormat, StkTextView tvSave) {
    // ViewDataBinding takes the component, the root view and the count of observed local fields
    // before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.flFormatContainer = flFormatContainer;
    this.ivBack = ivBack;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.ivPhoto4 = ivPhoto4;
    this.ivPhoto5 = ivPhoto5;
    this.ivPhoto6 = ivPhoto6;
    this.ivPhoto7 = ivPhoto7;
    this.ivPhoto8 = ivPhoto8;
    this.ivPhotoElectric = ivPhotoElectric;
    this.titleBar = titleBar;
    this.tvElectric = tvElectric;
    this.tvFormat = tvFormat;
    this.tvSave = tvSave;
  }
}
