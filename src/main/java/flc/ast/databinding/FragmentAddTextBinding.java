package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAddTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText a;

  @NonNull
  public final RecyclerView b;

  public FragmentAddTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText a, RecyclerView b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
  }
}
