/*
 * Previews one of twelve filters on a copy of the editing activity's main bitmap and, on apply,
 * makes that copy the new main bitmap. Picking an entry in the horizontal list calls setFilter,
 * which filters a fresh ARGB_8888 copy on a background thread and shows the result while keeping
 * only the latest preview alive. onShow resets the selection to the first entry and shows the
 * unfiltered main bitmap with zoom turned off. applyFilterImage hands over the preview, if there
 * is one, and backToMain frees any preview that is not the main bitmap, then restores the main
 * bitmap, the mode and zoom.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.stark.imgedit.fliter.PhotoProcessing;
import com.stark.imgedit.model.FuncBean;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;
import com.stark.imgedit.widget.RecycleViewDivider;

import flc.ast.activity.PhotoEditActivity;
import flc.ast.adapter.FilterAdapter;
import flc.ast.databinding.FragmentFilterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import kwly.ypsp.zbge.R;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class FilterFragment extends BaseEditFragment<FragmentFilterBinding> {

    public static final String TAG = com.stark.imgedit.fragment.FilterFragment.class.getName();
    /**
     * Stored in the activity's mode field while this fragment is showing.
     */
    public static final int INDEX = 2;

    private FilterAdapter mFilterAdapter;
    /**
     * Latest filtered preview, or null when no filter has been picked since the fragment was last
     * shown. It is kept apart from the main bitmap so that it can be recycled without touching the
     * image being edited.
     */
    private Bitmap mFilterBitmap;
    private String[] mFilters;

    @Override
    public int onCreate() {
        return R.layout.fragment_filter;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mImgEditActivity, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvFilter.addItemDecoration(new RecycleViewDivider(mImgEditActivity, LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(mImgEditActivity, 0), Color.parseColor("#ffffff")));
        mFilterAdapter = new FilterAdapter(getFilters());
        mFilterAdapter.filterChangeListener = new FilterAdapter.FilterChangeListener() {
            @Override
            public void onFilterChanged(int filter) {
                setFilter(filter);
            }
        };
        mDataBinding.rvFilter.setAdapter(mFilterAdapter);
        onShow();
    }

    @Override
    public void onShow() {
        // Null until initView has built the adapter. Resetting to the first entry matches the
        // unfiltered main bitmap shown just below.
        if (mFilterAdapter != null) {
            mFilterAdapter.selectedIndex = 0;
            mFilterAdapter.notifyDataSetChanged();
        }
        mImgEditActivity.mode = INDEX;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.mImgView.setScaleEnabled(false);
    }

    private List<FuncBean> getFilters() {
        List<FuncBean> filters = new ArrayList<>();
        // The string array needs at least twelve entries, or the indexing below throws
        // ArrayIndexOutOfBoundsException.
        mFilters = getResources().getStringArray(R.array.filters);
        // Each entry carries a number from 0 to 11 alongside its label and preview drawable.
        filters.add(new FuncBean(mFilters[0], R.drawable.filter1, 0));
        filters.add(new FuncBean(mFilters[1], R.drawable.filter2, 1));
        filters.add(new FuncBean(mFilters[2], R.drawable.filter3, 2));
        filters.add(new FuncBean(mFilters[3], R.drawable.filter4, 3));
        filters.add(new FuncBean(mFilters[4], R.drawable.filter5, 4));
        filters.add(new FuncBean(mFilters[5], R.drawable.filter6, 5));
        filters.add(new FuncBean(mFilters[6], R.drawable.filter7, 6));
        filters.add(new FuncBean(mFilters[7], R.drawable.filter8, 7));
        filters.add(new FuncBean(mFilters[8], R.drawable.filter9, 8));
        filters.add(new FuncBean(mFilters[9], R.drawable.filter10, 9));
        filters.add(new FuncBean(mFilters[10], R.drawable.filter11, 10));
        filters.add(new FuncBean(mFilters[11], R.drawable.filter12, 11));
        return filters;
    }

    public static FilterFragment newInstance() {
        return new FilterFragment();
    }

    public final void setFilter(int filter) {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The filter works on a mutable ARGB_8888 copy, so the main bitmap itself is never
                // changed while previewing.
                Bitmap bitmap = mImgEditActivity.getMainBit().copy(Bitmap.Config.ARGB_8888, true);
                bitmap = Bitmap.createBitmap(bitmap);
                PhotoProcessing.applyFilter(bitmap, filter);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    // The previous preview is recycled only when it is neither already recycled
                    // nor the bitmap currently returned by getMainBit. Picking filter 3 and then
                    // filter 5 frees filter 3's preview as soon as filter 5's preview arrives.
                    if (mFilterBitmap != null && !mFilterBitmap.isRecycled() && mFilterBitmap != mImgEditActivity.getMainBit()) {
                        mFilterBitmap.recycle();
                    }
                    mFilterBitmap = bitmap;
                    mImgEditActivity.mImgView.setImageBitmap(mFilterBitmap);
                }
            }
        });
    }

    public void applyFilterImage() {
        // Without a preview there is nothing to hand over, so applying with no filter picked
        // leaves the main bitmap unchanged.
        if (mFilterBitmap != null && mFilterBitmap != mImgEditActivity.getMainBit()) {
            mImgEditActivity.changeMainBitmap(mFilterBitmap, true);
        }
        backToMain();
    }

    @Override
    public void backToMain() {
        // The identity check keeps this from recycling a preview that was just handed to
        // changeMainBitmap and is now what getMainBit returns.
        if (mFilterBitmap != null && mFilterBitmap != mImgEditActivity.getMainBit() && !mFilterBitmap.isRecycled()) {
            mFilterBitmap.recycle();
        }
        // Dropped also once applied, so a later visit's apply keeps the image as it is by then.
        mFilterBitmap = null;
        // Puts the unfiltered (or just applied) main bitmap back on screen in place of any
        // recycled preview.
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mode = PhotoEditActivity.MODE_NONE;
        mImgEditActivity.mImgView.setScaleEnabled(true);
        mImgEditActivity.showFunc();
    }
}
