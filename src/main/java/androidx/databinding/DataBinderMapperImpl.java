package androidx.databinding;

/**
 * Generated per app by data binding. DataBindingUtil creates this class by name; it hands every
 * layout lookup to the app's mapper (which in turn adds the library's adapters mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.veltezo.android.AppDataBinderMapper());
    }
}
