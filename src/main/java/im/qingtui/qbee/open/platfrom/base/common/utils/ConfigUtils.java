/*
 * Loads the properties resource once, when the class is first used, and answers every later lookup
 * by key from that one shared table.
 */
package im.qingtui.qbee.open.platfrom.base.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/** 配置工具类，读取classpath下的open-platform.properties */
public class ConfigUtils {

    private static final Properties PROPERTIES = new Properties();

    static {
        try (InputStream in = ConfigUtils.class.getClassLoader().getResourceAsStream("open-platform.properties")) {
            // If the resource is absent, getResourceAsStream gives null and load fails, which
            // aborts class initialization.
            PROPERTIES.load(in);
        } catch (IOException e) {
            // A read failure also aborts class initialization, so every later use of ConfigUtils
            // fails too.
            throw new UncheckedIOException(e);
        }
    }

    /** 获取配置值 */
    public static String getValue(String key) {
        // Gives null for a key the file does not define.
        return PROPERTIES.getProperty(key);
    }
}
