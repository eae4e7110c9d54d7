package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates. The data binding compiler normally generates it; this
 * build has no such compiler, so it is written here: it merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evvemex.challenge.DataBinderMapperImpl());
  }
}
