package com.solnorix.commons.download;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.solnorix.commons.http.HttpClientFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public class UrlDownloadTask extends AsyncTask<Void, Long, String>{

    private String url;
    private String cacheDir;
    private String fileName;

    private ProgressListener listener;

    public UrlDownloadTask(String url, String cacheDir, String fileName){
        this.url = url;
        this.cacheDir = cacheDir;
        this.fileName = fileName;
        this.listener = null;
    }

    private String downloadToFile() {
        if (TextUtils.isEmpty(url)
                || TextUtils.isEmpty(cacheDir)
                || TextUtils.isEmpty(fileName)) {
            return cacheDir+ File.separator+fileName;
        }

        // falls back to the expected path when the download does not succeed
        String localPath = cacheDir+ File.separator+fileName;
        HttpClient client = HttpClientFactory.getClient();
        FileOutputStream fos = null;
        InputStream is = null;
        boolean saved = false;
        HttpGet get = new HttpGet(url);
        try {
            HttpResponse response = client.execute(get);
            is = response.getEntity().getContent();
            if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
                long totalSize = response.getEntity().getContentLength();
                File dirFile = new File(cacheDir);
                dirFile.mkdirs();
                File file = new File(cacheDir, fileName);
                fos = new FileOutputStream(file, false);
                //字节流数组，和InputStream的read（byte[] b）配合使用，表示从输入流读取字节
                byte[] buffer = new byte[8192];
                long soFar = 0;
                int len = -1;
                publishProgress(soFar, totalSize);
                while((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    soFar += len;
                    publishProgress(soFar, totalSize);
                }
                // a connection closed before the announced length ends the body early without an error
                if(totalSize > 0 && soFar < totalSize) {
                    throw new IOException("connection closed after " + soFar + " of " + totalSize + " bytes");
                }
                localPath = file.getAbsolutePath();
                saved = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if(is != null) {
                try {
                    is.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if(saved) {
                onFileSaved(cacheDir+ File.separator+fileName);
            } else if(fos != null) {
                // a partial file is not kept at the expected path
                new File(cacheDir, fileName).delete();
            }
        }
        return localPath;
    }

    protected void onFileSaved(String localPath) {
    }

    @Override
    protected String doInBackground(Void... params) {
        return downloadToFile();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        if(null != listener){
            values[0].longValue();
            values[1].longValue();
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
    }

    /**
     *<p>Description: 监听下载进度接口</p>
     */
    public static interface ProgressListener{
    }

}
