/*
 * Static wrappers over the open platform's menu-permission endpoints: a role's permission menu
 * tree, replacing a role's menu permissions, an employee's menu tree, and permission nodes listed
 * by menu id or code, optionally per employee. Each single-argument tree or edit method gets the
 * current token from TokenUtils and delegates to its deprecated twin that takes the token
 * explicitly. Those twins check the reply code themselves and throw IllegalRequestException, built
 * from the whole reply, when it is not 0. The four list lookups instead pass the reply to
 * HttpClientRequestUtils.converterToData and unwrap the list with BaseList.getData. No state is
 * kept between calls.
 */
package im.qingtui.qbee.open.platfrom.auth.service;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import im.qingtui.qbee.open.platfrom.auth.common.constants.UrlConstants;
import im.qingtui.qbee.open.platfrom.auth.common.utils.AuthHttpUtils;
import im.qingtui.qbee.open.platfrom.auth.model.param.menu.EditRoleAuthMenuParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.menu.GetEmployeeMenuParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.menu.GetRoleAuthMenuParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.menu.MenuCodeParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.menu.MenuEmployeeCodeParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.menu.MenuEmployeeIdParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.menu.MenuIdParam;
import im.qingtui.qbee.open.platfrom.auth.model.vo.menu.AuthMenuTree;
import im.qingtui.qbee.open.platfrom.auth.model.vo.menu.EmployeeMenuTree;
import im.qingtui.qbee.open.platfrom.auth.model.vo.menu.authnode.AuthNodeInfo;
import im.qingtui.qbee.open.platfrom.auth.model.vo.menu.authnode.BaseAuthNode;
import im.qingtui.qbee.open.platfrom.base.common.exception.IllegalRequestException;
import im.qingtui.qbee.open.platfrom.base.common.utils.HttpClientRequestUtils;
import im.qingtui.qbee.open.platfrom.base.common.utils.TokenUtils;
import im.qingtui.qbee.open.platfrom.base.model.enums.HttpRequestTypeEnum;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseHttpVO;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseList;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseResult;

import java.util.List;

/**
 * 权限服务
 *
 */
public class MenuService {


    /**
     * 获取角色权限菜单树接口
     * @param getRoleAuthMenuParam 获取角色权限菜单树实体类
     * @return 角色权限菜单树列表
     */
    public static BaseList<AuthMenuTree> getRoleAuthMenuTree(GetRoleAuthMenuParam getRoleAuthMenuParam) {
        // The token is fetched at call time and passed through; the overload below does the
        // request and the error check.
        return getRoleAuthMenuTree(getRoleAuthMenuParam, TokenUtils.getToken());
    }

    /**
     * 获取角色权限菜单树接口
     *
     * @param getRoleAuthMenuParam 获取角色权限菜单树实体类
     * @param token token
     * @return 角色权限菜单树列表
     */
    @Deprecated
    public static BaseList<AuthMenuTree> getRoleAuthMenuTree(GetRoleAuthMenuParam getRoleAuthMenuParam, String token) {
        // The parameter object is sent as a GET to the role menu tree URL, which is built from the
        // base.url config value.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getBaseHttpVO(HttpRequestTypeEnum.GET, UrlConstants.GET_ROLE_AUTH_MENU_TREE_URL, token, getRoleAuthMenuParam);
        // A code of 0 is the only success case; only then is the data part parsed.
        if (0 == baseHttpVO.getCode()) {
            // The data JSON is turned back into a string and re-parsed with an anonymous
            // TypeReference so fastjson keeps AuthMenuTree as the list's element type, which a
            // plain class literal would lose to erasure.
            return JSONObject.parseObject(baseHttpVO.getDataJson().toString(), new TypeReference<BaseList<AuthMenuTree>>() {
            });
        } else {
            // Any non-zero code ends the call with an exception built from the whole reply, so the
            // caller gets no partial result.
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
    }

    /**
     * 修改角色权限菜单接口
     * @param editRoleAuthMenuParam 修改角色权限菜单实体类
     */
    public static void editRoleAuthMenu(EditRoleAuthMenuParam editRoleAuthMenuParam) {
        // The work and the error check happen in the deprecated overload this delegates to.
        editRoleAuthMenu(editRoleAuthMenuParam, TokenUtils.getToken());
    }

    /**
     * 修改角色权限菜单接口
     *
     * @param editRoleAuthMenuParam 修改角色权限菜单实体类
     * @param token token
     */
    @Deprecated
    public static void editRoleAuthMenu(EditRoleAuthMenuParam editRoleAuthMenuParam, String token) {
        // This goes through AuthHttpUtils rather than the generic helper because the node id list
        // must be expanded into repeated body entries.
        BaseHttpVO baseHttpVO = AuthHttpUtils.getEditRoleMenuHttpVO(UrlConstants.EDIT_ROLE_AUTH_MENU_URL, token, editRoleAuthMenuParam);
        // Nothing is returned on success; a non-zero code is the only failure reported here, as an
        // IllegalRequestException.
        if (0 != baseHttpVO.getCode()) {
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
    }

    /**
     * 获取员工菜单树接口
     * @param getEmployeeMenuParam 获取员工菜单树实体类
     * @return 员工菜单树列表
     */
    public static BaseList<EmployeeMenuTree> getEmployeeMenuTree(GetEmployeeMenuParam getEmployeeMenuParam) {
        // The token is fetched here and handed to the overload below.
        return getEmployeeMenuTree(getEmployeeMenuParam, TokenUtils.getToken());
    }

    /**
     * 获取员工菜单树接口
     *
     * @param getEmployeeMenuParam 获取员工菜单树实体类
     * @param token token
     * @return 员工菜单树列表
     */
    @Deprecated
    public static BaseList<EmployeeMenuTree> getEmployeeMenuTree(GetEmployeeMenuParam getEmployeeMenuParam, String token) {
        // Same flow as the role menu tree, but against the employee menu URL with the employee
        // parameter object.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getBaseHttpVO(HttpRequestTypeEnum.GET, UrlConstants.GET_EMPLOYEE_MENU_URL, token, getEmployeeMenuParam);
        if (0 == baseHttpVO.getCode()) {
            // The TypeReference fixes EmployeeMenuTree as the element type of the parsed list.
            return JSONObject.parseObject(baseHttpVO.getDataJson().toString(), new TypeReference<BaseList<EmployeeMenuTree>>() {
            });
        } else {
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
    }


    /**
     * 根据menuId获取权限信息
     * @param param menuId
     * @return 权限信息
     */
    public static List<BaseAuthNode> listByMenu(MenuIdParam param){
        // Unlike the tree lookups, no reply code is checked here; any such checking happens inside
        // converterToData.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstants.MENU_LIST_ID_URL, TokenUtils.getToken(),param);
        BaseList<BaseAuthNode> data = HttpClientRequestUtils.converterToData(baseHttpVO, new TypeReference<BaseList<BaseAuthNode>>() {
        });
        // The caller receives the plain list taken out of the BaseList wrapper.
        return BaseList.getData(data);
    }

    /**
     * 根据menuCode获取权限信息
     * @param param menuCode
     * @return 权限信息
     */
    public static List<BaseAuthNode> listByMenu(MenuCodeParam param){
        // Which overload runs is chosen by the parameter type: a MenuCodeParam goes to the
        // code-based URL instead of the id-based one.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstants.MENU_LIST_CODE_URL, TokenUtils.getToken(),param);
        BaseList<BaseAuthNode> data = HttpClientRequestUtils.converterToData(baseHttpVO, new TypeReference<BaseList<BaseAuthNode>>() {
        });
        return BaseList.getData(data);
    }


    /**
     * 根据menuId及employeeId获取权限信息
     * @param param menuId及employeeId
     * @return 权限信息
     */
    public static List<AuthNodeInfo> listByMenuEmployee(MenuEmployeeIdParam param){
        // The id-based employee lookup returns AuthNodeInfo entries rather than BaseAuthNode.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstants.MENU_EMPLOYEE_LIST_ID_URL, TokenUtils.getToken(),param);
        BaseList<AuthNodeInfo> data = HttpClientRequestUtils.converterToData(baseHttpVO, new TypeReference<BaseList<AuthNodeInfo>>() {
        });
        return BaseList.getData(data);
    }

    /**
     * 根据menuCode及employeeCode获取权限信息
     * @param param menuCode及employeeCode
     * @return 权限信息
     */
    public static List<AuthNodeInfo> listByMenuEmployee(MenuEmployeeCodeParam param){
        // Same as the id-based employee lookup, but a MenuEmployeeCodeParam selects the code-based
        // URL.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstants.MENU_EMPLOYEE_LIST_CODE_URL, TokenUtils.getToken(),param);
        BaseList<AuthNodeInfo> data = HttpClientRequestUtils.converterToData(baseHttpVO, new TypeReference<BaseList<AuthNodeInfo>>() {
        });
        // Only the plain list leaves this method; the BaseList wrapper is dropped.
        return BaseList.getData(data);
    }

}
