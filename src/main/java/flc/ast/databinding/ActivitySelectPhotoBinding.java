/*
 * Holds five final, non-null views of the photo picker layout: adContainer, the ivBack and
 * ivNoData images, the rvAlbum RecyclerView and the tvChoose label.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectPhotoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final TextView tvChoose;

  /**
   * Parameters and fields share one order, alphabetical by name, and each value is stored by name.
   */
  public ActivitySelectPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView ivBack, ImageView ivNoData, RecyclerView rvAlbum,
      TextView tvChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.rvAlbum = rvAlbum;
    this.tvChoose = tvChoose;
  }
}
