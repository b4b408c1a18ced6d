/*
 * Sends the PUT request that replaces a role's menu permissions and turns the JSON reply into a
 * BaseHttpVO for MenuService to check. The base parameter list comes from
 * HttpClientRequestUtils.getRequestParamList, and each node id is then appended as its own body
 * entry before the request goes out.
 */
package im.qingtui.qbee.open.platfrom.auth.common.utils;

import com.alibaba.fastjson.JSONObject;

import im.qingtui.qbee.open.platfrom.auth.model.param.menu.EditRoleAuthMenuParam;
import im.qingtui.qbee.open.platfrom.base.common.utils.HttpClientRequestUtils;
import im.qingtui.qbee.open.platfrom.base.model.enums.RequestTypeEnum;
import im.qingtui.qbee.open.platfrom.base.model.param.http.RequestParam;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseHttpVO;

import java.util.List;

/**
 * 权限模块传值对象工具类
 */
public class AuthHttpUtils {

    /**
     * 获取编辑角色权限菜单HttpVO
     * @param url url
     * @param token token
     * @param editRoleAuthMenuParam editRoleAuthMenuParam
     * @return BaseHttpVO
     */
    public static BaseHttpVO getEditRoleMenuHttpVO(String url, String token, EditRoleAuthMenuParam editRoleAuthMenuParam) {
        List<RequestParam> requestParamList = HttpClientRequestUtils.getRequestParamList(token, editRoleAuthMenuParam);
        // getNodeIdList must not be null, since isEmpty is called on it directly; an empty list
        // adds no extra entries and the request still goes out.
        if (!editRoleAuthMenuParam.getNodeIdList().isEmpty()) {
            editRoleAuthMenuParam.getNodeIdList().forEach(nodeId -> {
                RequestParam requestParam = new RequestParam();
                // The same name is repeated once per id, so a list of three ids goes out as three
                // separate nodeIdList body entries.
                requestParam.setName("nodeIdList");
                requestParam.setValue(nodeId);
                requestParam.setRequestType(RequestTypeEnum.BODY);
                requestParamList.add(requestParam);
            });
        }
        String info = HttpClientRequestUtils.put(url, requestParamList.toArray(new RequestParam[0]));
        BaseHttpVO baseHttpVO = new BaseHttpVO();
        // The reply is read as a JSON object with code, message and data; these are copied
        // unchanged so callers can test code against 0.
        JSONObject infoJson = JSONObject.parseObject(info);
        baseHttpVO.setCode(infoJson.getIntValue("code"));
        baseHttpVO.setMessage(infoJson.getString("message"));
        baseHttpVO.setDataJson(infoJson.getJSONObject("data"));
        return baseHttpVO;
    }

}
