/*
 * Turns an inflated tree into a binding with seven mapped views: the static table gives each ID a
 * slot from 1 to 7, mapBindings fills an array by those slots, and the private constructor casts
 * the slots into the parent's fields. The dirty flag then records whether a rebind is pending, and
 * a rebind just clears it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kwly.ypsp.zbge.R;

public class FragmentColorTuneBindingImpl extends FragmentColorTuneBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rbBrightness, 1);
        sViewsWithIds.put(R.id.rbContrast, 2);
        sViewsWithIds.put(R.id.rbSaturation, 3);
        sViewsWithIds.put(R.id.rgTune, 4);
        sViewsWithIds.put(R.id.sbBrightness, 5);
        sViewsWithIds.put(R.id.sbContrast, 6);
        sViewsWithIds.put(R.id.sbSaturation, 7);
    }

    public FragmentColorTuneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root in slot 0 plus slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentColorTuneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in its slot, for example slot 4 must be a RadioGroup,
        // and the root must be a LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (com.stark.imgedit.view.CenterSeekBar) bindings[5]
            , (com.stark.imgedit.view.CenterSeekBar) bindings[6]
            , (com.stark.imgedit.view.CenterSeekBar) bindings[7]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last so the views and root tag are in place before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
