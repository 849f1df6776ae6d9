// Stand-in for the Umeng feedback SDK: a message the user sent.
package com.umeng.fb.model;

public class Reply {

    private final String content;
    private final long createdAt;

    public Reply(String content) {
        this.content = content;
        this.createdAt = System.currentTimeMillis();
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
