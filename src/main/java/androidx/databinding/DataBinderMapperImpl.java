package androidx.databinding;

/**
 * DataBindingUtil's entry mapper, which the data-binding compiler writes: it hands on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Only the app package's mapper is added, so every layout lookup through DataBindingUtil
        // goes to it.
        addMapper(new kwly.ypsp.zbge.DataBinderMapperImpl());
    }
}
