package com.solnorix.commons.control.error;

import com.solnorix.commons.control.task.ControlContext;
import com.solnorix.commons.exception.ErrorCode;

/**
 * 根据不同的错误码做不同的处理
 */
public interface ErrorHandler {

    /**
     * @param errorInfo 错误信息
     * @param context   控制上下文
     */
    void handle(ErrorCode errorInfo, ControlContext context);

}
