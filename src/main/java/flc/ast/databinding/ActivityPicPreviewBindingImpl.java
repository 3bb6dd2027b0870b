/*
 * Locates the eleven id-tagged views of a picture preview screen and gives them to the parent's
 * fields. These are back and save buttons, the main image, four style layouts and four text views.
 * The bind cycle is only a dirty flag: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kwly.ypsp.zbge.R;

public class ActivityPicPreviewBindingImpl extends ActivityPicPreviewBinding {

    /**
     * Ids take slots 1 to 11; slot 0 is the root LinearLayout, whose tag is cleared in the
     * constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivImage, 2);
        sViewsWithIds.put(R.id.llStyle1, 3);
        sViewsWithIds.put(R.id.llStyle2, 4);
        sViewsWithIds.put(R.id.tvYear1, 5);
        sViewsWithIds.put(R.id.tvData1, 6);
        sViewsWithIds.put(R.id.llStyle3, 7);
        sViewsWithIds.put(R.id.llStyle4, 8);
        sViewsWithIds.put(R.id.tvPs, 9);
        sViewsWithIds.put(R.id.ivSave, 10);
        sViewsWithIds.put(R.id.tvShare, 11);
    }

    public ActivityPicPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots hold the root plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityPicPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is the parent's, not the slots': tvData1 (slot 6) is passed before tvPs (9),
        // tvShare (11) and tvYear1 (5).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root tag ties this binding to its root view.
        setRootTag(root);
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
                // Reports pending work while any dirty bit remains set.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted, though nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the full bind, since no expressions depend on variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
