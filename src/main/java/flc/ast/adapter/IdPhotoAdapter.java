/*
 * Lists ID photo size presets. The preset held in selected gets a highlighted background, and
 * every row shows its name and its two size values.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.ClassifyBean;
import flc.ast.databinding.ItemIdPhotoBinding;

import kwly.ypsp.zbge.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class IdPhotoAdapter extends BaseDBRVAdapter<ClassifyBean.IdPhotosBean, ItemIdPhotoBinding> {

    /**
     * Set by the caller and matched through IdPhotosBean.equals, so an equal copy also counts as
     * selected; null highlights nothing.
     */
    public ClassifyBean.IdPhotosBean selected;
    
    public IdPhotoAdapter() {
        super(R.layout.item_id_photo, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemIdPhotoBinding> holder, ClassifyBean.IdPhotosBean item) {
        super.convert(holder, item);
        ItemIdPhotoBinding dataBinding = holder.getDataBinding();
        if (selected != null && selected.equals(item)) {
            dataBinding.idPhotoLayout.setBackgroundResource(R.drawable.shape_bg_photo_id_sel);
        } else {
            dataBinding.idPhotoLayout.setBackgroundResource(R.drawable.shape_bg_photo_id);
        }
        
        dataBinding.tvIdPhotoTitle.setText(item.getName());
        // Selected state on the title lets the text scroll if the layout gives it marquee
        // ellipsizing.
        dataBinding.tvIdPhotoTitle.setSelected(true);
        // Joins the two values with an x; for example, 35 and 45 display as 35x45.
        dataBinding.tvIdPhotoCy.setText(item.getCyW() + "x" + item.getCyH());
    }
}
