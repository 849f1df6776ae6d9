package com.solnorix.commons.download;

import android.os.AsyncTask;

import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.http.HttpClientFactory;
import com.solnorix.commons.util.HostProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public final class FileDownloadTask extends AsyncTask<String, Void, Void> {

    @Override
    protected Void doInBackground(String[] params) {
        String url = params[0];
        String filename = params[1];
        if (url == null || "".equals(url) || filename == null || "".equals(filename)) {
            return null;
        }
        HttpClient client = HttpClientFactory.getClient();
        FileOutputStream fos = null;
        InputStream is = null;
        boolean failed = false;
        HttpGet get = new HttpGet(url);
        try {
            HttpResponse response = client.execute(get);
            is = response.getEntity().getContent();
            if (response.getStatusLine().getStatusCode() / 100 != 2) {
                failed = true;
                return null;
            }
            File file = new File(WuliuQQApplication.getAppContext().getFilesDir().getPath(), filename);
            fos = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int len = -1;
            while((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            // a connection closed before the announced length ends the body early without an error
            failed = response.getEntity().getContentLength() > file.length();
        } catch (FileNotFoundException e) {
            failed = true;
            e.printStackTrace();
        } catch (Exception e) {
            failed = true;
            e.printStackTrace();
        } finally {
            try {
                if (!failed) {
                    HostProvider.loadHostConfig(WuliuQQApplication.getAppContext().getFilesDir().getPath()
                            .concat("/").concat(filename));
                }
                if(fos != null) {
                    fos.flush();
                    fos.close();
                    // a partial config is not kept for the next start
                    if (failed) {
                        new File(WuliuQQApplication.getAppContext().getFilesDir().getPath(), filename).delete();
                    }
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return null;
    }

}
