/*
 * Hosts an image editor. It decodes the image named by the "path" extra off the main thread, shows
 * it fitted in a zoomable view, and swaps in one edit fragment at a time (rotate, crop, color
 * tune, filter, text or paint). The tool is picked from a six-item grid, or opened directly for
 * mEditType once decoding ends. mRetBitmap holds the current image, and getMainBit and
 * changeMainBitmap are its public read and replace points. The mode field sends confirm and back
 * presses to the matching fragment. Saving writes the current image as JPEG to public storage and
 * returns its Uri.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgedit.adapter.FuncAdapter;
import com.stark.imgedit.model.FuncBean;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import stark.common.basic.utils.BitmapUtil;
import util.FilePathUtil;
import util.SizeUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPhotoEditBinding;
import flc.ast.fragment.AddTextFragment;
import flc.ast.fragment.BaseEditFragment;
import flc.ast.fragment.ColorTuneFragment;
import flc.ast.fragment.CropFragment;
import flc.ast.fragment.FilterFragment;
import flc.ast.fragment.PaintFragment;
import flc.ast.fragment.RotateFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import kwly.ypsp.zbge.R;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.WorkPathUtil;

public class PhotoEditActivity extends BaseAc<ActivityPhotoEditBinding> {

    /**
     * Mode values double as the FuncBean func ids in getFuncData() and the checks in
     * showFragmentByFunc().
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_CROP = 3;
    public static final int MODE_ROTATE = 4;
    public static final int MODE_TEXT = 5;
    public static final int MODE_PAINT = 6;
    public static final int MODE_FILTER = 2;
    public static final int MODE_COLOR_TUNE = 8;

    /**
     * Built lazily by getFuncData and then reused, so the grid adapter and getFuncByType work from
     * the same six items.
     */
    private List<FuncBean> mFuncItems;

    private String mImgPath;

    /**
     * The image being edited. It is null until the background decode in initView delivers, and
     * after that it is replaced only through changeMainBitmap.
     */
    private Bitmap mRetBitmap;

    public ImageViewTouch mImgView;
    public CropImageView mCropView;
    public TextStickerView mTextStickerView;
    public RotateImageView mRotateView;
    public CustomPaintView mPaintView;
    private AddTextFragment mAddTextFragment;
    private CropFragment mCropFragment;
    private FilterFragment mFilterListFragment;
    private PaintFragment mPaintFragment;
    private RotateFragment mRotateFragment;
    private ColorTuneFragment mColorTuneFragment;
    /**
     * Picks the target of clickApply and onBackPressed. While it is MODE_NONE, confirm does
     * nothing and back leaves the activity. It is public and is not assigned anywhere in this
     * class.
     */
    public int mode = MODE_NONE;
    /**
     * The panel opened as soon as the image is decoded; getFuncByType matches it against func ids
     * by the enum's ordinal.
     */
    private com.stark.imgedit.EditType mEditType = com.stark.imgedit.EditType.MAIN;

    @Override
    public int onCreate() {
        return R.layout.activity_photo_edit;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.eventContainer);
        Intent intent = getIntent();
        if (intent != null) {
            mImgPath = intent.getStringExtra("path");
        }
        mImgView = mDataBinding.mainImage;
        mCropView = mDataBinding.cropPanel;
        mRotateView = mDataBinding.rotatePanel;
        mTextStickerView = mDataBinding.textStickerPanel;
        mPaintView = mDataBinding.customPaintView;
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mDataBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });

        // The decode target is half the screen in each direction. On a 1080 x 2340 screen it asks
        // for about 540 x 1170, so the working bitmap stays smaller than the full-size photo.
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                int w = DensityUtil.getWith(PhotoEditActivity.this) / 2;
                int h = DensityUtil.getHeight(PhotoEditActivity.this) / 2;
                emitter.onNext(BitmapUtil.decodeSampledBitmap(mImgPath, w, h));
            }

            @Override
            public void accept(Bitmap bitmap) {
                // Runs once decoding finishes. The image is fitted to the screen first and only
                // then is the panel for mEditType opened, so no edit fragment starts before
                // mRetBitmap is set.
                dismissDialog();
                mRetBitmap = bitmap;
                mDataBinding.mainImage.setImageBitmap(mRetBitmap);
                mDataBinding.mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                showFragmentByFunc(getFuncByType(mEditType));
            }
        });

        // Six columns for the six function items, so the grid lays them out in a single row.
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        mDataBinding.rvFunc.setLayoutManager(manager);
        FuncAdapter funcAdapter = new FuncAdapter(getFuncData());
        funcAdapter.funcClickListener = new FuncAdapter.OnFuncClickListener() {
            @Override
            public void onFuncClick(FuncBean bean) {
                showFragmentByFunc(bean);
            }
        };
        mDataBinding.rvFunc.setAdapter(funcAdapter);

        // Cancel shares the back path, so in an edit mode it hands control to the fragment's
        // backToMain instead of closing the activity.
        mDataBinding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickApply();
            }
        });
    }

    /**
     * Commits the open tool's pending change by calling the fragment that matches mode. Each case
     * relies on that fragment having been created by its show method before mode took that value.
     */
    private void clickApply() {
        switch (mode) {
            case MODE_NONE:
                break;
            case MODE_COLOR_TUNE:
                mColorTuneFragment.applyColorTune();
                break;
            case MODE_CROP:
                mCropFragment.applyCropImage();
                break;
            case MODE_FILTER:
                mFilterListFragment.applyFilterImage();
                break;
            case MODE_PAINT:
                mPaintFragment.applyPaintImage();
                break;
            case MODE_TEXT:
                mAddTextFragment.applyTextImage();
                break;
            case MODE_ROTATE:
                mRotateFragment.applyRotateImage();
                break;
        }
    }

    /**
     * Runs on the RxUtil background thread. Writes a JPEG at quality 90 to a private work file,
     * copies it to public storage, then deletes the work file whether or not compression
     * succeeded. Returns null when no image was loaded, compression fails or the file cannot be
     * opened.
     */
    @WorkerThread
    private Uri doSave() {
        // The field is read once, so the whole compress works on one bitmap even if
        // changeMainBitmap swaps the field on the main thread in the meantime.
        Bitmap bitmap = mRetBitmap;
        if (bitmap == null) return null;
        Uri uri = null;
        try {
            String filePath = WorkPathUtil.generateJpgFilePath();
            FileOutputStream fos = new FileOutputStream(filePath);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                // The public copy is made only when compression reports success; otherwise uri
                // stays null.
                uri = FileP2pUtil.copyPrivateImgToPublic(this, filePath);
            }
            CloseUtils.closeIO(fos);
            FilePathUtil.deleteFile(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * Returns the first item whose func id equals editType's ordinal, or null when none matches.
     * In that case showFragmentByFunc returns without opening a panel.
     */
    private FuncBean getFuncByType(com.stark.imgedit.EditType editType) {
        for (FuncBean funcBean : getFuncData()) {
            if (funcBean.getFunc() == editType.ordinal()) {
                return funcBean;
            }
        }
        return null;
    }

    /**
     * The list order is the grid order. Each func id is one of the MODE constants that
     * showFragmentByFunc and clickApply switch on.
     */
    private List<FuncBean> getFuncData() {
        if (mFuncItems != null) {
            return mFuncItems;
        }
        mFuncItems = new ArrayList<>();
        mFuncItems.add(new FuncBean(MODE_ROTATE, getString(R.string.rotate_text), R.drawable.icon_xz1));
        mFuncItems.add(new FuncBean(MODE_CROP, getString(R.string.clips_text), R.drawable.icon_tpcj1));
        mFuncItems.add(new FuncBean(MODE_COLOR_TUNE, getString(R.string.adjust_text), R.drawable.icon_sd1));
        mFuncItems.add(new FuncBean(MODE_FILTER, getString(R.string.filter_text), R.drawable.iocn_lj1));
        mFuncItems.add(new FuncBean(MODE_TEXT, getString(R.string.font_text), R.drawable.icon_wz1));
        mFuncItems.add(new FuncBean(MODE_PAINT, getString(R.string.paint_text), R.drawable.icon_hb1));
        return mFuncItems;
    }

    /**
     * The save runs through doSave on the RxUtil background thread. On success the Uri goes into
     * the result intent under "ret_uri" with RESULT_OK. The activity stays open either way, and a
     * failure sets no result.
     */
    private void save() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                emitter.onNext(doSave());
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                ToastUtils.showShort((uri != null) ? R.string.save_sys_gallery_tip : R.string.save_failure);
                if (uri != null) {
                    Intent intent = new Intent();
                    intent.putExtra("ret_uri", uri);
                    setResult(RESULT_OK, intent);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Switches to the editing layout: dark backgrounds, the tool's name as title, the top bar and
     * function grid hidden, and the fragment panel shown.
     */
    private void showEdit(String title) {
        mDataBinding.llContainer.setBackgroundColor(Color.parseColor("#181818"));
        mDataBinding.rlBottomBar.setBackgroundColor(Color.parseColor("#181818"));
        mDataBinding.tvTitle.setText(title);
        mDataBinding.llTop.setVisibility(View.GONE);
        mDataBinding.llFunc.setVisibility(View.GONE);
        mDataBinding.flEditPanel.setVisibility(View.VISIBLE);
        StatusBarUtils.setStatusBarTranslate(this, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    /**
     * Restores the light function-grid layout and hides the edit panel, undoing each change that
     * showEdit made.
     */
    public void showFunc() {
        mDataBinding.rlBottomBar.setBackgroundColor(Color.parseColor("#ffffff"));
        mDataBinding.llContainer.setBackgroundColor(Color.parseColor("#F5F5F5"));
        mDataBinding.flEditPanel.setVisibility(View.GONE);
        mDataBinding.llFunc.setVisibility(View.VISIBLE);
        mDataBinding.llTop.setVisibility(View.VISIBLE);
        StatusBarUtils.setStatusBarTranslate(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Replace leaves exactly one edit fragment in the container. Commit is asynchronous, so the
     * fragment's views exist only after the transaction runs.
     */
    private void showFragment(BaseEditFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_fragment_container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Each show method first sizes the edit panel (200 dp here, 240 dp for paint and rotate). It
     * creates its fragment on first use and reuses it afterwards, calling onShow on a reused
     * fragment before putting it back in the container.
     */
    private void showAddTextFragment() {
        ViewGroup.LayoutParams layoutParams = mDataBinding.flEditPanel.getLayoutParams();
        layoutParams.height = SizeUtil.dp2px(200.0F);
        mDataBinding.flEditPanel.setLayoutParams(layoutParams);
        if (mAddTextFragment == null) {
            mAddTextFragment = AddTextFragment.newInstance();
        } else {
            mAddTextFragment.onShow();
        }
        showFragment(mAddTextFragment);
    }

    private void showColorTuneFragment() {
        ViewGroup.LayoutParams layoutParams = mDataBinding.flEditPanel.getLayoutParams();
        layoutParams.height = SizeUtil.dp2px(200.0F);
        mDataBinding.flEditPanel.setLayoutParams(layoutParams);
        if (mColorTuneFragment == null) {
            mColorTuneFragment = ColorTuneFragment.newInstance();
        } else {
            mColorTuneFragment.onShow();
        }
        showFragment(mColorTuneFragment);
    }

    private void showCropFragment() {
        ViewGroup.LayoutParams layoutParams = mDataBinding.flEditPanel.getLayoutParams();
        layoutParams.height = SizeUtil.dp2px(200.0F);
        mDataBinding.flEditPanel.setLayoutParams(layoutParams);
        if (mCropFragment == null) {
            mCropFragment = CropFragment.newInstance();
        } else {
            mCropFragment.onShow();
        }
        showFragment(mCropFragment);
    }

    private void showFilterListFragment() {
        ViewGroup.LayoutParams layoutParams = mDataBinding.flEditPanel.getLayoutParams();
        layoutParams.height = SizeUtil.dp2px(200.0F);
        mDataBinding.flEditPanel.setLayoutParams(layoutParams);
        if (mFilterListFragment == null) {
            mFilterListFragment = FilterFragment.newInstance();
        } else {
            mFilterListFragment.onShow();
        }
        showFragment(mFilterListFragment);
    }

    /**
     * Paint gets the taller 240 dp panel, as rotate does.
     */
    private void showPaintFragment() {
        ViewGroup.LayoutParams layoutParams = mDataBinding.flEditPanel.getLayoutParams();
        layoutParams.height = SizeUtil.dp2px(240.0F);
        mDataBinding.flEditPanel.setLayoutParams(layoutParams);
        if (mPaintFragment == null) {
            mPaintFragment = PaintFragment.newInstance();
        } else {
            mPaintFragment.onShow();
        }
        showFragment(mPaintFragment);
    }

    private void showRotateFragment() {
        ViewGroup.LayoutParams layoutParams = mDataBinding.flEditPanel.getLayoutParams();
        layoutParams.height = SizeUtil.dp2px(240.0F);
        mDataBinding.flEditPanel.setLayoutParams(layoutParams);
        if (mRotateFragment == null) {
            mRotateFragment = RotateFragment.newInstance();
        } else {
            mRotateFragment.onShow();
        }
        showFragment(mRotateFragment);
    }

    /**
     * Null input, as from an unmatched getFuncByType, is ignored. Otherwise the edit layout is
     * shown with the item's name as title, and the func id picks the fragment. An id outside the
     * MODE constants leaves the edit layout open with no new fragment.
     */
    private void showFragmentByFunc(FuncBean funcBean) {
        if (funcBean == null) {
            return;
        }
        showEdit(funcBean.getName());
        int func = funcBean.getFunc();
        if (func == MODE_FILTER) {
            showFilterListFragment();
        } else if (func == MODE_CROP) {
            showCropFragment();
        } else if (func == MODE_PAINT) {
            showPaintFragment();
        } else if (func == MODE_ROTATE) {
            showRotateFragment();
        } else if (func == MODE_TEXT) {
            showAddTextFragment();
        } else if (func == MODE_COLOR_TUNE) {
            showColorTuneFragment();
        }
    }

    @Override
    public void onBackPressed() {
        switch (mode) {
            case MODE_CROP:
                mCropFragment.backToMain();
                break;
            case MODE_FILTER:
                mFilterListFragment.backToMain();
                break;
            case MODE_PAINT:
                mPaintFragment.backToMain();
                break;
            case MODE_ROTATE:
                mRotateFragment.backToMain();
                break;
            case MODE_TEXT:
                mAddTextFragment.backToMain();
                break;
            case MODE_COLOR_TUNE:
                mColorTuneFragment.backToMain();
                break;
            default:
                super.onBackPressed();
                break;
        }
    }

    /***
     *
     * @param path   The image path
     */
    public static void start(Context context, String path) {
        start(context, path, null);
    }

    /***
     *
     * @param path  The image path
     * @param requestCode The request code if you need to get the return value
     */
    public static void start(Context context, String path, @Nullable Integer requestCode) {
        Intent i = new Intent(context, PhotoEditActivity.class);
        i.putExtra("path", path);
        // A non-Activity context has no task of its own, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        boolean isAct = context instanceof Activity;
        if (!isAct) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (requestCode != null) {
            if (isAct) {
                ((Activity) context).startActivityForResult(i, requestCode);
            } else {
                throw new IllegalArgumentException("ImgEditActivity:start: the context param must be an instance of activity.");
            }
        } else {
            context.startActivity(i);
        }
    }

    /**
     * Null is ignored, and passing the bitmap already shown changes nothing. Otherwise the new
     * bitmap becomes the current image and is fitted to the screen again.
     */
    public void changeMainBitmap(Bitmap newBit, boolean needRecycleOld) {
        if (newBit == null) {
            return;
        }
        if (mRetBitmap != newBit) {
            mRetBitmap = newBit;
            mImgView.setImageBitmap(mRetBitmap);
            mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        }
    }

    /**
     * Returns the current image, which is null until the initial decode has finished.
     */
    public Bitmap getMainBit() {
        return mRetBitmap;
    }
}
