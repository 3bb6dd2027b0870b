/*
 * Finds the watermark camera screen's twenty-three views by id in the inflated tree and hands them
 * to ActivityWaterMarkCameraBinding. There are no binding variables or expressions, so the only
 * state is a dirty bit. invalidateAll sets it and requests a rebind; executeBindings clears it
 * without touching any view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kwly.ypsp.zbge.R;

public class ActivityWaterMarkCameraBindingImpl extends ActivityWaterMarkCameraBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 23 follow the listed order of the ids, and 0 is kept for the root. Each
        // llStyle id is followed by a run of text view ids. For example, llStyle1 is at 7 with
        // tvTime1, tvData1 and tvLocation1 at 8 to 10, and llStyle2 is at 11 with tvTime2, tvData2
        // and tvYear1 at 12 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivLight, 2);
        sViewsWithIds.put(R.id.tvReversal, 3);
        sViewsWithIds.put(R.id.flCamera, 4);
        sViewsWithIds.put(R.id.cameraView, 5);
        sViewsWithIds.put(R.id.ivImage, 6);
        sViewsWithIds.put(R.id.llStyle1, 7);
        sViewsWithIds.put(R.id.tvTime1, 8);
        sViewsWithIds.put(R.id.tvData1, 9);
        sViewsWithIds.put(R.id.tvLocation1, 10);
        sViewsWithIds.put(R.id.llStyle2, 11);
        sViewsWithIds.put(R.id.tvTime2, 12);
        sViewsWithIds.put(R.id.tvData2, 13);
        sViewsWithIds.put(R.id.tvYear1, 14);
        sViewsWithIds.put(R.id.llStyle3, 15);
        sViewsWithIds.put(R.id.tvData3, 16);
        sViewsWithIds.put(R.id.tvLocation3, 17);
        sViewsWithIds.put(R.id.llStyle4, 18);
        sViewsWithIds.put(R.id.tvData4, 19);
        sViewsWithIds.put(R.id.tvLocation4, 20);
        sViewsWithIds.put(R.id.container, 21);
        sViewsWithIds.put(R.id.tvWaterMark, 22);
        sViewsWithIds.put(R.id.ivShoot, 23);
    }

    public ActivityWaterMarkCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 24 slots: the root at 0 plus 23 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private ActivityWaterMarkCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is the array slot of the view named by that superclass parameter, so the
        // indexes jump: cameraView, the first parameter, is slot 5, and ivShoot, the seventh, is
        // slot 23. Adding a view needs a new id entry above, a larger slot count and an argument
        // at the matching parameter position.
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[5]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tags the root view so the binding can be found again from it.
        setRootTag(root);
        // After the all-ones field initializer, this leaves only dirty bit 0x1 set and schedules a
        // rebind.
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
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so this only clears the flags, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
