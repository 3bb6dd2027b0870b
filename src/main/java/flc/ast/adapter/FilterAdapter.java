/*
 * Shows FuncBean filters as an icon and a name. A tap stores the row's position and rebinds every
 * row so only that row's name takes the accent colour. It then passes the row's func value to
 * filterChangeListener, if one is set.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.imgedit.model.FuncBean;

import java.util.List;

import flc.ast.databinding.ItemFilterBinding;

import kwly.ypsp.zbge.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Filter thumbnails; the row at selectedIndex is highlighted and a tap hands the row's filter id
 * (its func) to filterChangeListener.
 */
public class FilterAdapter extends BaseDBRVAdapter<FuncBean, ItemFilterBinding> {

    public interface FilterChangeListener {
        void onFilterChanged(int filter);
    }

    /**
     * Starts at 0, so the first filter shows as chosen before any tap.
     */
    public int selectedIndex = 0;
    public FilterChangeListener filterChangeListener;

    public FilterAdapter(List<FuncBean> filters) {
        super(R.layout.item_filter, 0);
        setList(filters);
        setOnItemClickListener((adapter, view, position) -> {
            selectedIndex = position;
            // Every row is rebound because the row that was highlighted before must go back to
            // white.
            notifyDataSetChanged();
            if (filterChangeListener != null) {
                filterChangeListener.onFilterChanged(getItem(position).getFunc());
            }
        });
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemFilterBinding> holder, FuncBean item) {
        super.convert(holder, item);
        ItemFilterBinding dataBinding = holder.getDataBinding();
        dataBinding.ivFilter.setImageResource(item.getIcon());
        dataBinding.tvFilterName.setText(item.getName());
        // The check compares layout positions, so selectedIndex counts rows, not filter ids.
        dataBinding.tvFilterName.setTextColor(holder.getLayoutPosition() == selectedIndex ? Color.parseColor("#7087FF") : Color.WHITE);
    }
}
