/*
 * On every context refresh this bootstraps the system. It turns off Jackson annotation handling on
 * the shared JSON converter. It ensures the admin role exists and grants it all actual actions. It
 * ensures a headquarter exists and that an organization with code "0000" backs it. It then creates
 * an "admin" user in that organization and a default User entity authorization if they are
 * missing. Each record is looked up before it is created, so repeated refreshes do not duplicate
 * it. The role and the organization found in earlier steps feed the user step. Any exception is
 * logged and swallowed, which skips the remaining steps but lets startup go on.
 */
package com.telvivo.webui.framework.listener;

import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telvivo.commons.entity.OperateInfo;
import com.telvivo.commons.util.CollectionUtil;
import com.telvivo.util.ApplicationContextUtils;
import com.telvivo.webui.service.action.Action;
import com.telvivo.webui.service.action.ActionService;
import com.telvivo.webui.service.action.RoleAuthorization;
import com.telvivo.webui.service.headquarter.Headquarter;
import com.telvivo.webui.service.headquarter.HeadquarterService;
import com.telvivo.webui.service.organization.Organization;
import com.telvivo.webui.service.organization.OrganizationService;
import com.telvivo.webui.service.organization.auth.EntityAuthorization;
import com.telvivo.webui.service.organization.auth.EntityAuthorizationService;
import com.telvivo.webui.service.role.Role;
import com.telvivo.webui.service.role.RoleService;
import com.telvivo.webui.service.user.PositionType;
import com.telvivo.webui.service.user.User;
import com.telvivo.webui.service.user.UserService;

import edu.emory.mathcs.backport.java.util.Arrays;

import java.util.List;
import java.util.zip.CRC32;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

/**
 * 首次运行时初始化超级用户Administrator及其所属机构，默认拥有最高权限
 */
public class AdministrationInitializer implements ApplicationListener<ContextRefreshedEvent> {
    Logger logger = LoggerFactory.getLogger(AdministrationInitializer.class);

    @Autowired
    private RoleService roleService;

    @Autowired
    private UserService userService;

    @Autowired
    private ActionService actionService;

    @Autowired
    private OrganizationService organizationService;

    @Autowired
    private HeadquarterService headquarterService;

    @Autowired
    private EntityAuthorizationService entityAuthorizationService;

    @Override
    public void onApplicationEvent(ContextRefreshedEvent event) {
        logger.info("====初始化系统====");

        MappingJackson2HttpMessageConverter jacksonConverter = ApplicationContextUtils
                .getBean("mappingJacksonHttpMessageConverter", MappingJackson2HttpMessageConverter.class);
        ObjectMapper objectMapper = jacksonConverter.getObjectMapper();
        // This changes the mapper owned by the converter bean, so all later JSON conversion
        // through that converter also ignores Jackson annotations.
        objectMapper.disable(MapperFeature.USE_ANNOTATIONS);
        try {
            Role role = roleService.getByName(Role.ADMIN_NAME);
            if (role == null) {
                // save returns only the new uuid, so the role is read back to get the persisted
                // entity used below.
                String roleUuid = roleService.save(Role.ADMIN(), OperateInfo.SYSTEM_OPERATEINFO());
                role = roleService.get(roleUuid);
            }
            // Permissions are rewritten on every run, not only when the role is new, so actions
            // added since the last start also reach the admin role.
            List<Action> actions = actionService.getAllActual();
            RoleAuthorization ra = new RoleAuthorization();
            ra.setRole(role.getUuid());
            ra.fullfillWith(actions);
            actionService.updateRolePermissions(ra, OperateInfo.SYSTEM_OPERATEINFO());

            Headquarter hq = headquarterService.getHeadquarter();
            Organization hqOrg = organizationService.getByCode("0000");
            // Cases: with no headquarter and no "0000" organization, both are created; with no
            // headquarter but an existing organization, a headquarter is made for it; with a
            // headquarter but no "0000" organization, the headquarter's own organization is used.
            if (hq == null) {
                if (hqOrg == null) {
                    hqOrg = Organization.HQ();
                    CRC32 crc32 = new CRC32();
                    crc32.update("0000".getBytes());
                    // The authentication value is the decimal string of the CRC32 of the code's
                    // bytes.
                    hqOrg.setAuthentication(Long.toString(crc32.getValue()));
                    // The organization is saved twice because its uuid is only known after the
                    // first save, and its enterprise is set to that same uuid.
                    String hqUuid = organizationService.save(hqOrg, OperateInfo.SYSTEM_OPERATEINFO());
                    hqOrg = organizationService.get(hqUuid);
                    hqOrg.setEnterprise(hqUuid);
                    organizationService.save(hqOrg, OperateInfo.SYSTEM_OPERATEINFO());
                }
                hq = new Headquarter();
                hq.setOrganization(hqOrg);
                headquarterService.save(hq, OperateInfo.SYSTEM_OPERATEINFO());
            } else if (hqOrg == null) {
                hqOrg = hq.getOrganization();
            }

            // The "admin" login is looked up within the headquarter organization's uuid.
            // User.PART_WHOLE is passed joined into a string by CollectionUtil.
            User user = userService.getByLogin(hqOrg.getUuid(), "admin", CollectionUtil.toString(Arrays.asList(User.PART_WHOLE)));
            if (user == null) {
                User admin = User.ADMIN();
                admin.setEnterprise(hqOrg.getUuid());
                // The role found or created above becomes the new admin's role, and the
                // headquarter organization serves as the admin's enterprise, home organization and
                // authorized organization.
                admin.getRoles().add(role);
                admin.setBelongOrg(hqOrg);
                admin.getAuthorizedOrgs().add(hqOrg);
                admin.setPosition(PositionType.manager);
                userService.save(admin, OperateInfo.SYSTEM_OPERATEINFO());
            }
            // Entity authorization is keyed by the fully qualified User class name, and a default
            // one is saved only when none exists.
            EntityAuthorization userEA = entityAuthorizationService.getByEntityClass(User.class.getName());
            if(userEA == null){
                entityAuthorizationService.save(User.defaultEa(), OperateInfo.SYSTEM_OPERATEINFO());
            }
            logger.info("====系统初始化完成====");
        } catch (Exception e) {
            logger.error("====系统初始化异常====", e);
        }
    }
}
