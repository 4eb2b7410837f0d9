/*
 * Spring MVC controller under /role/ that serves the role pages, JSON role, action and permission
 * data, and a spreadsheet import of roles. Each data endpoint calls RoleService or ActionService
 * and wraps the result or the exception message in a ResponsePackage. The import works in steps:
 * importData stores the upload under a dated directory named by importId and starts a
 * RoleDataImportJob thread. The client then polls getImportSchedule and getImportReport with the
 * same importId; both read the Schedules state that the job fills.
 */
package com.telvivo.webui.controller.role;

import com.telvivo.commons.rs.cxf.ResponsePackage;
import com.telvivo.util.ImportPathHandle;
import com.telvivo.webui.base.bean.LoginInfo;
import com.telvivo.webui.common.DataGridResult;
import com.telvivo.webui.controller.ThorController;
import com.telvivo.webui.imports.ScheduleProgress;
import com.telvivo.webui.imports.ScheduleReport;
import com.telvivo.webui.imports.Schedules;
import com.telvivo.webui.service.action.Action;
import com.telvivo.webui.service.action.ActionService;
import com.telvivo.webui.service.action.Permission;
import com.telvivo.webui.service.action.RoleAuthorization;
import com.telvivo.webui.service.organization.OrganizeAndRoleClientMsgs;
import com.telvivo.webui.service.organization.OrganizeAndRoleComboMsgs;
import com.telvivo.webui.service.role.Role;
import com.telvivo.webui.service.role.RoleService;
import com.telvivo.webui.service.role.RoleUpdateInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller
@RequestMapping(value = "/role/")
public class RoleController extends ThorController {

    @Autowired
    private RoleService roleService;

    @Autowired
    private ActionService actionService;

    @RequestMapping(value = "role.thor")
    public String role() {
        return "/role/role";
    }

    @RequestMapping(value = "roleAction.thor")
    public String roleAction() {
        return "/role/action";
    }

    @RequestMapping(value = "getAll.thor")
    @ResponseBody
    public ResponsePackage getAll() {
        // An exception does not reach Spring; its message becomes a failure package. The other
        // data endpoints follow the same pattern.
        try {
            List<Role> roles = roleService.getAll();
            return ResponsePackage.buildSuccess(DataGridResult.build(roles));
        } catch (Exception e) {
            return ResponsePackage.buildFailure(e.getMessage());
        }
    }

    @RequestMapping(value = "updateRoles.thor")
    @ResponseBody
    public ResponsePackage updateRoles(HttpServletRequest req, @RequestBody RoleUpdateInfo rui) {
        try {
            // Operator info is built from the request and passed along with the update, so the
            // service receives who made the change.
            roleService.update(rui, LoginInfo.buildOperateInfo(req));
            return ResponsePackage.buildSuccess(null);
        } catch (Exception e) {
            return ResponsePackage.buildFailure(e.getMessage());
        }
    }

    @RequestMapping(value = "getAllActions.thor")
    @ResponseBody
    public ResponsePackage getAllActions() {
        try {
            List<Action> actions = actionService.getAllActual();
            return ResponsePackage.buildSuccess(actions);
        } catch (Exception e) {
            return ResponsePackage.buildFailure(e.getMessage());
        }
    }

    @RequestMapping(value = "getRolePermissions.thor")
    @ResponseBody
    public ResponsePackage getRolePermissions(String roleUuid) {
        try {
            List<Permission> permissions = actionService.getPermissionsByRole(roleUuid);
            return ResponsePackage.buildSuccess(permissions);
        } catch (Exception e) {
            return ResponsePackage.buildFailure(e.getMessage());
        }
    }

    @RequestMapping(value = "saveAuthorization.thor", method = RequestMethod.POST)
    @ResponseBody
    public ResponsePackage saveAuthorization(HttpServletRequest req, @RequestBody RoleAuthorization authorization) {
        try {
            actionService.updateRolePermissions(authorization, LoginInfo.buildOperateInfo(req));
            return ResponsePackage.buildSuccess(null);
        } catch (Exception e) {
            return ResponsePackage.buildFailure(e.getMessage());
        }
    }

    /**
     * 导入excel文件
     */
    @RequestMapping(value = "/importdata.thor", method = RequestMethod.POST)
    @ResponseBody
    public void importData(MultipartHttpServletRequest request, HttpServletResponse response) {

        // Only the first name from this iterator is ever read, so one upload starts at most one
        // job.
        Iterator<String> itr = request.getFileNames();
        String importId = request.getParameter("importId");
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");// 以天为单位创建目录
        String path = ImportPathHandle.getInstance().getPath();
        String dayPath = path + "/imports/" + dateFormat.format(new Date());
        // importId comes from the client. For example, "../x" resolves outside dayPath, so the
        // request returns with nothing written and no Schedules entry.
        File file = new File(dayPath + "/" + importId);
        if (!isWithinDirectory(file, new File(dayPath))) {
            return;
        }
        // mkdirs also creates the day directory the first time an upload arrives that day.
        if (!file.exists()) {
            file.mkdirs();
        }
        // With no file part, no job starts and nothing is reported to Schedules for this importId.
        if (itr.hasNext()) {
            MultipartFile mpf = request.getFile(itr.next());
            try {
                // 只保留文件名，去掉客户端传来的目录部分
                String originalFilename = mpf.getOriginalFilename();
                // getName keeps the last path segment, so a client name such as "dir/roles.xlsx"
                // is stored as "roles.xlsx".
                String fileName = originalFilename == null ? null : new File(originalFilename).getName();
                FileCopyUtils.copy(mpf.getBytes(), new FileOutputStream(
                        file.getPath() + "/" + fileName));
                // The job rebuilds this same directory from its own current date and importId, so
                // only the bare file name is passed.
                RoleDataImportJob job = new RoleDataImportJob(importId,
                        fileName, LoginInfo.buildOperateInfo(request));
                job.start();
            } catch (IOException e) {
                Schedules.getInstance().reportException(importId, e.getMessage());
                Schedules.getInstance().complete(importId, null);
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. The added separator
     * keeps a sibling such as "/a/day2" from matching the base "/a/day". An IOException yields
     * false, so the caller aborts.
     */
    private static boolean isWithinDirectory(File dir, File base) {
        try {
            String basePath = base.getCanonicalPath();
            String dirPath = dir.getCanonicalPath();
            return dirPath.equals(basePath) || dirPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 获取导入进度
     */
    @RequestMapping(value = "/getimportschedule.thor", method = RequestMethod.GET)
    @ResponseBody
    public ScheduleProgress getImportSchedule(String importId) {
        // The job feeds this progress through its start and stepBy calls.
        return Schedules.getInstance().pop(importId);
    }

    /**
     * 获取处理结果
     */
    @RequestMapping(value = "/getimportreport.thor", method = RequestMethod.GET)
    @ResponseBody
    public ScheduleReport getImportReport(String importId) {
        // The job builds the report through its reportSuccess, reportFailure and reportException
        // calls.
        return Schedules.getInstance().getReport(importId);
    }

    /**
     * 页面上下文
     */
    @RequestMapping(value = "context.thor")
    @ResponseBody
    public Map<String, Object> getPageContext(HttpServletRequest req)
        throws Exception {
        LoginInfo login = LoginInfo.getLoginInfo(req);
        Map<String, Object> context = new HashMap<String, Object>();
        // Without a login, the response is an empty map and no message context is built.
        if (login == null) {
            return context;
        }
        // The class names of both message holders go to buildPageContext under the "organAndrole"
        // key, which fills context.
        buildPageContext("organAndrole", OrganizeAndRoleClientMsgs.class.getName(), OrganizeAndRoleComboMsgs.class.getName(), context);
        return context;
    }

}
