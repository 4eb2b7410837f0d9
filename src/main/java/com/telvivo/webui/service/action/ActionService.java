/*
 * JAX-RS contract under /action that exchanges UTF-8 JSON. It reads the function tree, filters it
 * by roles, reads or submits a role's permissions, and submits the function panel as a full Action
 * array. Role permission updates carry a RoleAuthorization, which is a role uuid plus permission
 * ids. Every call declares ThorServiceException.
 */
package com.telvivo.webui.service.action;

import com.telvivo.commons.entity.OperateInfo;
import com.telvivo.commons.exception.ThorServiceException;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

/**
 * getTop answers GET on the bare /action path, while getAllActual needs the /allactual suffix; the
 * two are told apart only by these paths.
 */
@Path("/action")
@Produces("application/json; charset=utf-8")
@Consumes("application/json; charset=utf-8")
public interface ActionService {
	
    /**
     * 获取最顶层的功能表数据
     */
    @GET
    public List<Action> getTop()  throws ThorServiceException;
    
    /**
     * 获取所有实际意义的节点（即叶子节点）
     * 虚拟节点（即有children孩子的节点）则不在此返回
     */
    @GET
    @Path("/allactual")
    public List<Action> getAllActual()  throws ThorServiceException;
    
    /**
     * 获取一组角色中最顶层，并且有至少读权限的功能数据
     */
    @POST
    @Path("/role")
    public List<Action> getTopViewActionsByRoles(List<String> roleUuids)  throws ThorServiceException;
    
    /**
     * 获取某个角色的所有权限信息
     * @param roleUuid
     */
    @GET
    @Path("/permissions/{roleUuid}")
    public List<Permission> getPermissionsByRole(@PathParam("roleUuid") String roleUuid)  throws ThorServiceException;

    /**
     * 更新某个角色的权限信息
     * @param roleAuth
     * @param operateInfo
     */
    @POST
    @Path("/permissions")
    public void updateRolePermissions(RoleAuthorization roleAuth, OperateInfo operateInfo)  throws ThorServiceException;
    
    /**
     * 更新功能面板
     * @param actions
     * @param operateInfo
     */
    @POST
    @Path("/updateactions")
    public void updateActions(Action[] actions, OperateInfo operateInfo)  throws ThorServiceException;
	
}
