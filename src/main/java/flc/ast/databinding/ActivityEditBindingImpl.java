/*
 * Locates the fourteen id-tagged views of a photo edit screen and hands them to the parent's
 * fields. They include the photo model view, the sticker view, two recycler views for background
 * color and clothes, and the pixel and size labels. Binding state is a single dirty flag that each
 * bind pass clears.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kwly.ypsp.zbge.R;

public class ActivityEditBindingImpl extends ActivityEditBinding {

    /**
     * Slots 1 to 14 follow the order of these puts; slot 0 stays for the root StkLinearLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivEditBack, 1);
        sViewsWithIds.put(R.id.tvEditNext, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.tvEditPixelW, 4);
        sViewsWithIds.put(R.id.tvEditPixelH, 5);
        sViewsWithIds.put(R.id.tvEditCyW, 6);
        sViewsWithIds.put(R.id.tvEditCyH, 7);
        sViewsWithIds.put(R.id.flEdit, 8);
        sViewsWithIds.put(R.id.photoModelView, 9);
        sViewsWithIds.put(R.id.stickerView, 10);
        sViewsWithIds.put(R.id.rvBgColor, 11);
        sViewsWithIds.put(R.id.rvChangeClothes, 12);
        sViewsWithIds.put(R.id.tvBgColor, 13);
        sViewsWithIds.put(R.id.tvClothes, 14);
    }

    public ActivityEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots hold the root and the fourteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivityEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: the last five views arrive as
        // tvEditCyH (7), tvEditCyW (6), tvEditNext (2), tvEditPixelH (5) and tvEditPixelW (4).
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (stark.common.basic.view.container.StkFrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (stark.common.basic.view.PhotoModelView) bindings[9]
            , (stark.common.basic.view.container.StkRecycleView) bindings[11]
            , (stark.common.basic.view.container.StkRecycleView) bindings[12]
            , (com.stark.imgedit.view.StickerView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // Sets the root tag so the binding can be looked up from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One pending bit is enough because this binding holds no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means a bind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything.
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
            // Clearing the flag completes the bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
