/*
 * Adds the app's own layout mapper to the merged data binding lookup, so bindings for the app's
 * layouts can be found.
 */
package androidx.databinding;

/** Hand-written counterpart of the class the data binding compiler generates: hands on to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.android.inputmethod.latin.DataBinderMapperImpl());
    }
}
