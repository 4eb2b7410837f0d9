/*
 * Pairs a role uuid with a flat list of permission ids, so a role's grants travel as one JSON
 * object. fullfillWith rebuilds the list from Action permissions. deserialize parses JSON into an
 * instance and wraps any parse failure in ThorServiceException.
 */
package com.telvivo.webui.service.action;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.telvivo.commons.exception.ThorServiceException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 角色授权对象
 */
public class RoleAuthorization implements Serializable {
    private static final long serialVersionUID = 1766240539115803711L;

    /**
     * 角色uuid
     */
    private String role;
    /**
     * 清空当前列表，并把每个功能下各权限的id存入当前列表中
     */
    public void fullfillWith(List<Action> actions) {
        // A null argument leaves the current ids untouched, whereas an empty list clears them.
        if (actions == null) {
            return;
        }
        permissions.clear();
        for (Action action : actions) {
            // Only each action's direct permissions are read; children are not walked, so nested
            // actions add nothing unless they are in the list themselves.
            if (action.getPermissions() != null) {
                for (Permission permission : action.getPermissions()) {
                    permissions.add(permission.getId());
                }
            }
        }
    }

    /**
     * Ids are appended in order, and a permission that appears under two actions is stored twice.
     */
    private List<String> permissions;

    public static RoleAuthorization deserialize(String content) throws ThorServiceException {
        try {
            // A fresh mapper per call; Jackson fills the object through the no-argument
            // constructor and the setters.
            ObjectMapper mapper = new ObjectMapper();
            return mapper.readValue(content, RoleAuthorization.class);
        } catch (Exception e) {
            throw new ThorServiceException(e);
        }
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public RoleAuthorization() {
        this.permissions = new ArrayList<String>();
    }

}
