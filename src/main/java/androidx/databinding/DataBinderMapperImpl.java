package androidx.databinding;

/**
 * Generated per app by the data-binding compiler, which does not run in this build: the mapper that
 * DataBindingUtil loads by this name. It adds the app's mapper, and with it the mappers that the
 * app's mapper collects (the modules' and the base adapters').
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new de.melledor.spo.hunting.DataBinderMapperImpl());
  }
}
