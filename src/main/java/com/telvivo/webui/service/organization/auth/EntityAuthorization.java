/*
 * Enterprise-scoped record saying whether authorization management is switched on for one entity
 * class, which is named by its class name and described by a caption.
 */
package com.telvivo.webui.service.organization.auth;

import com.telvivo.commons.entity.EnterpriseEntity;

public class EntityAuthorization extends EnterpriseEntity {
    
    private static final long serialVersionUID = -8131225247753538665L;
    
    
    /**
     * Compares against on, so a null state counts as off.
     */
    public boolean turnedOn() {
        return AuthorizationState.on.equals(state);
    }
    
    
    /**
     * 实体类的类名  
     */
    private String entityClass;
    
    /**
     * 实体类的说明
     */
    private String caption;
    
    /**
     * 是否开启权限管理
     */
    private AuthorizationState state;

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public AuthorizationState getState() {
        return state;
    }

    public void setState(AuthorizationState state) {
        this.state = state;
    }
    
}
