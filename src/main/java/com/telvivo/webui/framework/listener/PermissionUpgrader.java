/*
 * On every context refresh, this reads the classpath resource /Actions.json as an array of Action
 * and passes it to ActionService.updateActions as the system operator. Failures are logged and
 * swallowed, so startup continues.
 */
package com.telvivo.webui.framework.listener;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.telvivo.commons.entity.OperateInfo;
import com.telvivo.webui.service.action.Action;
import com.telvivo.webui.service.action.ActionService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;

public class PermissionUpgrader implements ApplicationListener<ContextRefreshedEvent> {
    Logger logger = LoggerFactory.getLogger(PermissionUpgrader.class);

    @Autowired
    private ActionService actionService;

    @Override
    public void onApplicationEvent(ContextRefreshedEvent event) {
        logger.info("====初始化菜单权限====");
        try {
            ObjectMapper om = new ObjectMapper();
            // If the resource is absent, getResourceAsStream yields null, and the read fails into
            // the catch below.
            Action[] actions = om.readValue(PermissionUpgrader.class.getResourceAsStream("/Actions.json"), Action[].class);
            actionService.updateActions(actions,OperateInfo.SYSTEM_OPERATEINFO());
            logger.info("====菜单权限初始化完成====");
        } catch (Exception e) {
            logger.error("====菜单权限初始化异常====", e);
        }
    }
}
