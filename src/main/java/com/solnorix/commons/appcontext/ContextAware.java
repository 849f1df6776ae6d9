package com.solnorix.commons.appcontext;

/**
 * 用于应用上下文的访问
 *
 */
public interface ContextAware {

}
