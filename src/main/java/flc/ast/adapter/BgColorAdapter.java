package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import bean.BgColorBean;
import flc.ast.databinding.ItemBgColorBinding;

import kwly.ypsp.zbge.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Row adapter for background color swatches; each item's colorStr must be a string
 * Color.parseColor accepts, or binding throws IllegalArgumentException.
 */
public class BgColorAdapter extends BaseDBRVAdapter<BgColorBean, ItemBgColorBinding> {
    
    public BgColorAdapter() {
        super(R.layout.item_bg_color, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemBgColorBinding> holder, BgColorBean item) {
        super.convert(holder, item);
        ItemBgColorBinding dataBinding = holder.getDataBinding();
        // The cast assumes the swatch view's background is a GradientDrawable; mutate() gives the
        // row its own copy, and a recycled row must reset both the color and the stroke.
        GradientDrawable drawable = (GradientDrawable) dataBinding.viewColor.getBackground().mutate();
        drawable.setColor(Color.parseColor(item.colorStr));
        
        if (item.selected) {
            dataBinding.ivSelector.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row size fixed whether or not it is selected.
            dataBinding.ivSelector.setVisibility(View.INVISIBLE);
        }
        
        // white needs an outline to stay visible
        if (item.colorStr.equals("#FFFFFF")) {
            drawable.setStroke(1, Color.parseColor("#D8D8D8"));
        } else {
            // Clears the outline a recycled row may still carry from an earlier white item.
            drawable.setStroke(0, 0);
        }
    }
}
