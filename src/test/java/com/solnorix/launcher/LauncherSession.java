package com.solnorix.launcher;

import android.content.Intent;

import com.baidu.location.LocationClient;
import com.solnorix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;
import java.util.concurrent.BlockingQueue;

/**
 * The launcher's session: launches the app and reads commands from standard input, printing the
 * screen after each: tap ID[#N] or TEXT, marker N, type ID TEXT, pick ID POSITION, menu [N], tab N, back,
 * screen, shot FILE.png, gps LAT LNG, photo, quit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
public class LauncherSession {

    static final String STDIN = "launcher.stdin";
    static final String END = "\u0004";

    @Test
    public void run() throws Exception {
        Device.install();
        StandInServer server = new StandInServer();
        server.start();
        Device.pointAt(server.getPort());
        server.seedAccount("demo", "demo123", "13800138000");
        // Drivers' vehicles that are online around Beijing (not in any garage; their drivers agreed to be located).
        com.solnorix.standin.VehiclePaths vehicles = server.area(com.solnorix.standin.VehiclePaths.class);
        vehicles.seedVehicle("京A10001", "王师傅", "13900000001", "厢式", "2轴", 4.2, 5);
        vehicles.setOpened("京A10001", true);
        vehicles.setDestinations("京A10001", "4401,1201");
        vehicles.reportPosition("京A10001", 39.915, 116.404, "北京市东城区东华门大街", 1101L);
        vehicles.seedVehicle("京B20002", "李师傅", "13900000002", "平板", "3轴", 9.6, 20);
        vehicles.setOpened("京B20002", true);
        vehicles.reportPosition("京B20002", 39.890, 116.420, "北京市东城区天坛路", 1101L);
        vehicles.seedVehicle("津C30003", "赵师傅", "13900000003", "高栏", "4轴", 13, 30);
        vehicles.setOpened("津C30003", true);
        vehicles.reportPosition("津C30003", 39.125, 117.190, "天津市和平区南京路", 1201L);
        // The home banner's ad for the local platform, an online parameter as DomainConfig reads it: its image, and
        // on a tap (once the ad's click image has loaded) the page it opens.
        String banner = "file://" + new File("src/main/res/drawable/banner.png").getAbsolutePath();
        com.umeng.analytics.MobclickAgent.setConfigParam("domain_ad", "[{\"name\":\"" + Device.LOCAL_PLATFORM
                + "\",\"ad_icon_url\":\"" + banner + "\",\"click_value\":{\"action\":\"open_url\",\"image_url\":\""
                + banner + "\",\"url\":\"" + server.getBaseUrl() + "/\"}}]");
        System.out.println("stand-in server at " + server.getBaseUrl() + ", account demo / demo123 (mobile 13800138000)");
        Device device = new Device().launch();
        System.out.print(device.screen());
        @SuppressWarnings("unchecked")
        BlockingQueue<String> in = (BlockingQueue<String>) System.getProperties().get(STDIN);
        String line;
        while (!END.equals(line = in.take())) {
            String[] w = line.trim().split("\\s+", 3);
            if (w[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                switch (w[0]) {
                    case "quit":
                        return;
                    case "tap":
                        device.tap(w.length > 2 ? w[1] + " " + w[2] : w[1]);
                        break;
                    case "marker":
                        device.marker(Integer.parseInt(w[1]));
                        break;
                    case "type":
                        device.type(w[1], w.length > 2 ? w[2] : "");
                        break;
                    case "pick":
                        device.pick(w[1], Integer.parseInt(w[2]));
                        break;
                    case "menu":
                        for (String item : device.menu(w.length > 1 ? Integer.parseInt(w[1]) : -1)) {
                            System.out.println("menu " + item);
                        }
                        break;
                    case "hold":
                        device.hold(w[1], Integer.parseInt(w[2]));
                        break;
                    case "tab":
                        device.tab(Integer.parseInt(w[1]));
                        break;
                    case "back":
                        device.back();
                        break;
                    case "start":
                        String name = w[1].contains(".") ? w[1] : "com.solnorix.android.activity." + w[1];
                        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
                        // extras as KEY=VALUE words, e.g. the sign-in service's openid=.. authToken=.. tauth=true
                        for (String extra : w.length > 2 ? w[2].split("\\s+") : new String[0]) {
                            String[] kv = extra.split("=", 2);
                            if ("true".equals(kv[1]) || "false".equals(kv[1])) {
                                intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
                            } else {
                                intent.putExtra(kv[0], kv[1]);
                            }
                        }
                        device.start(intent);
                        break;
                    case "shot":
                        device.shot(new File(w[1]));
                        System.out.println("wrote " + w[1]);
                        break;
                    case "gps":
                        String[] at = w[2].split("\\s+");
                        LocationClient.setDeviceLocation(Double.parseDouble(w[1]), Double.parseDouble(at[0]));
                        device.settle();
                        break;
                    case "photo":
                        if (!device.photo()) {
                            System.out.println("no camera or gallery request is pending");
                        }
                        break;
                    case "apn":
                        device.mobileData(w[1]);
                        break;
                    case "screen":
                        break;
                    default:
                        System.out.println("commands: tap ID[#N] | tap TEXT | marker N | type ID TEXT | pick ID N | hold ID N"
                                + " | menu [N] | tab N | back | start ACTIVITY | screen | shot FILE.png | gps LAT LNG | photo | apn NAME | quit");
                        continue;
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            System.out.print(device.screen());
            if (device.top() == null) {
                return;
            }
        }
    }
}
