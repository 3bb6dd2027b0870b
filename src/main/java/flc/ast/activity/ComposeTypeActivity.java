/*
 * Shows the photo at the static sPhotoPath in one of two modes and saves it. Electric mode is the
 * default: it shows one image, and saving copies the file itself to public storage. Format mode
 * fills eight image views with the same photo, and saving stores a PNG rendered from their
 * container. mElectricPhoto records the mode picked by the two tabs and decides which save path
 * tvSave takes. sPhotoPath must be set before this screen starts, because both initData and
 * setImage load from it.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityComposeTypeBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import kwly.ypsp.zbge.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public class ComposeTypeActivity extends BaseAc<ActivityComposeTypeBinding> {

    /**
     * Static, so it is shared by every instance and keeps its value after this activity closes.
     */
    public static String sPhotoPath;

    /**
     * Starts true to match initData, which marks tvElectric as selected.
     */
    private boolean mElectricPhoto = true;

    @Override
    public int onCreate() {
        return R.layout.activity_compose_type;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.titleBar);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.tvElectric.setOnClickListener(this);
        mDataBinding.tvFormat.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.tvElectric.setSelected(true);
        // At start only the electric view is loaded; the eight format views load when the format
        // tab is first chosen.
        Glide.with(this).load(sPhotoPath).into(mDataBinding.ivPhotoElectric);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvElectric:
                mElectricPhoto = true;
                mDataBinding.tvElectric.setSelected(true);
                mDataBinding.tvFormat.setSelected(false);
                mDataBinding.ivPhotoElectric.setVisibility(View.VISIBLE);
                mDataBinding.flFormatContainer.setVisibility(View.GONE);
                break;
            case R.id.tvFormat:
                mElectricPhoto = false;
                mDataBinding.tvElectric.setSelected(false);
                mDataBinding.tvFormat.setSelected(true);
                mDataBinding.ivPhotoElectric.setVisibility(View.GONE);
                mDataBinding.flFormatContainer.setVisibility(View.VISIBLE);
                // setImage runs again each time the format tab is chosen, reloading all eight
                // views from sPhotoPath.
                setImage();
                break;
            case R.id.tvSave:
                if (mElectricPhoto) {
                    // Saves the original file at sPhotoPath, not a rendering of the view.
                    FileP2pUtil.copyPrivateImgToPublic(mContext, sPhotoPath);
                    ToastUtils.showShort(R.string.save_success);
                } else {
                    // saveComposeTypePhoto shows the toast once the sheet is in the album.
                    saveComposeTypePhoto();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void setImage() {
        Glide.with(this).load(sPhotoPath).into(mDataBinding.ivPhoto1);
        Glide.with(this).load(sPhotoPath).into(mDataBinding.ivPhoto2);
        Glide.with(this).load(sPhotoPath).into(mDataBinding.ivPhoto3);
        Glide.with(this).load(sPhotoPath).into(mDataBinding.ivPhoto4);
        Glide.with(this).load(sPhotoPath).into(mDataBinding.ivPhoto5);
        Glide.with(this).load(sPhotoPath).into(mDataBinding.ivPhoto6);
        Glide.with(this).load(sPhotoPath).into(mDataBinding.ivPhoto7);
        Glide.with(this).load(sPhotoPath).into(mDataBinding.ivPhoto8);
    }

    private void saveComposeTypePhoto() {
        // The dialog is shown before the background work starts, and accept below dismisses it.
        showDialog(getString(R.string.saving_text));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Turns the whole format container, with its eight photo copies, into one bitmap
                // in the background callback.
                emitter.onNext(ImageUtils.view2Bitmap(mDataBinding.flFormatContainer));
            }

            @Override
            public void accept(Bitmap bitmap) {
                // The dialog is dismissed even when no bitmap came back. A null bitmap skips the
                // save, and only a saved sheet shows the success toast.
                dismissDialog();
                if (null != bitmap && ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null) {
                    ToastUtils.showShort(R.string.save_success);
                }
            }
        });
    }
}
