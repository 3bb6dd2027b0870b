/*
 * Holds eleven final, non-null view references for the picture preview layout. They are the back,
 * save and image views, four containers llStyle1 to llStyle4, and the text views tvData1, tvYear1,
 * tvPs and tvShare.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPicPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llStyle1;

  @NonNull
  public final LinearLayout llStyle2;

  @NonNull
  public final LinearLayout llStyle3;

  @NonNull
  public final LinearLayout llStyle4;

  @NonNull
  public final TextView tvData1;

  @NonNull
  public final TextView tvPs;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvYear1;

  /**
   * Parameter order matches the field order, and each value is stored once under the same name.
   */
  public ActivityPicPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivImage, ImageView ivSave, LinearLayout llStyle1,
      LinearLayout llStyle2, LinearLayout llStyle3, LinearLayout llStyle4, TextView tvData1,
      TextView tvPs, TextView tvShare, TextView tvYear1) {
    // ViewDataBinding is set up from the component, the root and the local field count before any
    // field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivSave = ivSave;
    this.llStyle1 = llStyle1;
    this.llStyle2 = llStyle2;
    this.llStyle3 = llStyle3;
    this.llStyle4 = llStyle4;
    this.tvData1 = tvData1;
    this.tvPs = tvPs;
    this.tvShare = tvShare;
    this.tvYear1 = tvYear1;
  }
}
