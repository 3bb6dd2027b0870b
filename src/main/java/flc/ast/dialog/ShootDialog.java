/*
 * Bottom-anchored dialog, closed by a tap outside it, that offers two choices. The album row hands
 * off straight to the listener's onAlbum. The shoot row first requests camera and audio-recording
 * permissions and leaves the outcome to a ShootCallback built around the same listener. Each
 * choice closes the dialog before anything else, and with no listener a tap does nothing more.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogShootStyleBinding;
import flc.ast.fragment.ShootCallback;
import flc.ast.fragment.TabFragmentListener;

import kwly.ypsp.zbge.R;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.StkPermissionHelper;

public class ShootDialog extends BaseSmartDialog<DialogShootStyleBinding> implements View.OnClickListener {
    public interface ShootListener {
    }

    private ShootListener listener;

    public void setListener(ShootListener listener) {
        this.listener = listener;
    }

    public ShootDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_shoot_style;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvAlbum.setOnClickListener(this);
        mDataBinding.tvShoot.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAlbum:
                dismiss();
                // The stored ShootListener is cast to TabFragmentListener here and in the shoot
                // branch, so callers must pass an object implementing that interface.
                if (listener != null) {
                    ((TabFragmentListener) listener).onAlbum();
                }
                break;
            case R.id.tvShoot:
                dismiss();
                if (listener != null) {
                    TabFragmentListener tabListener = (TabFragmentListener) listener;
                    // Both permissions are requested together, with the shoot_req_hint text as the
                    // explanation; ShootCallback decides what happens on grant or refusal.
                    StkPermissionHelper.permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                            .reqPermissionDesc(getContext().getString(R.string.shoot_req_hint))
                            .callback(new ShootCallback(tabListener)).request();
                }
                break;
        }
    }
}
