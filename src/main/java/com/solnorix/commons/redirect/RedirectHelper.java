/*
 * Decides whether a failed request should count as a redirect case, and fetches the redirect file.
 * isRedirectException matches the exception's exact class name against a fixed list of connection
 * and timeout failures. Only on a match does it probe general reachability, with a blocking DNS
 * lookup and TCP connect to a public host. True therefore means the request failed while that host
 * was reachable. uploadLog downloads the redirect file into the app's files directory under a name
 * from resources, and the download task then loads addresses from it.
 */
package com.solnorix.commons.redirect;

import com.solnorix.commons.R;
import com.solnorix.commons.util.AppContext;
import com.solnorix.commons.util.Logger;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NoHttpResponseException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

/**
 * Decides whether a failed request should be redirected, and fetches the redirect file.
 */
public final class RedirectHelper {
    /**
     * Matched by exact class name, so unlisted subclasses miss. For example, a
     * NoRouteToHostException, which is a SocketException subclass, makes isRedirectException
     * return false without probing the network.
     */
    private static final List<String> KNOWN_EXCEPTIONS;

    static {
        KNOWN_EXCEPTIONS = new LinkedList<String>();
        KNOWN_EXCEPTIONS.add(HttpHostConnectException.class.getName());
        KNOWN_EXCEPTIONS.add(SocketTimeoutException.class.getName());
        KNOWN_EXCEPTIONS.add(ConnectTimeoutException.class.getName());
        KNOWN_EXCEPTIONS.add(ConnectException.class.getName());
        KNOWN_EXCEPTIONS.add(SocketException.class.getName());
        KNOWN_EXCEPTIONS.add(NoHttpResponseException.class.getName());
    }

    public static void uploadLog(String redirectFileUrl) {
        String dir = AppContext.getAppContext().getFilesDir().getPath();
        String filename = AppContext.getAppContext().getString(R.string.redirect_file_name);
        new LogUploadTask(redirectFileUrl, dir, filename).execute();
    }

    /**
     * Blocks for the DNS lookup plus a connect timeout of up to 5000 ms. Any failure leaves result
     * false, and the finally block closes the socket on every path.
     */
    private static boolean isNetworkReachable() {
        Socket s = new Socket();
        boolean result = false;
        try {
            InetAddress addr = InetAddress.getByName("www.baidu.com");
            Logger.debug("RedirectHelper", "baidu ip-->" + addr.getHostAddress());
            s.connect(new InetSocketAddress(addr, 80), 5*1000);
            // Set only when connect returns normally, which leaves the socket connected.
            result = s.isConnected();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                s.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return result;
    }

    public static boolean isRedirectException(Exception e) {
        Class<?> clazz = e.getClass();
        String name = clazz.getName();
        Logger.debug("RedirectHelper", "exception name --> " + name);
        if (KNOWN_EXCEPTIONS.contains(name)) {
            return isNetworkReachable();
        } else {
            return false;
        }
    }
}
