/*
 * Base for the photo editor's tool fragments; it gives each one the host activity and requires a
 * backToMain and an onShow step.
 */
package flc.ast.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import flc.ast.activity.PhotoEditActivity;

import stark.common.basic.base.BaseNoModelFragment;

public abstract class BaseEditFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    public PhotoEditActivity mImgEditActivity;

    public abstract void backToMain();

    public abstract void onShow();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a PhotoEditActivity; subclasses read this field in initView and onShow.
        mImgEditActivity = (PhotoEditActivity) getActivity();
    }
}
