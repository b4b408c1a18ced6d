/*
 * Sends form-style HTTP requests to the platform and turns each JSON reply into a BaseHttpVO. A
 * call runs from the typed helpers through checkedRequest and getBaseHttpVO: the optional token
 * and the parameter object's non-null, non-collection fields become name-value pairs, send
 * executes them with a fresh client, and the reply's code, message and data are copied out. The
 * checked helpers throw IllegalRequestException on any nonzero code, and converterToData then
 * reshapes the data object into the caller's type.
 */
package im.qingtui.qbee.open.platfrom.base.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import im.qingtui.qbee.open.platfrom.base.common.exception.IllegalRequestException;
import im.qingtui.qbee.open.platfrom.base.model.enums.HttpRequestTypeEnum;
import im.qingtui.qbee.open.platfrom.base.model.enums.RequestTypeEnum;
import im.qingtui.qbee.open.platfrom.base.model.param.http.RequestParam;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseHttpVO;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseResult;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/** HTTP请求工具类 */
public class HttpClientRequestUtils {

    /** 由token及参数对象的非空字段组装请求参数，集合字段由调用方自行追加 */
    public static List<RequestParam> getRequestParamList(String token, Object param) {
        List<RequestParam> requestParamList = new ArrayList<>();
        if (token != null) {
            requestParamList.add(new RequestParam("token", token, RequestTypeEnum.BODY));
        }
        try {
            // getDeclaredFields covers only fields declared on the parameter's own class, not
            // inherited ones, and reflection does not promise their order.
            for (Field field : param.getClass().getDeclaredFields()) {
                // Needed because the parameter classes keep their fields private.
                field.setAccessible(true);
                Object value = field.get(param);
                // A null field is omitted, so unset optional values such as a parentId never reach
                // the server; a collection is skipped because toString would turn a list of a and
                // b into the single text "[a, b]".
                if (value != null && !(value instanceof Collection)) {
                    // Every other value goes out through toString, so an int 5 becomes "5" and a
                    // boolean becomes "true".
                    requestParamList.add(new RequestParam(field.getName(), value.toString(), RequestTypeEnum.BODY));
                }
            }
        } catch (IllegalAccessException e) {
            // Reflection failure is rethrown as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
        return requestParamList;
    }

    /** 发送PUT请求 */
    public static String put(String url, RequestParam... requestParams) {
        // Unlike the other helpers, put takes ready-made parameters, adds no token, checks no code
        // and returns the raw reply text.
        return send(HttpRequestTypeEnum.PUT, url, requestParams);
    }

    /** 发送请求并读取返回结果，不校验code */
    public static BaseHttpVO getBaseHttpVO(HttpRequestTypeEnum type, String url, String token, Object param) {
        // The token, when given, sits first in the list, ahead of the object's fields.
        String info = send(type, url, getRequestParamList(token, param).toArray(new RequestParam[0]));
        // The reply must parse as a JSON object.
        JSONObject infoJson = JSONObject.parseObject(info);
        BaseHttpVO baseHttpVO = new BaseHttpVO();
        // getIntValue yields 0 when code is absent, and checkedRequest treats 0 as success.
        baseHttpVO.setCode(infoJson.getIntValue("code"));
        baseHttpVO.setMessage(infoJson.getString("message"));
        // Null when the reply has no data field; it stays a JSONObject until converterToData binds
        // it to a type.
        baseHttpVO.setDataJson(infoJson.getJSONObject("data"));
        return baseHttpVO;
    }

    /** GET请求，code非0时抛出异常 */
    public static BaseHttpVO getRequest(String url, String token, Object param) {
        return checkedRequest(HttpRequestTypeEnum.GET, url, token, param);
    }

    /** POST请求，code非0时抛出异常 */
    public static BaseHttpVO postRequest(String url, String token, Object param) {
        return checkedRequest(HttpRequestTypeEnum.POST, url, token, param);
    }

    /** PUT请求，code非0时抛出异常 */
    public static BaseHttpVO putRequest(String url, String token, Object param) {
        return checkedRequest(HttpRequestTypeEnum.PUT, url, token, param);
    }

    /** DELETE请求，code非0时抛出异常 */
    public static BaseHttpVO deleteRequest(String url, String token, Object param) {
        return checkedRequest(HttpRequestTypeEnum.DELETE, url, token, param);
    }

    /** 将返回数据转换为指定类型 */
    public static <T> T converterToData(BaseHttpVO baseHttpVO, TypeReference<T> typeReference) {
        // Round-trips through a JSON string so fastjson can bind the generic TypeReference, e.g. a
        // data object {"list":[...]} read as BaseList<RoleTree> fills its list field; null data
        // serializes to "null" and binds to null.
        return JSON.parseObject(JSON.toJSONString(baseHttpVO.getDataJson()), typeReference);
    }

    /**
     * Shared by the four typed helpers: code 0 passes the reply through unchanged, and any other
     * code becomes an IllegalRequestException carrying that code and message.
     */
    private static BaseHttpVO checkedRequest(HttpRequestTypeEnum type, String url, String token, Object param) {
        BaseHttpVO baseHttpVO = getBaseHttpVO(type, url, token, param);
        if (0 != baseHttpVO.getCode()) {
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
        return baseHttpVO;
    }

    // GET、DELETE的参数拼入查询串，POST、PUT的参数作为表单体发送
    private static String send(HttpRequestTypeEnum type, String url, RequestParam... requestParams) {
        // type.name() is used verbatim as the HTTP method, so each enum constant must be a valid
        // method name; UTF-8 sets how parameters are encoded.
        RequestBuilder builder = RequestBuilder.create(type.name()).setUri(url).setCharset(StandardCharsets.UTF_8);
        for (RequestParam requestParam : requestParams) {
            builder.addParameter(requestParam.getName(), requestParam.getValue());
        }
        // A new client is opened and closed for each call, so no connection is reused between
        // requests.
        try (CloseableHttpClient client = HttpClients.createDefault()) {
            // The body is read fully before the client closes; the HTTP status is not inspected,
            // so only the JSON code decides failure.
            return EntityUtils.toString(client.execute(builder.build()).getEntity(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Network and read failures surface as UncheckedIOException, not
            // IllegalRequestException.
            throw new UncheckedIOException(e);
        }
    }
}
