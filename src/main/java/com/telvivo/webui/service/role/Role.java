/*
 * Named role; the static ADMIN method builds an unsaved Role whose only set field is the fixed
 * administrator name.
 */
package com.telvivo.webui.service.role;

import com.telvivo.commons.entity.StandardEntity;
import com.telvivo.commons.validation.NotNull;

/**
 * 角色
 *
 */
public class Role extends StandardEntity {
	
    private static final long serialVersionUID = 2966552774008058793L;
    
    public static final String ADMIN_NAME = "超级管理员";
    
    /**
     * Returns a new instance on each call, so changing it never affects other callers.
     */
    public static Role ADMIN() {
        Role admin = new Role();
        admin.name = ADMIN_NAME;
        return admin;
    }
	
	
	private String name;

	@NotNull
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
}
