package androidx.databinding;

/**
 * The app's mapper, which the data-binding compiler would have generated and DataBindingUtil
 * loads by this name: it merges the app module's mapper, which brings in the live-room SDK's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The only mapper added, so every layout binds through the app module's mapper.
        addMapper(new hk.com.cydara.bigbigshop.DataBinderMapperImpl());
    }
}
