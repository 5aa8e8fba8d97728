package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name, normally generated: it joins the app's mapper (and,
 * through it, the base adapters' one).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.mivelor.calculator.DataBinderMapperImpl());
    }
}
