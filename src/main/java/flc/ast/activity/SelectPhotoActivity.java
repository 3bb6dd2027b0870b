/*
 * Lists the device's images in a three-column grid, lets the user mark one, and sends its path on
 * to an editing screen. Images load on a background thread through RxUtil, and the result either
 * fills the adapter or swaps the grid for an empty-state image when sHasPermission is false or no
 * image was found. Tapping an item moves the single check mark and records its path. tvChoose then
 * opens PhotoEditActivity when sModifyPhoto is true; otherwise it copies the path and the static
 * size values into EditActivity's static fields and starts EditActivity.
 */
package flc.ast.activity;

import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.PhoneAlbumAdapter;
import flc.ast.databinding.ActivitySelectPhotoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import album.PhotoLoader;

import java.util.List;

import kwly.ypsp.zbge.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.IEventStat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class SelectPhotoActivity extends BaseAc<ActivitySelectPhotoBinding> {

    /**
     * Picks the destination for the chosen photo: PhotoEditActivity when true, EditActivity when
     * false; it is read here but never written in this file.
     */
    public static boolean sModifyPhoto;
    /**
     * Read only after loading finishes, so images are still queried when it is false; the result
     * is then discarded.
     */
    public static boolean sHasPermission;
    /**
     * These four size values are copied unchanged into EditActivity's static fields when a photo
     * is confirmed.
     */
    public static int selectPictureCyW;
    public static int selectPictureCyH;
    public static int selectPicturePixelW;
    public static int selectPicturePixelH;

    private PhoneAlbumAdapter mPhoneAlbumAdapter;
    /**
     * Starts at 0, so the first tap unchecks item 0 even if it was never checked; taps only arrive
     * once items exist, so index 0 is present.
     */
    private Integer mChoosePos = 0;
    /**
     * Stays null until a tap; while it is empty, tvChoose only shows a toast.
     */
    private String mChoosePath;

    @Override
    public int onCreate() {
        return R.layout.activity_select_photo;
    }

    @Override
    public void initData() {
        getPhotoData();
    }

    private void getPhotoData() {
        RxUtil.create(new RxUtil.Callback<List>() {
            @Override
            public void doBackground(ObservableEmitter<List> emitter) {
                // Runs off the main thread; the emitted list is delivered to accept below.
                emitter.onNext(PhotoLoader.loadPhotos(mContext, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
            }

            @Override
            public void accept(List albumBeans) {
                // Permission is checked before the list, so a missing permission shows the
                // no-permission image even when images were found.
                if (!sHasPermission) {
                    mDataBinding.rvAlbum.setVisibility(View.GONE);
                    mDataBinding.ivNoData.setVisibility(View.VISIBLE);
                    mDataBinding.ivNoData.setImageResource(R.drawable.aawuquanxian);
                    return;
                } else {
                    if (albumBeans.size() == 0) {
                        mDataBinding.rvAlbum.setVisibility(View.GONE);
                        mDataBinding.ivNoData.setVisibility(View.VISIBLE);
                        mDataBinding.ivNoData.setImageResource(R.drawable.aawuzhaopian);
                    } else {
                        mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
                        mDataBinding.ivNoData.setVisibility(View.GONE);
                        mPhoneAlbumAdapter.setNewInstance(albumBeans);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.adContainer);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvChoose.setOnClickListener(this);
        // Three columns: position 4 lands in row 2, column 2.
        mDataBinding.rvAlbum.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPhoneAlbumAdapter = new PhoneAlbumAdapter();
        mDataBinding.rvAlbum.setAdapter(mPhoneAlbumAdapter);
        mPhoneAlbumAdapter.setOnItemClickListener(this);

        // Registering the same listener again replaces the first one, so clicks still fire once.
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvChoose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the last one are dropped, so one tap cannot open the
        // editor twice.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvChoose:
                if (!TextUtils.isEmpty(mChoosePath)) {
                    if (sModifyPhoto) {
                        PhotoEditActivity.start(mContext, mChoosePath);
                    } else {
                        // EditActivity is only started inside this callback, so its static fields
                        // are filled right before launch.
                        EventStatProxy.getInstance().statEvent4(this, new IEventStat.IStatEventCallback() {
                            @Override
                            public void onStatOKCb() {
                                EditActivity.editUrl = mChoosePath;
                                EditActivity.editCyW = selectPictureCyW;
                                EditActivity.editCyH = selectPictureCyH;
                                EditActivity.editPixelW = selectPicturePixelW;
                                EditActivity.editPixelH = selectPicturePixelH;
                                startActivity(EditActivity.class);
                            }
                        });
                    }
                } else {
                    ToastUtils.showShort(R.string.please_choose_photo_hint);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Moves the single check: with position 2 checked, tapping 5 unchecks 2, checks 5 and
        // stores 5. Tapping the checked item unchecks and rechecks it, so it stays selected; the
        // full refresh redraws both cells.
        mPhoneAlbumAdapter.getItem(mChoosePos).setChecked(false);
        mPhoneAlbumAdapter.getItem(position).setChecked(true);
        mChoosePos = position;
        mChoosePath = mPhoneAlbumAdapter.getItem(position).getPath();
        mPhoneAlbumAdapter.notifyDataSetChanged();
    }

}
