// Stand-in for the maker's cloud API client (not served): the answer of a cloud call.
package callback;

import androidx.annotation.Nullable;

public interface ResultCallback<T> {
    void onResult(boolean success, String msg, @Nullable T result);
}
