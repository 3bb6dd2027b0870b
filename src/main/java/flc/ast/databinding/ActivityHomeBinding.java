/*
 * Holds the four home-screen buttons as final, non-null TextViews, set once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIdPhoto;

  @NonNull
  public final TextView tvPhotoEdit;

  @NonNull
  public final TextView tvVisaPhoto;

  @NonNull
  public final TextView tvWaterMark;

  /**
   * The parameters are in alphabetical order, not the order of the views' binding slots, and each
   * is stored under its own name.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvIdPhoto, TextView tvPhotoEdit, TextView tvVisaPhoto, TextView tvWaterMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIdPhoto = tvIdPhoto;
    this.tvPhotoEdit = tvPhotoEdit;
    this.tvVisaPhoto = tvVisaPhoto;
    this.tvWaterMark = tvWaterMark;
  }
}
