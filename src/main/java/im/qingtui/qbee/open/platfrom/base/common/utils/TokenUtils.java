/*
 * Caches one platform token in static state and fetches a new one from the token endpoint whenever
 * none is held or it has expired.
 */
package im.qingtui.qbee.open.platfrom.base.common.utils;

import com.alibaba.fastjson.JSONObject;

import im.qingtui.qbee.open.platfrom.base.common.constants.UrlConstants;
import lombok.AllArgsConstructor;

/** token工具类，缓存token并在过期后重新获取 */
public class TokenUtils {

    private static String token;

    private static long expireTime;

    /** 获取当前token */
    public static synchronized String getToken() {
        // Refreshes on first use or once the clock reaches expireTime; synchronized keeps
        // concurrent callers from fetching at the same time.
        if (token == null || System.currentTimeMillis() >= expireTime) {
            AppParam appParam = new AppParam(ConfigUtils.getValue("app.id"), ConfigUtils.getValue("app.secret"));
            // The token request passes a null token, so only appId and appSecret are sent; a
            // refused request throws before token and expireTime change, so the next call retries.
            JSONObject data = HttpClientRequestUtils.getRequest(UrlConstants.TOKEN_URL, null, appParam).getDataJson();
            token = data.getString("token");
            // expiresIn is in seconds: 7200 puts expireTime 7,200,000 ms ahead.
            expireTime = System.currentTimeMillis() + data.getLongValue("expiresIn") * 1000;
        }
        return token;
    }

    @AllArgsConstructor
    private static class AppParam {
        private String appId;
        private String appSecret;
    }
}
