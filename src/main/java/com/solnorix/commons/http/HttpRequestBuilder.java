/*
 * Builds an HttpPost from a URL and a parameter map, choosing the body encoding by inspecting the
 * values. If any value is a File, the body is a ProgressRequestBody multipart entity built with
 * the listener; otherwise it is a UTF-8 URL-encoded form. In both modes null values are skipped,
 * and non-file values are sent as their toString text. A single File anywhere switches every
 * parameter to multipart.
 */
package com.solnorix.commons.http;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

import com.solnorix.commons.util.ProgressRequestBody;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

/**
 * HttpRequest 构造类.
 */
public final class HttpRequestBuilder {

    /**
     * params must be non-null, and listener matters only in the multipart case. Example:
     * {name="a", photo=File} gives a UTF-8 text part "name" and a file part "photo"; {name="a",
     * age=3, x=null} gives the form body name=a&age=3.
     */
    public static HttpPost buildPostRequest(String url, Map<String, Object> params,
                                             ProgressRequestBody.ProgressListener listener) throws UnsupportedEncodingException {
        HttpPost post = new HttpPost(url);

        // The first pass only decides the mode, stopping at the first File found.
        boolean isUploadfile = false;

        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value != null && value instanceof File) {
                isUploadfile = true;
                break;
            }
        }

        if (isUploadfile) {
            // ProgressRequestBody receives the listener and serves as the MultipartEntity that the
            // parts are added to.
            MultipartEntity multipartEntity = new ProgressRequestBody(listener);
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value == null) {
                    continue;
                }
                if (value instanceof File) {
                    File file = (File) value;
                    FileBody contentBody = new FileBody(file);
                    multipartEntity.addPart(key, contentBody);
                } else {
                    // Text parts are declared as UTF-8, so non-ASCII values keep their characters
                    // in the multipart body.
                    StringBody stringBody = new StringBody(value.toString(), Charset.forName("utf-8"));
                    multipartEntity.addPart(key, stringBody);
                }
            }
            post.setEntity(multipartEntity);
        } else {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value == null) {
                    continue;
                }
                nameValuePairs.add(new BasicNameValuePair(key, value.toString()));
            }
            // Keys and values are percent-encoded as UTF-8; an unsupported charset name would
            // surface as the declared UnsupportedEncodingException.
            post.setEntity(new UrlEncodedFormEntity(nameValuePairs, "utf-8"));
        }
        return post;
    }

}
