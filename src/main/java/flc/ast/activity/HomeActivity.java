/*
 * Routes the four home-screen buttons. The ID and visa photo buttons share one branch that records
 * a type in SettingsHolder and opens AllSizeActivity. Photo edit asks for image-read permission
 * before opening SelectPhotoActivity, and watermark opens WaterMarkCameraActivity at once.
 */
package flc.ast.activity;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityHomeBinding;

import kwly.ypsp.zbge.R;

import settings.SettingsHolder;

/**
 * The launcher: one entry for each flow of the app.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvIdPhoto.setOnClickListener(this);
        mDataBinding.tvVisaPhoto.setOnClickListener(this);
        mDataBinding.tvPhotoEdit.setOnClickListener(this);
        mDataBinding.tvWaterMark.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvIdPhoto:
            case R.id.tvVisaPhoto:
                // The type is 1 for the ID photo button and 2 for the visa button. It is set
                // before startActivity so the opened screen can read it from the holder.
                SettingsHolder.getInstance().type = v.getId() == R.id.tvIdPhoto ? 1 : 2;
                startActivity(AllSizeActivity.class);
                break;
            case R.id.tvPhotoEdit:
                // From TIRAMISU (API 33) on, the request is for READ_MEDIA_IMAGES; older versions
                // ask for READ_EXTERNAL_STORAGE.
                PermissionUtils.permission(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                        : Manifest.permission.READ_EXTERNAL_STORAGE).callback((isAllGranted, granted, deniedForever, denied) -> {
                    // The screen opens whether or not the request was granted. The static flags
                    // carry the edit mode and the grant result, and must be set before
                    // startActivity.
                    SelectPhotoActivity.sModifyPhoto = true;
                    SelectPhotoActivity.sHasPermission = isAllGranted;
                    startActivity(SelectPhotoActivity.class);
                }).request();
                break;
            case R.id.tvWaterMark:
                startActivity(WaterMarkCameraActivity.class);
                break;
        }
    }
}
