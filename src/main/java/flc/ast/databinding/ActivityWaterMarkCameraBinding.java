/*
 * Holds twenty-three final, non-null view references for the watermark camera layout. They are a
 * CameraView, the FrameLayouts flCamera and container, and the image views ivBack, ivImage,
 * ivLight and ivShoot. The rest are four containers llStyle1 to llStyle4 and twelve text views.
 * The fields are sorted alphabetically by type and then by name, and the constructor stores each
 * one under its own name.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityWaterMarkCameraBinding extends ViewDataBinding {
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivShoot;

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
  public final TextView tvData2;

  @NonNull
  public final TextView tvData3;

  @NonNull
  public final TextView tvData4;

  @NonNull
  public final TextView tvLocation1;

  @NonNull
  public final TextView tvLocation3;

  @NonNull
  public final TextView tvLocation4;

  @NonNull
  public final TextView tvReversal;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvWaterMark;

  @NonNull
  public final TextView tvYear1;

  /**
   * Parameters follow the same type-then-name order as the fields, so whoever calls this must pass
   * the views in that order, not in layout order.
   */
  public ActivityWaterMarkCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView cameraView, FrameLayout container, FrameLayout flCamera, ImageView ivBack,
      ImageView ivImage, ImageView ivLight, ImageView ivShoot, LinearLayout llStyle1,
      LinearLayout llStyle2, LinearLayout llStyle3, LinearLayout llStyle4, TextView tvData1,
      TextView tvData2, TextView tvData3, TextView tvData4, TextView tvLocation1,
      TextView tvLocation3, TextView tvLocation4, TextView tvReversal, TextView tvTime1,
      TextView tvTime2, TextView tvWaterMark, TextView tvYear1) {
    // The superclass is set up from the component, the root and the local field count before the
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.container = container;
    this.flCamera = flCamera;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivLight = ivLight;
    this.ivShoot = ivShoot;
    this.llStyle1 = llStyle1;
    this.llStyle2 = llStyle2;
    this.llStyle3 = llStyle3;
    this.llStyle4 = llStyle4;
    this.tvData1 = tvData1;
    this.tvData2 = tvData2;
    this.tvData3 = tvData3;
    this.tvData4 = tvData4;
    this.tvLocation1 = tvLocation1;
    this.tvLocation3 = tvLocation3;
    this.tvLocation4 = tvLocation4;
    this.tvReversal = tvReversal;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvWaterMark = tvWaterMark;
    this.tvYear1 = tvYear1;
  }
}
