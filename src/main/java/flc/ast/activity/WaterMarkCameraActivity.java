/*
 * Camera screen that lays one of four date, time and location watermark layouts over the preview,
 * captures the framed result and hands it to PicPreviewActivity. initView binds the CameraView to
 * the activity lifecycle, limits picture sizes to the screen, and wires the clicks; initData fills
 * the time labels. A shot is decoded into ivImage, and 500 ms later the whole flCamera container,
 * overlay included, is rendered into PicPreviewActivity.sBitmap. Tapping a location label asks for
 * fine location, opens system Settings, and on return rechecks the permission and starts a single
 * AMap client whose address fills the three location labels.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import stark.common.basic.utils.BitmapUtil;
import util.DateFormatUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityWaterMarkCameraBinding;
import flc.ast.dialog.WaterMarkDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kwly.ypsp.zbge.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class WaterMarkCameraActivity extends BaseAc<ActivityWaterMarkCameraBinding> {

    /**
     * Holds the options of the open camera; it is reset to null when the camera closes or reports
     * an error.
     */
    private CameraOptions mCameraOptions;
    /**
     * 0 means no watermark; 1 to 4 select llStyle1 to llStyle4. It is passed to the dialog so the
     * current choice is shown marked.
     */
    private int mCurrentStyleIndex = 0;
    /**
     * Created at most once in startLoc; a non-null value means location has already started, and
     * onDestroy releases it.
     */
    private AMapLocationClient mLocClient;

    /**
     * Toggles flash between TORCH and OFF; it starts false to match the camera's initial flash
     * setting only if that setting is off.
     */
    private boolean mTorchOn;

    @Override
    public int onCreate() {
        return R.layout.activity_water_mark_camera;
    }

    @Override
    public void initData() {
        setWaterMarkData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        initCameraView();

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivLight.setOnClickListener(this);
        mDataBinding.tvWaterMark.setOnClickListener(this);
        mDataBinding.ivShoot.setOnClickListener(this);

        mDataBinding.tvReversal.setOnClickListener(this);

        mDataBinding.tvLocation1.setOnClickListener(this);
        mDataBinding.tvLocation3.setOnClickListener(this);
        mDataBinding.tvLocation4.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used by goToSet; other results, including 300 from the preview
        // screen, only reach super.
        if (requestCode == 200) {
            judgeHasPermission();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the user never tapped a location label, so there is nothing to release.
        if (mLocClient != null) {
            mLocClient.onDestroy();
        }
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivLight:
                clickFlash();
                break;
            case R.id.tvLocation1:
            case R.id.tvLocation3:
            case R.id.tvLocation4:
                getLocationSite();
                break;
            case R.id.tvReversal:
                clickSwitchCamera();
                break;
            case R.id.tvWaterMark:
                showWaterMarkDialog();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * The shutter is handled here rather than in onClick, which has no case for ivShoot.
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivShoot:
                clickShootPhoto();
                break;
        }
    }

    private void clearMarkStyle() {
        mDataBinding.llStyle1.setVisibility(View.GONE);
        mDataBinding.llStyle2.setVisibility(View.GONE);
        mDataBinding.llStyle3.setVisibility(View.GONE);
        mDataBinding.llStyle4.setVisibility(View.GONE);
    }

    /**
     * Called again whenever a watermark style is chosen, so the shown times reflect the moment of
     * selection rather than screen opening.
     */
    private void setWaterMarkData() {
        String timeHM = DateFormatUtil.format(System.currentTimeMillis(), "HH:mm");
        mDataBinding.tvTime1.setText(timeHM);
        mDataBinding.tvTime2.setText(timeHM);
        mDataBinding.tvData1.setText(DateFormatUtil.format(System.currentTimeMillis(), "yyyy.MM.dd"));
        mDataBinding.tvYear1.setText(DateFormatUtil.format(System.currentTimeMillis(), "yyyy"));

        Date date = new Date(System.currentTimeMillis());
        // The pattern "E" with the Chinese locale gives a short weekday name, which tvData4 shows
        // whole.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E", Locale.CHINA);
        String weekName = simpleDateFormat.format(date);
        // Keeps the text after the first occurrence of the week_text string. If the string is
        // absent, indexOf returns -1, the start becomes 0, and the full weekday name is kept.
        String weekDay = weekName.substring(weekName.indexOf(getString(R.string.week_text)) + 1, weekName.length());
        // The weekday is inserted into the pattern inside corner brackets after the month and day.
        mDataBinding.tvData2.setText(DateFormatUtil.format(System.currentTimeMillis(), "MM/dd 「" + weekDay + "」"));
        mDataBinding.tvData3.setText(DateFormatUtil.format(System.currentTimeMillis(), "yyyy.MM.dd HH:mm"));
        mDataBinding.tvData4.setText(DateFormatUtil.format(System.currentTimeMillis(), "yyyy.MM.dd HH:mm") + "  " + weekName);
    }

    private void updateOnCameraOpened(@Nullable CameraOptions options) {
        mCameraOptions = options;
    }

    private void initCameraView() {
        mDataBinding.cameraView.setLifecycleOwner(this);
        // Sizes must satisfy both selectors: on a 1080×2340 screen the area cap is 2,527,200
        // pixels and the width must be exactly 1080.
        int width = DensityUtil.getWith(this);
        int height = DensityUtil.getHeight(this);
        SizeSelector area = SizeSelectors.maxArea(width * height);
        // only sizes whose width equals the screen width
        SizeSelector widthFilter = SizeSelectors.withFilter(size -> size.getWidth() == width);
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(area, widthFilter));

        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraError(@NonNull CameraException exception) {
                updateOnCameraOpened(null);
            }

            @Override
            public void onCameraClosed() {
                updateOnCameraOpened(null);
            }

            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                updateOnCameraOpened(options);
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult snapshot) {

                // A capture whose area exceeds the screen's is decoded at the screen's width and
                // height. For example, 3000×4000 becomes 1080×2340 on that screen, even though the
                // aspect ratios differ; smaller captures keep their own size.
                Size size = snapshot.getSize();
                int picWidth = size.getWidth();
                int picHeight = size.getHeight();
                int width = DensityUtil.getWith(mContext);
                int height = DensityUtil.getHeight(mContext);
                if (picWidth * picHeight > width * height) {
                    picWidth = width;
                    picHeight = height;
                }
                snapshot.toBitmap(picWidth, picHeight, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable Bitmap bitmap) {
                        mDataBinding.ivImage.setImageBitmap(bitmap);
                        mDataBinding.ivImage.setVisibility(View.VISIBLE);
                        // Waits 500 ms for the frame and the overlay to lay out, then captures
                        // flCamera unless the screen is being left. The bitmap is passed through
                        // a static field instead of the intent.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Skips the capture if the screen is closing during the delay, so
                                // no preview is started from a finishing activity.
                                if (isFinishing()) return;
                                PicPreviewActivity.sBitmap = BitmapUtil.viewToBitmap(mDataBinding.flCamera);
                                // Request code 300 has no handling in onActivityResult here.
                                startActivityForResult(new Intent(mContext, PicPreviewActivity.class), 300);
                                // Hides the frozen frame so the live preview shows again when the
                                // user comes back.
                                mDataBinding.ivImage.setVisibility(View.GONE);
                            }
                        }, 500);
                    }
                });

            }
        });

    }

    private void clickFlash() {
        mTorchOn = !mTorchOn;
        mDataBinding.cameraView.setFlash(mTorchOn ? Flash.TORCH : Flash.OFF);
        mDataBinding.ivLight.setSelected(mTorchOn);
    }

    private void clickSwitchCamera() {
        // Any facing other than BACK switches to BACK, so repeated taps alternate between the two
        // cameras.
        if (mDataBinding.cameraView.getFacing() == Facing.BACK) {
            mDataBinding.cameraView.setFacing(Facing.FRONT);
        } else {
            mDataBinding.cameraView.setFacing(Facing.BACK);
        }
    }

    private void clickShootPhoto() {
        // Skips the shot while a picture is being taken, so repeated taps do not queue captures.
        if (mDataBinding.cameraView.isTakingPicture()) return;
        mDataBinding.cameraView.takePicture();
    }

    /**
     * 获取定位信息权限
     */
    private void getLocationSite() {
        // Only the granted case is handled; on denial nothing happens and location is not started.
        StkPermissionHelper.permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .reqPermissionDesc(getString(R.string.request_permission_text))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // Even after the runtime grant, this opens system Settings so the user can
                        // turn on location services. Location starts after returning from there.
                        goToSet();
                    }
                }).request();
    }

    private String[] getPermissions() {
        ArrayList<String> list = new ArrayList<>();
        list.add("android.permission.WRITE_EXTERNAL_STORAGE");
        list.add("android.permission.CAMERA");
        return list.toArray(new String[list.size()]);
    }

    /**
     * The request code 200 ties the return from Settings to onActivityResult, which continues with
     * judgeHasPermission.
     */
    private void goToSet() {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        startActivityForResult(intent, 200);
    }

    private void judgeHasPermission() {
        // Rechecks fine location after Settings; only a grant starts location, and a denial only
        // shows a toast.
        PermissionUtils permissionUtils = PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionUtils.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                ToastUtils.showShort(R.string.open_req_success);
                startLoc();
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort(R.string.no_get_req);
            }
        });
        permissionUtils.request();
    }

    private void showWaterMarkDialog() {
        WaterMarkDialog waterMarkDialog = new WaterMarkDialog(mContext);
        // The dialog opens with the current style marked. Index 0 means no watermark; indexes 1–4
        // map to overlays llStyle1–llStyle4.
        waterMarkDialog.setCurrentPos(mCurrentStyleIndex);
        waterMarkDialog.setListener(new WaterMarkCameraListener() {
            @Override
            public void onStyleSelected(int index) {
                // The index is stored before the overlays update, so reopening the dialog marks
                // this choice. Values above 4 hide every overlay because setMarkStyle has no case
                // for them.
                mCurrentStyleIndex = index;

                switch (index) {
                    case 0:
                        inVisibleStyle();
                        break;
                    default:
                        setWaterMarkData();
                        setMarkStyle(index);
                        break;
                }
            }
        });
        waterMarkDialog.show();
    }

    private void inVisibleStyle() {
        mDataBinding.llStyle1.setVisibility(View.GONE);
        mDataBinding.llStyle2.setVisibility(View.GONE);
        mDataBinding.llStyle3.setVisibility(View.GONE);
        mDataBinding.llStyle4.setVisibility(View.GONE);
    }

    private void setMarkStyle(int index) {
        // All four overlays are hidden first, so at most one stays visible after the switch.
        clearMarkStyle();
        switch (index) {
            case 1:
                mDataBinding.llStyle1.setVisibility(View.VISIBLE);
                break;
            case 2:
                mDataBinding.llStyle2.setVisibility(View.VISIBLE);
                break;
            case 3:
                mDataBinding.llStyle3.setVisibility(View.VISIBLE);
                break;
            case 4:
                mDataBinding.llStyle4.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void startLoc() {
        // The progress dialog is shown before the null check, so a repeat call shows it briefly
        // and then dismisses it.
        showDialog(getString(R.string.loaction_info_get));
        if (mLocClient != null) {
            //已经开始了
            dismissDialog();
            return;
        }
        mLocClient = new AMapLocationClient(mContext);
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 60 × 60 × 1000 = 3,600,000 ms, so repeat fixes come at most hourly while the client
        // runs.
        option.setInterval(60 * 60 * 1000);
        //设置定位参数
        option.setNeedAddress(true);
        mLocClient.setLocationOption(option);
        mLocClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation == null) {
                    //定位失败
                    dismissDialog();
                } else {
                    // A non-zero error code means the fix failed; the dialog closes and the labels
                    // keep their previous text.
                    if (aMapLocation.getErrorCode() != 0) {
                        dismissDialog();
                    } else {
                        // Province, city and district are joined without separators, and the same
                        // text goes to all three style labels so every layout shows the address.
                        mDataBinding.tvLocation1.setText(aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict());
                        mDataBinding.tvLocation3.setText(aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict());
                        mDataBinding.tvLocation4.setText(aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict());
                        dismissDialog();
                    }
                }
            }
        });
        mLocClient.startLocation();
    }

}
