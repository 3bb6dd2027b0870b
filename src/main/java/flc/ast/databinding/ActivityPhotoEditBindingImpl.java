/*
 * Locates the eighteen id-tagged views of an image editing screen and stores them, together with
 * the root, in the parent's fields. These are the top bars, the back and save controls, a
 * touch-zoom image, crop, rotate, text sticker and paint views, the function list and its panels,
 * a fragment container, and a bottom bar with cancel, title and apply. Binding keeps only a dirty
 * flag, which is set on invalidation and cleared when bindings run.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kwly.ypsp.zbge.R;

public class ActivityPhotoEditBindingImpl extends ActivityPhotoEditBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 18 for id'd views; slot 0 is the root, which here is also exposed as llContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTop, 1);
        sViewsWithIds.put(R.id.rlTop, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvSave, 4);
        sViewsWithIds.put(R.id.rlEv1Container, 5);
        sViewsWithIds.put(R.id.imageViewTouch, 6);
        sViewsWithIds.put(R.id.cropImgView, 7);
        sViewsWithIds.put(R.id.rotateImgView, 8);
        sViewsWithIds.put(R.id.txtStickerView, 9);
        sViewsWithIds.put(R.id.customPaintView, 10);
        sViewsWithIds.put(R.id.ll_func, 11);
        sViewsWithIds.put(R.id.rv_func, 12);
        sViewsWithIds.put(R.id.ll_edit, 13);
        sViewsWithIds.put(R.id.fl_fragment_container, 14);
        sViewsWithIds.put(R.id.rl_bottom_bar, 15);
        sViewsWithIds.put(R.id.iv_cancel, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.iv_apply, 18);
    }

    public ActivityPhotoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover the root plus the eighteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private ActivityPhotoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order rather than slot order: cropImgView (7)
        // comes before customPaintView (10), and the root at slot 0 is the eighth argument. A cast
        // that meets a different view class in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.stark.imgedit.view.CropImageView) bindings[7]
            , (com.stark.imgedit.view.CustomPaintView) bindings[10]
            , (android.widget.FrameLayout) bindings[14]
            , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.stark.imgedit.view.RotateImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (com.stark.imgedit.view.TextStickerView) bindings[9]
            );
        // Goes through the llContainer field, set by the parent constructor, since the root is itself
        // an exposed view here.
        this.llContainer.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the rebind it requests sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks the single pending bind; the all-ones initial value is overwritten by
                // the constructor's call here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // This lock and the one in invalidateAll both synchronize on this binding, so a flag set
        // and a flag clear never interleave.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
