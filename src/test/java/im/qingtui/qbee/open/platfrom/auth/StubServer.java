/*
 * JUnit class rule that launches the Python stub platform as a child process before a test class
 * and stops it afterwards. before polls the configured port until a connection succeeds, so no
 * test runs until the stub is listening.
 */
package im.qingtui.qbee.open.platfrom.auth;

import im.qingtui.qbee.open.platfrom.base.common.utils.ConfigUtils;
import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import org.junit.rules.ExternalResource;

/** 为测试类启停stubs/open_platform.py，端口取自测试配置的base.url */
public class StubServer extends ExternalResource {

    private final String appSecret;

    private Process process;

    /** 桩服务只接受此appSecret */
    public StubServer(String appSecret) {
        this.appSecret = appSecret;
    }

    @Override
    protected void before() throws Exception {
        // getPort gives -1 when base.url has no explicit port, so the test configuration must
        // include one.
        int port = URI.create(ConfigUtils.getValue("base.url")).getPort();
        // Passes the port, app id and accepted secret; the script path is relative to the working
        // directory, and inheritIO sends the stub's output to the test log.
        process = new ProcessBuilder("python3", "stubs/open_platform.py", String.valueOf(port), "test-app", appSecret)
                .inheritIO().start();
        // Up to 100 attempts 100 ms apart, about ten seconds, before giving up.
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("localhost", port)) {
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("stub server did not start on port " + port);
    }

    @Override
    protected void after() {
        // waitFor blocks until the process exits; an interrupt restores the thread's flag instead
        // of being swallowed.
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
