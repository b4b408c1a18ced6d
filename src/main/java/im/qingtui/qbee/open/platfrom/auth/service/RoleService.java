/*
 * Static wrappers for creating, editing, deleting and reading roles and for the role tree on the
 * open platform. Create, edit, delete and detail all target the same ROLE_URL and differ only by
 * HTTP method (POST, PUT, DELETE, GET); the tree uses ROLE_TREE_URL with a keyword. Each
 * token-free method gets the token from TokenUtils and delegates to a deprecated overload that
 * takes it explicitly. Unlike MenuService, none of these methods checks the reply code; methods
 * that return data parse getDataJson directly.
 */
package im.qingtui.qbee.open.platfrom.auth.service;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import im.qingtui.qbee.open.platfrom.auth.common.constants.UrlConstants;
import im.qingtui.qbee.open.platfrom.auth.model.param.role.CreateRoleParam;
import im.qingtui.qbee.open.platfrom.auth.model.param.role.EditRoleParam;
import im.qingtui.qbee.open.platfrom.auth.model.vo.role.RoleInfo;
import im.qingtui.qbee.open.platfrom.auth.model.vo.role.RoleTree;
import im.qingtui.qbee.open.platfrom.base.common.utils.HttpClientRequestUtils;
import im.qingtui.qbee.open.platfrom.base.common.utils.TokenUtils;
import im.qingtui.qbee.open.platfrom.base.model.param.base.BaseKeywordParam;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseData;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseHttpVO;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseId;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseList;

/**
 * 角色服务
 *
 */
public class RoleService {

    /**
     * 创建角色接口
     *
     * @param createRoleParam 创建角色实体类
     * @return 新角色id
     */
    public static BaseData<BaseId> createRole(CreateRoleParam createRoleParam) {
        // The call is delegated to creatRole, the deprecated token-taking form, under that
        // spelling.
        return creatRole(createRoleParam, TokenUtils.getToken());
    }

    /**
     * 删除角色接口
     *
     * @param id 角色id
     */
    public static void deleteRole(String id) {
        // The overload below sends a DELETE with the id wrapped in BaseId.
        deleteRole(id, TokenUtils.getToken());
    }

    /**
     * 编辑角色接口
     *
     * @param editRoleParam 编辑角色实体类
     */
    public static void editRole(EditRoleParam editRoleParam) {
        // The overload below sends the parameter object as a PUT to the role URL.
        editRole(editRoleParam, TokenUtils.getToken());
    }

    /**
     * 获取角色详情
     *
     * @param id 角色id
     * @return {@link RoleInfo} 角色信息
     */
    public static BaseData<RoleInfo> getRoleList(String id) {
        // This returns one role's details despite the method's name.
        return getRoleList(id, TokenUtils.getToken());
    }


    /**
     * 获取角色树形结构列表
     *
     * @param keyword 关键字
     * @return 角色信息
     */
    public static BaseList<RoleTree> getRoleTree(String keyword) {
        // The overload below does the request; the keyword is passed through as given.
        return getRoleTree(keyword, TokenUtils.getToken());
    }

    /**
     * 获取角色树形结构列表
     *
     * @param keyword 关键字
     * @param token token
     * @return 角色信息
     */
    @Deprecated
    public static BaseList<RoleTree> getRoleTree(String keyword, String token) {
        // The keyword is wrapped in BaseKeywordParam and sent as a GET to the tree URL.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstants.ROLE_TREE_URL, token, new BaseKeywordParam(keyword));
        // getDataJson must be non-null for toString; the TypeReference keeps RoleTree as the
        // element type.
        return JSONObject.parseObject(baseHttpVO.getDataJson().toString(), new TypeReference<BaseList<RoleTree>>() {
        });
    }

    /**
     * 添加角色接口
     *
     * @param createRoleParam 创建角色实体类
     * @param token token
     * @return 新角色id
     */
    @Deprecated
    public static BaseData<BaseId> creatRole(CreateRoleParam createRoleParam, String token) {
        // 调用接口，获取返回结果
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.postRequest(UrlConstants.ROLE_URL, token, createRoleParam);
        // 传值对象转服务对象
        return new BaseData<>(JSONObject.parseObject(baseHttpVO.getDataJson().toString(), BaseId.class));
    }

    /**
     * 编辑角色接口
     *
     * @param editRoleParam 编辑角色实体类
     * @param token token
     */
    @Deprecated
    public static void editRole(EditRoleParam editRoleParam, String token) {
        // The reply is discarded, so a failed edit is not reported back from this method.
        HttpClientRequestUtils.putRequest(UrlConstants.ROLE_URL, token, editRoleParam);
    }


    /**
     * 删除角色
     *
     * @param id 角色id
     * @param token token
     */
    @Deprecated
    public static void deleteRole(String id, String token) {
        // The id is wrapped in BaseId and sent as a DELETE to the shared role URL; the reply is
        // not read.
        HttpClientRequestUtils.deleteRequest(UrlConstants.ROLE_URL, token, new BaseId(id));
    }

    /**
     * 查询角色接口
     *
     * @param id 角色id
     * @param token token
     * @return 角色信息
     */
    @Deprecated
    public static BaseData<RoleInfo> getRoleList(String id, String token) {

        // A GET on the shared role URL with a BaseId yields a single role.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstants.ROLE_URL, token, new BaseId(id));
        // The data is parsed as one RoleInfo object, not a list, and wrapped in BaseData.
        return new BaseData<>(JSONObject.parseObject(baseHttpVO.getDataJson().toString(), RoleInfo.class));
    }


}
