/*
 * Lazily builds one process-wide Apache HttpClient. It sets connect and socket timeouts, plain
 * HTTP on port 80 and HTTPS on 443, and a thread-safe connection manager for concurrent use. A
 * default proxy is added when the proxy SDK reports an address. The timeout fields are read only
 * when the client is first built, so the setters take effect only if called before the first
 * getClient. If building fails before the client is assigned, null is returned and the next call
 * retries; a failure during the proxy step keeps the client without a proxy.
 */
package com.solnorix.commons.http;

import com.mato.sdk.proxy.Address;
import com.mato.sdk.proxy.Proxy;
import com.solnorix.commons.util.Logger;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * HTTP 客户端工厂类，使用HttpClient模式创建的HttpClient实例。
 */
public class HttpClientFactory {

    /**
     * Timeouts in milliseconds: 10000 means 10 s to connect and 60000 means 60 s waiting for data
     * on the socket.
     */
    public static int CONNECT_TIMEOUT = 10000;
    public static int SO_TIMEOUT = 60000;

    /**
     * Cached singleton; stays null until a getClient call reaches the assignment below.
     */
    private static HttpClient client = null;

    /**
     * 获取一个默认HttpClient
     *
     * @return HttpClient
     */
    public static synchronized HttpClient getClient() {
        // Lazy creation is synchronized, so concurrent first calls share a single client.
        if (client == null) {
            try {
                BasicHttpParams httpParams = new BasicHttpParams();
                /** 设置连接超时和 Socket 超时 */
                HttpConnectionParams.setConnectionTimeout(httpParams, CONNECT_TIMEOUT);
                HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT);

                SchemeRegistry schemeRegistry = new SchemeRegistry();
                schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(),
                        80));
                SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
                schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));
                // The thread-safe manager pools connections, so the one shared client can serve
                // requests from several threads at once.
                ThreadSafeClientConnManager clientConnectionManager =
                        new ThreadSafeClientConnManager(httpParams, schemeRegistry);
                client = new DefaultHttpClient(clientConnectionManager, httpParams);
                // Queried only once, at creation; a proxy address that appears later is not
                // applied to the cached client.
                Address addr = Proxy.getAddress();
                if (addr != null) {
                    HttpHost host = new HttpHost(addr.getHost(), addr.getPort());
                    //设置默认代理。
                    client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, host);
                }
            } catch (Exception e) {
                Logger.error(HttpClientFactory.class.getSimpleName(), e.toString());
            }
        }
        return client;
    }

    /**
     * Affects only a client built after this call; an already cached client keeps its old timeout.
     * The same holds for setSoTimeout.
     */
    public static void setConnectTimeout(int time) {
        CONNECT_TIMEOUT = time;
    }

    public static void setSoTimeout(int time) {
        SO_TIMEOUT = time;
    }
}
