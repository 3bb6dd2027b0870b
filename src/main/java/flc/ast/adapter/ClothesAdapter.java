/*
 * Binds each clothing entry to a grid row by loading its drawable resource into the row's image
 * view; the row layout is fixed when the adapter is built.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import bean.ClothesBean;
import flc.ast.databinding.ItemClothesBinding;

import kwly.ypsp.zbge.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ClothesAdapter extends BaseDBRVAdapter<ClothesBean, ItemClothesBinding> {
    
    public ClothesAdapter() {
        super(R.layout.item_clothes, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemClothesBinding> holder, ClothesBean item) {
        super.convert(holder, item);
        
        ItemClothesBinding dataBinding = holder.getDataBinding();
        // Each bind overwrites the image, so a recycled row never keeps a previous item's picture.
        dataBinding.ivClothes.setImageResource(item.resId);
    }
}
