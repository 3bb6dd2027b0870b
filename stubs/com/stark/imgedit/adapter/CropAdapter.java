// Stand-in for the maker's image-edit library (not served): the list of crop ratios; the row at
// selectedIndex is highlighted and a tap hands its ratio on.
package com.stark.imgedit.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.imgedit.model.RatioItem;

import java.util.List;

import kwly.ypsp.zbge.R;

public class CropAdapter extends BaseQuickAdapter<RatioItem, BaseViewHolder> {

    public interface CropRatioListener {
        void onCropRatioChanged(float ratio);
    }

    public int selectedIndex = 0;
    public CropRatioListener cropRatioListener;

    public CropAdapter(List<RatioItem> list) {
        super(R.layout.item_crop_ratio, list);
        setOnItemClickListener((adapter, view, position) -> {
            selectedIndex = position;
            notifyDataSetChanged();
            if (cropRatioListener != null) {
                cropRatioListener.onCropRatioChanged(getItem(position).ratio);
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RatioItem item) {
        holder.setImageResource(R.id.ivRatio, item.icon);
        holder.setText(R.id.tvRatio, item.text);
        holder.setTextColor(R.id.tvRatio, holder.getLayoutPosition() == selectedIndex ? Color.parseColor("#7087FF") : Color.WHITE);
    }
}
