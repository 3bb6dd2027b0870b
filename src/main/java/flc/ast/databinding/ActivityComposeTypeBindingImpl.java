/*
 * Locates the fifteen id-tagged views of a compose screen and passes them to the parent's typed
 * fields. These are a back button, a container, a main image, a linear layout, eight numbered
 * images, two labels and a save view. A dirty flag tracks whether a bind is pending; since there
 * are no variables, binding only clears it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kwly.ypsp.zbge.R;

public class ActivityComposeTypeBindingImpl extends ActivityComposeTypeBinding {

    /**
     * Slots follow the order of these puts; slot 0 is the root, so the fifteen ids use slots 1 to
     * 15.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.llElectric, 4);
        sViewsWithIds.put(R.id.ivImage1, 5);
        sViewsWithIds.put(R.id.ivImage2, 6);
        sViewsWithIds.put(R.id.ivImage3, 7);
        sViewsWithIds.put(R.id.ivImage4, 8);
        sViewsWithIds.put(R.id.ivImage5, 9);
        sViewsWithIds.put(R.id.ivImage6, 10);
        sViewsWithIds.put(R.id.ivImage7, 11);
        sViewsWithIds.put(R.id.ivImage8, 12);
        sViewsWithIds.put(R.id.tvElectric, 13);
        sViewsWithIds.put(R.id.tvFormat, 14);
        sViewsWithIds.put(R.id.tvSave, 15);
    }

    public ActivityComposeTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots hold the root plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityComposeTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor: container (slot 2) comes before ivBack (slot 1),
        // and llElectric (slot 4) comes after all nine images. Swapping two casts would store a
        // view under the wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (stark.common.basic.view.StkTextView) bindings[15]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // Tagging the root lets the binding be recovered from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to a single pending bit and requests a rebind; the constructor calls this
                // so executeBindings runs once after creation.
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
        // Returns true for any id, though no variable is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply beyond clearing the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
