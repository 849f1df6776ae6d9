/*
 * Reuses all of MessageBoardListTask and changes only the path, to the older-messages endpoint.
 */
package com.solnorix.android.request;

import android.app.Activity;

public final class OlderMessageBoardTask extends MessageBoardListTask {

    public OlderMessageBoardTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final String getPath() {
        return "/mobile/logistics/msgboard/older";
    }

}
