/*
 * Resolves bindings by reflection, not by a table. A layout's resource entry name is turned into a
 * binding class name, and a root tag's layout name is turned into an R.layout id. Lookups that
 * fail give null or 0.
 */
package kwly.ypsp.zbge;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps a layout to its binding: layout/item_bg_color gives flc.ast.databinding.ItemBgColorBindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        StringBuilder name = new StringBuilder("flc.ast.databinding.");
        for (String part : view.getResources().getResourceEntryName(layoutId).split("_")) {
            // Each underscore-separated part gets its first letter upper-cased, so item_id_photo
            // becomes ItemIdPhoto, and BindingImpl is appended below.
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            // The class must have a public constructor taking DataBindingComponent and View. A
            // missing class or constructor, or an exception thrown inside the constructor (wrapped
            // as InvocationTargetException), ends in null.
            return (ViewDataBinding) Class.forName(name.append("BindingImpl").toString())
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // tags are "layout/<name>_0"
        try {
            // "layout/" is 7 characters long, so "layout/item_filter_0" yields "item_filter",
            // which is looked up as a static field of R.layout. Any failure, including substring
            // bounds, gives 0.
            return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
