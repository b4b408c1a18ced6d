package im.qingtui.qbee.open.platfrom.auth;

import im.qingtui.qbee.open.platfrom.base.common.utils.ConfigUtils;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;

/** 启停stubs/open_platform.py桩服务，端口取自测试配置的base.url */
public class StubServer {

    private static Process process;

    /** 以指定appSecret启动桩服务并等待其可连接 */
    public static void start(String appSecret) throws Exception {
        int port = URI.create(ConfigUtils.getValue("base.url")).getPort();
        process = new ProcessBuilder("python3", "stubs/open_platform.py", String.valueOf(port), "test-app", appSecret)
                .inheritIO().start();
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("localhost", port)) {
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("stub server did not start on port " + port);
    }

    /** 停止桩服务 */
    public static void stop() throws InterruptedException {
        process.destroy();
        process.waitFor();
    }
}
