// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeConfig): the global settings object.
// Screens are not rescaled here (layouts keep their dp sizes), so no adaptation takes place: the
// listener is never called and the log switch has nothing to log.
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        return this;
    }

    public AutoSizeConfig setLog(boolean log) {
        return this;
    }
}
