// Stand-in for the Umeng update SDK: receives the end of an update download (the stand-in never downloads).
package com.umeng.update;

public interface UmengDownloadListener {

    void OnDownloadEnd(int result);
}
