// Stand-in for the Umeng feedback SDK: a reply from the developer.
package com.umeng.fb.model;

public class DevReply {

    private final String content;
    private final long createdAt;

    public DevReply(String content) {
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
