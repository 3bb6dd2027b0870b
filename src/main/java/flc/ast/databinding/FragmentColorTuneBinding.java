/*
 * Holds seven views of its layout as final, non-null fields: three RadioButtons, one RadioGroup
 * and three CenterSeekBars from the image-edit library.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CenterSeekBar;

public abstract class FragmentColorTuneBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbBrightness;

  @NonNull
  public final RadioButton rbContrast;

  @NonNull
  public final RadioButton rbSaturation;

  @NonNull
  public final RadioGroup rgTune;

  @NonNull
  public final CenterSeekBar sbBrightness;

  @NonNull
  public final CenterSeekBar sbContrast;

  @NonNull
  public final CenterSeekBar sbSaturation;

  /**
   * Parameter order is the contract with the subclass, which feeds bindings slots 1 to 7; the
   * three RadioButton and three seek bar parameters share types, so swapping two would still
   * compile but bind the wrong view.
   */
  public FragmentColorTuneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbBrightness, RadioButton rbContrast, RadioButton rbSaturation, RadioGroup rgTune,
      CenterSeekBar sbBrightness, CenterSeekBar sbContrast, CenterSeekBar sbSaturation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbBrightness = rbBrightness;
    this.rbContrast = rbContrast;
    this.rbSaturation = rbSaturation;
    this.rgTune = rgTune;
    this.sbBrightness = sbBrightness;
    this.sbContrast = sbContrast;
    this.sbSaturation = sbSaturation;
  }
}
