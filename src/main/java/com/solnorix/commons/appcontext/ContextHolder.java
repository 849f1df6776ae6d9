package com.solnorix.commons.appcontext;

import android.content.Context;

/**
 * 用来保存全局的应用上下文
 *
 */
public final class ContextHolder implements ContextAware {

    private static Context appContext;
    
    private static ContextHolder instance = new ContextHolder(appContext);
    
    public ContextHolder(Context context) {
        ContextHolder.appContext = context;
    }
}
