/*
 * Forwards every lookup to a single DataBinderMapperImpl held in a nested holder class.
 * DataBindingUtil can build this class with its plain constructor while the generated mapper does
 * the work.
 */
package android.databinding;

import android.view.View;

/**
 * The mapper DataBindingUtil creates with new DataBinderMapper(). Each call goes to the app's
 * DataBinderMapperImpl, created on first use, because creating it runs this constructor again.
 */
public class DataBinderMapper {

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return ImplHolder.IMPL.getDataBinder(bindingComponent, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return ImplHolder.IMPL.getDataBinder(bindingComponent, view, layoutId);
    }

    public int getLayoutId(String tag) {
        return ImplHolder.IMPL.getLayoutId(tag);
    }

    public String convertBrIdToString(int id) {
        return ImplHolder.IMPL.convertBrIdToString(id);
    }

    /**
     * The JVM initialises ImplHolder only when IMPL is first read, on the first forwarded call,
     * and runs that initialisation once even with several threads; every DataBinderMapper then
     * shares the instance.
     */
    private static class ImplHolder {
        static final DataBinderMapper IMPL = new DataBinderMapperImpl();
    }
}
