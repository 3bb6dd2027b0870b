// Stand-in for the maker's framework (not served): a plain ImageView.
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoModelView extends AppCompatImageView {
    public PhotoModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
