package com.solnorix.commons.appcontext;

import android.content.Context;

/**
 * 用来保存全局的应用上下文
 *
 */
public final class ContextRegistry implements ContextAware {

    private static Context appContext;

    private static ContextRegistry instance = new ContextRegistry(appContext);

    public ContextRegistry(Context context) {
        appContext = context;
    }


}
