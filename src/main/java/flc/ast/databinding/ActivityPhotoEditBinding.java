/*
 * Holds nineteen final, non-null view references for the photo edit layout. They are the
 * ImageViewTouch main image, the crop, rotate, paint and text-sticker views, a fragment container
 * and the function RecyclerView. The rest are the top and bottom bars and the back, cancel,
 * confirm and save controls. The constructor stores each parameter in the field of the same name
 * and does nothing else.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Fields in the order of the layout's ids (cropImgView ... txtStickerView), under the names
 * PhotoEditActivity reads.
 */
public abstract class ActivityPhotoEditBinding extends ViewDataBinding {
  /**
   * This field and the rotate, paint and text-sticker fields carry the image-edit library's own
   * view types, so code that reaches them through the binding needs no casts.
   */
  @NonNull
  public final CropImageView cropPanel;

  @NonNull
  public final CustomPaintView customPaintView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final ImageViewTouch mainImage;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout flEditPanel;

  @NonNull
  public final LinearLayout llFunc;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlBottomBar;

  /**
   * This is the only field typed as StkRelativeLayout; rlTop and rlBottomBar are plain
   * RelativeLayouts.
   */
  @NonNull
  public final StkRelativeLayout eventContainer;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RotateImageView rotatePanel;

  @NonNull
  public final RecyclerView rvFunc;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextStickerView textStickerPanel;

  /**
   * Parameters are in the same order as the fields, so each argument position matches the field
   * declared at that position.
   */
  public ActivityPhotoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropPanel, CustomPaintView customPaintView, FrameLayout flFragmentContainer,
      ImageViewTouch mainImage, ImageView ivConfirm, ImageView ivBack, ImageView ivCancel,
      LinearLayout llContainer, LinearLayout flEditPanel, LinearLayout llFunc, LinearLayout llTop,
      RelativeLayout rlBottomBar, StkRelativeLayout eventContainer, RelativeLayout rlTop,
      RotateImageView rotatePanel, RecyclerView rvFunc, TextView tvSave, TextView tvTitle,
      TextStickerView textStickerPanel) {
    // The superclass is set up first from the component, the root and the observed local field
    // count; the nineteen views are stored after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.cropPanel = cropPanel;
    this.customPaintView = customPaintView;
    this.flFragmentContainer = flFragmentContainer;
    this.mainImage = mainImage;
    this.ivConfirm = ivConfirm;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.llContainer = llContainer;
    this.flEditPanel = flEditPanel;
    this.llFunc = llFunc;
    this.llTop = llTop;
    this.rlBottomBar = rlBottomBar;
    this.eventContainer = eventContainer;
    this.rlTop = rlTop;
    this.rotatePanel = rotatePanel;
    this.rvFunc = rvFunc;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.textStickerPanel = textStickerPanel;
  }
}
