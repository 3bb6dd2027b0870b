/*
 * Cuts the person out of the photo at editUrl with the human segmentation API and shows the result
 * in photoModelView. The user then picks a background colour, which fills flEdit, or an outfit,
 * which goes to stickerView. On "next", flEdit is rendered to a PNG and that path is handed to
 * ComposeTypeActivity through its static field. The static fields here are inputs that must be set
 * before the activity starts. initData fills the lists and adapters that initView creates, so
 * initView must run first.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.utils.BitmapUtil;
import util.FilePathUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.BgColorAdapter;
import flc.ast.adapter.ClothesAdapter;
import flc.ast.databinding.ActivityEditBinding;
import flc.ast.dialog.ErrorDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kwly.ypsp.zbge.R;

import bean.BgColorBean;
import bean.ClothesBean;

import stark.common.apis.ApiManager;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import callback.ResultCallback;

public class EditActivity extends BaseAc<ActivityEditBinding> {

    /**
     * Path of the source image; when empty, a null bitmap is sent to segmentation and the error
     * dialog follows.
     */
    public static String editUrl;

    /**
     * Backing list for the colour adapter; it is created in initView and filled by getBgColorData.
     */
    private List<BgColorBean> mBgColorBeanList;

    private BgColorAdapter mBgColorAdapter;
    /**
     * Index of the colour whose selected flag is set, so the next click can clear it; it starts at
     * 0.
     */
    private int mBgColorPosition;

    private ClothesAdapter mClothesAdapter;
    private int mClothesPosition;
    private List<ClothesBean> mChangeClothesBeanList;
    
    /**
     * Millimetre and pixel sizes that are only read in initView to fill the four labels, so
     * callers must set them before launching.
     */
    public static int editCyW, editCyH, editPixelW, editPixelH;
    /**
     * Written on the save task's background side and read in accept, which runs only after the
     * emit.
     */
    private String photoPath;

    @Override
    public int onCreate() {
        return R.layout.activity_edit;
    }

    @Override
    public void initData() {
        // The dialog stays open until SegmentBitmapTask shows the cut-out or the failure branch
        // dismisses it.
        showDialog(getString(R.string.photo_edit_hint));
        // Segment the person out of the photo; an empty result shows the error dialog
        ApiManager.humanApi().hmBodySegBmp(this, StringUtils.isEmpty(editUrl) ? null : BitmapFactory.decodeFile(editUrl), new ResultCallback<Bitmap>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Bitmap bitmap) {
                if (bitmap != null) {
                    // SegmentBitmapTask's accept puts the cut-out on photoModelView and closes the
                    // dialog.
                    RxUtil.create(new SegmentBitmapTask(EditActivity.this, bitmap));
                } else {
                    dismissDialog();
                    showErrorDialog();
                }
            }
        });
        // The pickers are filled at once, without waiting for the segmentation result.
        getBgColorData();
        getClothesData();
    }

    /**
     * Six colours, none flagged at first; each hex string is later given to Color.parseColor, so
     * each entry must stay a valid #RRGGBB value.
     */
    private void getBgColorData() {
        mBgColorBeanList.add(new BgColorBean("#FD2C20", false));
        mBgColorBeanList.add(new BgColorBean("#508DDD", false));
        mBgColorBeanList.add(new BgColorBean("#FFFFFF", false));
        mBgColorBeanList.add(new BgColorBean("#B2D1FD", false));
        mBgColorBeanList.add(new BgColorBean("#AB1A17", false));
        mBgColorBeanList.add(new BgColorBean("#2A537E", false));
        mBgColorAdapter.setList(mBgColorBeanList);

        // Leaves the colour tab showing, the same state as the tvBgColor branch of onClick.
        mDataBinding.rvBgColor.setVisibility(View.VISIBLE);
        mDataBinding.rvClothes.setVisibility(View.GONE);
        mDataBinding.tvBgColor.setSelected(true);
    }

    private void getClothesData() {
        // Clearing first keeps the twenty entries from doubling if this runs again.
        mChangeClothesBeanList.clear();
        mChangeClothesBeanList.add(new ClothesBean(R.drawable.man_1, false));
        mChangeClothesBeanList.add(new ClothesBean(R.drawable.man_3, false));
        mChangeClothesBeanList.add(new ClothesBean(R.drawable.man_4, false));
        mChangeClothesBeanList.add(new ClothesBean(R.drawable.man_5, false));
        mChangeClothesBeanList.add(new ClothesBean(R.drawable.man_6, false));
        mChangeClothesBeanList.add(new ClothesBean(R.drawable.man_7, false));
        mChangeClothesBeanList.add(new ClothesBean(R.drawable.man_8, false));
        mChangeClothesBeanList.add(new ClothesBean(R.drawable.man_9, false));
        mChangeClothesBeanList.add(new ClothesBean(R.drawable.man_10, false));
        mChangeClothesBeanList.add(new ClothesBean(R.drawable.man_2, false));
        mChangeClothesBeanList.add(new ClothesBean(R.drawable.woman_1, false));
        mChangeClothesBeanList.add(new ClothesBean(R.drawable.woman_2, false));
        mChangeClothesBeanList.add(new ClothesBean(R.drawable.woman_3, false));
        mChangeClothesBeanList.add(new ClothesBean(R.drawable.woman_4, false));
        mChangeClothesBeanList.add(new ClothesBean(R.drawable.woman_5, false));
        mChangeClothesBeanList.add(new ClothesBean(R.drawable.woman_6, false));
        mChangeClothesBeanList.add(new ClothesBean(R.drawable.woman_7, false));
        mChangeClothesBeanList.add(new ClothesBean(R.drawable.woman_8, false));
        mChangeClothesBeanList.add(new ClothesBean(R.drawable.woman_9, false));
        mChangeClothesBeanList.add(new ClothesBean(R.drawable.woman_10, false));
        mClothesAdapter.setList(mChangeClothesBeanList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                       int position) {
        // Both adapters share this listener, so the adapter's type decides which picker was
        // tapped.
        if (adapter instanceof BgColorAdapter) {
            BgColorAdapter bgColorAdapter = (BgColorAdapter) adapter;
            // Clearing the old flag before setting the new one leaves exactly one colour flagged:
            // tapping 3 then 5 unflags item 3, flags item 5 and stores 5.
            bgColorAdapter.getItem(mBgColorPosition).selected = false;
            bgColorAdapter.getItem(position).selected = true;
            mBgColorPosition = position;
            bgColorAdapter.notifyDataSetChanged();
            // Sets the colour on flEdit, the same view savePhoto captures, so the chosen colour
            // becomes the saved background.
            mDataBinding.flEdit.setBackgroundColor(Color.parseColor(bgColorAdapter.getItem(position).colorStr));
        } else if (adapter instanceof ClothesAdapter) {
            ClothesAdapter clothesAdapter = (ClothesAdapter) adapter;
            // Throws NullPointerException if either index has no item, before any state changes.
            Objects.requireNonNull(clothesAdapter.getItem(mClothesPosition));
            Objects.requireNonNull(clothesAdapter.getItem(position));
            mClothesPosition = position;
            clothesAdapter.notifyDataSetChanged();
            // Decodes the drawable of the tapped outfit into a bitmap for stickerView to draw over
            // the person.
            mDataBinding.stickerView.setClothesBitmap(BitmapFactory.decodeResource(getResources(), clothesAdapter.getItem(position).resId));
        }
    }

    /**
     * Renders flEdit, meaning background, person and outfit, into one bitmap and writes it as a
     * PNG under /myAlbum. The emitted boolean is the save result. Only true moves on to
     * ComposeTypeActivity; false does nothing.
     */
    private void savePhoto() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                Bitmap bitmap = BitmapUtil.viewToBitmap(mDataBinding.flEdit);
                photoPath = FileUtil.generateFilePath("/myAlbum", ".png");
                if (BitmapUtil.saveBitmap(bitmap, FilePathUtil.getFileByPath(photoPath), Bitmap.CompressFormat.PNG, 100, false)) {
                    emitter.onNext(true);
                } else {
                    emitter.onNext(false);
                }
            }

            @Override
            public void accept(Boolean success) {
                if (success) {
                    // The path is set before startActivity, so the next screen can read it.
                    ComposeTypeActivity.sPhotoPath = photoPath;
                    startActivity(ComposeTypeActivity.class);
                }
            }
        });
    }

    private void showErrorDialog() {
        // With no cut-out there is nothing to edit, so the dialog's back action closes the whole
        // activity.
        ErrorDialog errorDialog = new ErrorDialog(mContext);
        errorDialog.setListener(new EditActivityListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        errorDialog.show();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivEditBack.setOnClickListener(this);
        mDataBinding.tvEditNext.setOnClickListener(this);
        mBgColorBeanList = new ArrayList<>();
        mChangeClothesBeanList = new ArrayList<>();
        mBgColorPosition = 0;
        mClothesPosition = 0;
        // The sizes must be set by the caller beforehand; otherwise the labels show the int
        // default of 0.
        mDataBinding.tvTextWidth.setText(editCyW + "mm");
        mDataBinding.tvTextHeight.setText(editCyH + "mm");
        mDataBinding.tvTextPixelWidth.setText(editPixelW + "px");
        mDataBinding.tvTextPixelHeight.setText(editPixelH + "px");
        mDataBinding.ivEditBack.setOnClickListener(this);
        mDataBinding.tvEditNext.setOnClickListener(this);
        mDataBinding.tvBgColor.setOnClickListener(this);
        mDataBinding.tvClothes.setOnClickListener(this);

        // Runs the tvBgColor branch of onClick, so the colour list starts visible and its tab
        // selected.
        mDataBinding.tvBgColor.performClick();

        // Six columns for the six colours, so they sit in one row.
        mDataBinding.rvBgColor.setLayoutManager(new GridLayoutManager(mContext, 6));
        mBgColorAdapter = new BgColorAdapter();
        mDataBinding.rvBgColor.setAdapter(mBgColorAdapter);
        mBgColorAdapter.setOnItemClickListener(this);
        // Twenty outfits in a horizontal strip.
        mDataBinding.rvClothes.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mClothesAdapter = new ClothesAdapter();
        mDataBinding.rvClothes.setAdapter(mClothesAdapter);
        mClothesAdapter.setOnItemClickListener(this);
        mDataBinding.tvEditNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Drops a tap that follows too soon after the last one; views not handled below go to the
        // base class's onClick.
        if (FastClickUtil.isFastClick()) return;
        int viewId = v.getId();
        if (viewId == R.id.ivEditBack) {
            this.onBackPressed();
        } else if (viewId == R.id.tvBgColor) {
            mDataBinding.rvBgColor.setVisibility(View.VISIBLE);
            mDataBinding.rvClothes.setVisibility(View.GONE);
            mDataBinding.tvBgColor.setSelected(true);
            mDataBinding.tvClothes.setSelected(false);
        } else if (viewId == R.id.tvClothes) {
            mDataBinding.rvBgColor.setVisibility(View.GONE);
            mDataBinding.rvClothes.setVisibility(View.VISIBLE);
            mDataBinding.tvBgColor.setSelected(false);
            mDataBinding.tvClothes.setSelected(true);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tvEditNext) {
            showDialog(getString(R.string.edit_photo_ing));
            // Hide the helper tools and give the view a moment to redraw before saving
            mDataBinding.stickerView.setShowHelpToolFlag(false);
            // The 50 ms delay lets the hidden tools leave the screen before viewToBitmap reads the
            // view.
            mDataBinding.stickerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    savePhoto();
                }
            }, 50);
        }
    }

    /**
     * Shows the cut-out person in the edit frame, then closes the progress dialog.
     */
    private static class SegmentBitmapTask implements RxUtil.Callback<Bitmap> {
        /**
         * A static nested class with an explicit activity field, so the task reaches the binding
         * and dialog only through this reference.
         */
        private final EditActivity activity;
        private final Bitmap bitmap;

        SegmentBitmapTask(EditActivity activity, Bitmap bitmap) {
            this.activity = activity;
            this.bitmap = bitmap;
        }

        @Override
        public void doBackground(ObservableEmitter<Bitmap> emitter) {
            // Does no work; it passes the segmented bitmap straight to accept.
            emitter.onNext(bitmap);
        }

        @Override
        public void accept(Bitmap bitmap) {
            // Closes the dialog opened in initData once the cut-out is shown.
            activity.dismissDialog();
            activity.mDataBinding.photoModelView.setImageBitmap(bitmap);
        }
    }
}
