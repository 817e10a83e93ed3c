package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: the app's own layouts, merged with the mappers they
 * depend on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new tj.somon.somontj.DataBinderMapperImpl());
  }
}
