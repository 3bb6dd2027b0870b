/*
 * Shows the dialog_error layout and, when its back text is tapped, closes itself and then passes
 * the tap to the listener, if one was set, as onBackClick.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.activity.EditActivityListener;
import flc.ast.databinding.DialogErrorBinding;

import kwly.ypsp.zbge.R;

import stark.common.basic.base.BaseSmartDialog;

public class ErrorDialog extends BaseSmartDialog<DialogErrorBinding> {
    public interface BackListener {
    }

    private BackListener listener;

    public ErrorDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_error;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvErrorBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The listener is cast to EditActivityListener, so the object passed to
                // setListener must implement it; with no listener the tap only closes the dialog.
                if (listener != null) {
                    ((EditActivityListener) listener).onBackClick();
                }
            }
        });
    }

    public void setListener(BackListener listener) {
        this.listener = listener;
    }
}
