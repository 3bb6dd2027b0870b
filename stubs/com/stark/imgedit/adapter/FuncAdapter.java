// Stand-in for the maker's image-edit library (not served): the editor's grid of tools.
package com.stark.imgedit.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.imgedit.model.FuncBean;

import java.util.List;

import kwly.ypsp.zbge.R;

public class FuncAdapter extends BaseQuickAdapter<FuncBean, BaseViewHolder> {

    public interface OnFuncClickListener {
        void onFuncClick(FuncBean bean);
    }

    public OnFuncClickListener funcClickListener;

    public FuncAdapter(List<FuncBean> list) {
        super(R.layout.item_edit_func, list);
        setOnItemClickListener((adapter, view, position) -> {
            if (funcClickListener != null) {
                funcClickListener.onFuncClick(getItem(position));
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FuncBean item) {
        holder.setImageResource(R.id.ivFuncIcon, item.getIcon());
        holder.setText(R.id.tvFuncName, item.getName());
    }
}
