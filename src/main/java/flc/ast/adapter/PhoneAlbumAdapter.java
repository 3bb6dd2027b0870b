/*
 * Shows device media as thumbnails. Each path is loaded through Glide, and checked entries are
 * marked with a selector overlay.
 */
package flc.ast.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemPhoneAlbumBinding;

import kwly.ypsp.zbge.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PhoneAlbumAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemPhoneAlbumBinding> {
    
    public PhoneAlbumAdapter() {
        super(R.layout.item_phone_album, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemPhoneAlbumBinding> holder, SelectMediaEntity item) {
        super.convert(holder, item);
        ItemPhoneAlbumBinding dataBinding = holder.getDataBinding();
        // Glide ties the load to the image view's context, and loading into the same view replaces
        // any earlier request when the row is recycled.
        Glide.with(dataBinding.ivAlbumPic.getContext()).load(item.getPath()).into(dataBinding.ivAlbumPic);
        if (item.isChecked()) {
            dataBinding.ivSelector.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so unchecked rows give up the selector's layout space.
            dataBinding.ivSelector.setVisibility(View.GONE);
        }
    }
}
