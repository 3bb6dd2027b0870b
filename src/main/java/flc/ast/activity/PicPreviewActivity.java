/*
 * Previews a bitmap handed over through the static sBitmap field and offers save, share and edit.
 * Save writes it to a temporary PNG in the background and keeps that path, so a later share reuses
 * the file. Share without an earlier save writes a fresh temp file and shares it directly. Edit
 * writes the bitmap as a JPEG under /myAlbum and opens PhotoEditActivity on that file.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import util.FilePathUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicPreviewBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import kwly.ypsp.zbge.R;

import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PicPreviewActivity extends BaseAc<ActivityPicPreviewBinding> {

    /**
     * Must be set before this activity starts. It is shown in initData and passed to
     * BitmapUtil.recycle in onDestroy.
     */
    public static Bitmap sBitmap;

    private String mSavePhotoPath;
    private String photoPath;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_preview;
    }

    @Override
    public void onDestroy() {
        BitmapUtil.recycle(sBitmap);
        super.onDestroy();
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvPs.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.ivImage.setImageBitmap(sBitmap);
    }

    @Override
    public void onClick(View v) {
        // Quick repeated taps are dropped. Back is handled here, and every other click goes to the
        // base class.
        if (FastClickUtil.isFastClick())
            return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivSave) {
            savePhoto(false);
        } else if (id == R.id.tvPs) {
            photoPath = FileUtil.generateFilePath("/myAlbum", ".jpg");
            if (BitmapUtil.saveBitmap(sBitmap, FilePathUtil.getFileByPath(photoPath), Bitmap.CompressFormat.JPEG, 100, false)) {
                PhotoEditActivity.start(mContext, photoPath);
            }
        } else if (id == R.id.tvShare) {
            // A share started this way does not record the temp path, so each such share writes a
            // new file until save is pressed.
            if (mSavePhotoPath == null) {
                savePhoto(true);
            } else {
                IntentUtil.shareImage(mContext, "", mSavePhotoPath);
            }
        }
    }

    private void savePhoto(boolean share) {
        showDialog(getString(R.string.modify_ing));
        RxUtil.create(new RxUtil.Callback<File>() {
            @Override
            public void doBackground(ObservableEmitter<File> emitter) {
                emitter.onNext(BitmapUtil.saveBitmapToTempFile(sBitmap, Bitmap.CompressFormat.PNG));
            }

            @Override
            public void accept(File file) {
                dismissDialog();
                if (file != null) {
                    if (share) {
                        IntentUtil.shareImage(mContext, "", file.getPath());
                    } else {
                        ToastUtils.showShort(R.string.save_success);
                        mSavePhotoPath = file.getPath();
                    }
                }
            }
        });
    }
}
