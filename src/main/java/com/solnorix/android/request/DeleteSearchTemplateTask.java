/*
 * Deletes a saved search template using the default host and requires login. The reply is parsed
 * with VoidParser, and a progress dialog with the base default message is requested. The class is
 * final, so the configuration cannot be changed by subclassing.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;

public final class DeleteSearchTemplateTask extends ResponseHandler<Void> {

    public DeleteSearchTemplateTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final String getPath() {
        return "/mobile/msg/delete-search-template.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final DataProvider createParser() {
        return VoidParser.getInstance();
    }

    @Override
    protected final boolean isShowProgress() {
        return true;
    }

}
