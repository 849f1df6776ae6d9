/*
 * Picks the base address for network requests from address lists keyed by HostType name. The
 * static block fills these lists from an encrypted config file when the class is first used.
 * getHost tries the override address first, then a random redirect address when redirect is
 * enabled and some are loaded, then a random entry of the HOST or HOST_IP list, and falls back to
 * a fixed default. Redirect addresses take effect only after loadRedirectAddresses has run and
 * setRedirectEnabled(true) has been called.
 */
package com.solnorix.commons.util;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

import android.text.TextUtils;

import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.encypt.DESUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;

/**
 * 提供接口地址
 */
public class HostProvider {

    /**
     * Maps a HostType name to its addresses; loadHostConfig replaces an entry wholesale, including
     * the empty list put in the static block.
     */
    private static Map<String, List<String>> hostLists = new HashMap<String, List<String>>();
    private static Map<String, List<String>> hostIpLists = new HashMap<String, List<String>>();
    private static String overrideHost;

    //重定向地址集合
    private static List<String> redirectAddresses = new LinkedList<String>();

    /**
     * 域名
     */
    private static List<String> hostList = new ArrayList<String>();

    /**
     * IP地址
     */
    private static List<String> hostIpList = new ArrayList<String>();

    static {
        // Empty lists make getHost fall back to the default address until a config file supplies
        // entries.
        hostLists.put(HostType.HOST.name(), hostList);
        hostIpLists.put(HostType.HOST_IP.name(), hostIpList);
        try {
            // The file lives in the app's files directory under a name taken from a string
            // resource; a missing or malformed file is logged inside loadHostConfig rather than
            // thrown.
            String filePath = WuliuQQApplication.getAppContext().getFilesDir().getPath().concat("/")
                    .concat(WuliuQQApplication.getAppContext().getString(com.solnorix.commons.R.string.host_config_file));
            loadHostConfig(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取随机数
     *
     * @return 随机数
     */
    private static int randomIndex(int max) {
        Random rand = new Random();
        // nextInt(max) is already in 0..max-1, so taking it modulo max+1 and adding 0 changes
        // nothing: max 3 gives 0, 1 or 2. max must be positive, which callers ensure by checking
        // for an empty list first.
        return rand.nextInt(max) % (max - 0 + 1) + 0;
    }

    /**
     * The names are the keys used in the config file; getHost reads only the HOST and HOST_IP
     * lists and returns the default for every other type.
     */
    public enum HostType {
        HOST,
        SSO,
        ADV,
        FIS,
        ICS,
        LOC,
        PUSH,
        LOTTO,
        VOIP,
        HOST_IP,
        SSO_IP,
        ADV_IP,
        FIS_IP,
        ICS_IP,
        LOC_IP,
        PUSH_IP,
        LOTTO_IP,
        VOIP_IP,
    }

    private static boolean redirectEnabled = false;

    public static String getHost(HostType hostType, boolean ignoreIpConfig) {
        if (!TextUtils.isEmpty(overrideHost)) {
            return overrideHost;
        }
        String host = "";
        int size = redirectAddresses.size();
        if (!redirectEnabled || size <= 0) {
            switch (hostType) {
                case HOST: {
                    // True draws from the HOST_IP list and false from the HOST list; either falls
                    // back to the default when its list is absent or empty.
                    if (ignoreIpConfig) {
                        String key = HostType.HOST_IP.name();
                        if (hostIpLists.containsKey(key)) {
                            List<String> hostIps = hostIpLists.get(key);
                            if (!hostIps.isEmpty()) {
                                int index = randomIndex(hostIps.size());
                                host = hostIpLists.get(key).get(index);
                            } else {
                                host = "http://default-host.example";
                            }
                        } else {
                            host = "http://default-host.example";
                        }
                    } else {
                        if (hostLists.containsKey(HostType.HOST.name())) {
                            List<String> hosts = hostLists.get(HostType.HOST.name());
                            if (!hosts.isEmpty()) {
                                int index = randomIndex(hosts.size());
                                host = hostLists.get(HostType.HOST.name()).get(index);
                            } else {
                                host = "http://default-host.example";
                            }

                        } else {
                            host = "http://default-host.example";
                        }
                    }
                    break;
                }
                default: {
                    host = "http://default-host.example";
                }
            }
        } else {
            // A single address is taken directly; otherwise one is chosen at random on each call.
            if (redirectAddresses.size() == 1) {
                host = redirectAddresses.get(0);
            } else {
                int index = randomIndex(size);
                host = redirectAddresses.get(index);
            }
        }

        return host;
    }

    public static void setOverrideHost(String host) {
        overrideHost = host;
    }

    public static void setRedirectEnabled(boolean redirectEnabled) {
        HostProvider.redirectEnabled = redirectEnabled;
    }

    /**
     * 加载文件缓存的域名
     *
     * @param path 文件路径
     * @return 读取的文本（包含域名和IP）
     */
    public static String loadHostConfig(String path) throws IOException {
        // The file is decrypted with DESUtils and passed through TextCodec.decode. The result is
        // split at # into a domain section and an IP section, each of the form KEY=a,b;KEY2=c, so
        // HOST=x,y#HOST_IP=z maps HOST to [x, y] and HOST_IP to [z]. Any error, such as a missing
        // file, no # or an entry without =, is logged rather than thrown. Entries parsed before
        // the error stay in the maps, and the text reached so far is returned.
        String res = "";

        try (FileInputStream inputStream = new FileInputStream(path)) {

            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            res = EncodingUtils.getString(buffer, "UTF-8");

            if (StringUtils.isNotBlank(res)) {
                // 解密
                res = DESUtils.decrypt(res, DESUtils.KEY);
                res = TextCodec.decode(res);
                String[] data = res.split("#");

                // 域名
                String[] hosts = data[0].split(";");
                if (hosts.length > 0) {
                    for (String info : hosts) {
                        String[] unit = info.split("=");
                        hostLists.put(unit[0], Arrays.asList(unit[1].split(",")));
                    }
                }

                // IP地址
                String[] hostIps = data[1].split(";");
                if (hostIps.length > 0) {
                    for (String info : hostIps) {
                        String[] unit = info.split("=");
                        hostIpLists.put(unit[0], Arrays.asList(unit[1].split(",")));
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(HostProvider.class.getSimpleName(), e.toString());
        }

        return res;
    }

    /**
     * 加载文件缓存的重定向地址
     *
     * @param path 文件路径
     * @return 读取的文本（包含重定向地址）
     */
    public static String loadRedirectAddresses(String path) {
        // Returns null when the path is empty or the file is missing or empty. Otherwise the
        // decrypted, decoded text must be a JSON array, and each element is appended as a string.
        // On a decrypt or parse error the error is logged and the text reached so far is returned.
        String res = null;
        if (!TextUtils.isEmpty(path)) {
            File redirectAddressFile = new File(path);
            if (redirectAddressFile.exists() && redirectAddressFile.length() > 0) {
                try {
                    res = FileUtils.readFileToString(redirectAddressFile, "UTF-8");

                    if (!TextUtils.isEmpty(res)) {
                        /**解密**/
                        res = DESUtils.decrypt(res, DESUtils.KEY);
                        Logger.debug("HostProvider", "doDecrypt-->" + res);
                        res = TextCodec.decode(res);
                        JSONArray jsonArray = new JSONArray(res);
                        int l = jsonArray.length();
                        for (int i = 0; i < l; i++) {
                            redirectAddresses.add(jsonArray.optString(i));
                        }
                        Logger.debug("HostProvider", "sRedirectAddressList-->" + redirectAddresses);
                    }
                } catch (Exception e) {
                    Logger.error(HostProvider.class.getSimpleName(), e.toString());
                }
            }
        }

        return res;
    }
}
