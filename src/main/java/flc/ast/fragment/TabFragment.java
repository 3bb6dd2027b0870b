/*
 * Shows one category's ID-photo sizes in a two-column grid parsed from a JSON argument. Tapping a
 * size stores it as the adapter's selection, redraws the grid and opens ShootDialog with this
 * fragment as its listener. Choosing the album asks for image-read permission, then starts
 * SelectPhotoActivity with the chosen size copied into its static fields. Choosing the camera has
 * the system camera write to a new JPEG path; on success, that path and the size go into
 * EditActivity's static fields before it starts.
 */
package flc.ast.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;

import flc.ast.activity.EditActivity;
import flc.ast.activity.SelectPhotoActivity;
import flc.ast.adapter.IdPhotoAdapter;
import flc.ast.bean.ClassifyBean;
import flc.ast.databinding.FragmentTabBinding;
import flc.ast.dialog.ShootDialog;

import java.io.File;

import kwly.ypsp.zbge.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.WorkPathUtil;

/**
 * The sizes of one category; a tapped size is marked and a photo for it is picked or shot.
 */
public class TabFragment extends BaseNoModelFragment<FragmentTabBinding> implements TabFragmentListener {

    /**
     * Request code that onActivityResult checks to pick out the camera's result from any other.
     */
    private static final int REQ_SHOOT = 1;

    private IdPhotoAdapter mIdPhotoAdapter;
    /**
     * Set in onShoot just before the camera starts and read in onActivityResult when it returns.
     */
    private String mShootPath;

    /**
     * @param json a ClassifyBean as JSON
     */
    public static TabFragment newInstance(String json) {
        TabFragment fragment = new TabFragment();
        Bundle args = new Bundle();
        // The key "json" must match the one initData reads back.
        args.putString("json", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_tab;
    }

    @Override
    protected void initView() {
        mIdPhotoAdapter = new IdPhotoAdapter();
        mDataBinding.rvIdPhoto.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mDataBinding.rvIdPhoto.setAdapter(mIdPhotoAdapter);
        mIdPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The selection lives on the adapter, where onAlbum and onActivityResult read it
            // later. notifyDataSetChanged redraws every row, not only the tapped one.
            mIdPhotoAdapter.selected = mIdPhotoAdapter.getItem(position);
            mIdPhotoAdapter.notifyDataSetChanged();
            ShootDialog dialog = new ShootDialog(getContext());
            // This fragment is the listener, so the dialog's choice arrives at onAlbum or onShoot.
            dialog.setListener(this);
            dialog.show();
        });
    }

    @Override
    protected void initData() {
        // getIdPhotos of the parsed bean replaces the adapter's list. mIdPhotoAdapter is created
        // in initView, so this relies on initView having run first.
        mIdPhotoAdapter.setNewInstance(GsonUtils.fromJson(getArguments().getString("json"), ClassifyBean.class).getIdPhotos());
    }

    @Override
    public void onAlbum() {
        // From Android 13 (TIRAMISU) reading images needs READ_MEDIA_IMAGES; earlier versions use
        // READ_EXTERNAL_STORAGE.
        PermissionUtils.permission(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE).callback((isAllGranted, granted, deniedForever, denied) -> {
            // The lambda runs whether or not the permission was granted; isAllGranted is passed on
            // as sHasPermission. The size is the one the item click stored before the dialog
            // opened.
            ClassifyBean.IdPhotosBean size = mIdPhotoAdapter.selected;
            SelectPhotoActivity.sModifyPhoto = false;
            SelectPhotoActivity.sHasPermission = isAllGranted;
            SelectPhotoActivity.selectPictureCyW = size.getCyW();
            SelectPhotoActivity.selectPictureCyH = size.getCyH();
            SelectPhotoActivity.selectPicturePixelW = size.getPixelW();
            SelectPhotoActivity.selectPicturePixelH = size.getPixelH();
            startActivity(new Intent(getContext(), SelectPhotoActivity.class));
        }).request();
    }

    /**
     * The system camera writes the photo into an app file.
     */
    @Override
    public void onShoot() {
        mShootPath = WorkPathUtil.generateJpgFilePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app gets a content URI rather than a file path. getUriForFile throws unless a
        // FileProvider with this authority, the package name plus ".utilcode.fileprovider", covers
        // the file's directory.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(requireContext(),
                requireContext().getPackageName() + ".utilcode.fileprovider", new File(mShootPath)));
        startActivityForResult(intent, REQ_SHOOT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQ_SHOOT goes on; a cancelled camera starts nothing.
        if (requestCode == REQ_SHOOT && resultCode == Activity.RESULT_OK) {
            ClassifyBean.IdPhotosBean size = mIdPhotoAdapter.selected;
            // EditActivity takes its input from static fields, so all five are set before
            // startActivity.
            EditActivity.editUrl = mShootPath;
            EditActivity.editCyW = size.getCyW();
            EditActivity.editCyH = size.getCyH();
            EditActivity.editPixelW = size.getPixelW();
            EditActivity.editPixelH = size.getPixelH();
            startActivity(new Intent(getContext(), EditActivity.class));
        }
    }
}
