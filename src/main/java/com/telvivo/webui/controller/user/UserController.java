/*
 * Spring MVC controller under /user/ that returns page view names and serves JSON endpoints for
 * user paging queries, saving, enabling and disabling users, login and logout, the per-session
 * menu, and spreadsheet imports. Login resolves the tenant from the authenticode, sets
 * TenantContext, and stores a LoginInfo in the HTTP session under LoginInfo.KEY. Most other
 * endpoints read that LoginInfo back to scope their work to the current organization, so they
 * expect login to have run first. An import saves the upload under <import
 * path>/imports/<yyyy-MM-dd>/<importId>, starts a UserDataImportJob thread, and the client then
 * polls progress and the report from Schedules using the same importId.
 */
package com.telvivo.webui.controller.user;

import com.telvivo.commons.entity.OperateInfoToBeanConverter;
import com.telvivo.commons.entity.UCN;
import com.telvivo.commons.exception.ThorServiceException;
import com.telvivo.commons.json.SerializeUtil;
import com.telvivo.commons.query.QueryOrderDirection;
import com.telvivo.commons.query.QueryResult;
import com.telvivo.commons.query2.QueryDefinition2;
import com.telvivo.commons.rs.cxf.ResponsePackage;
import com.telvivo.commons.util.CollectionUtil;
import com.telvivo.commons.util.SecurityUtil;
import com.telvivo.commons.util.StringUtil;
import com.telvivo.dsrouting.TenantContext;
import com.telvivo.util.ApplicationContextUtils;
import com.telvivo.util.ImportPathHandle;
import com.telvivo.webui.base.bean.LoginInfo;
import com.telvivo.webui.common.DataGridResult;
import com.telvivo.webui.controller.ThorController;
import com.telvivo.webui.imports.ScheduleProgress;
import com.telvivo.webui.imports.ScheduleReport;
import com.telvivo.webui.imports.Schedules;
import com.telvivo.webui.service.action.Action;
import com.telvivo.webui.service.action.ActionService;
import com.telvivo.webui.service.ipapk.Ipapk;
import com.telvivo.webui.service.ipapk.IpapkService;
import com.telvivo.webui.service.ipapk.IpapkType;
import com.telvivo.webui.service.message.Message;
import com.telvivo.webui.service.message.MessageService;
import com.telvivo.webui.service.organization.Organization;
import com.telvivo.webui.service.organization.OrganizationService;
import com.telvivo.webui.service.organization.SOrganization;
import com.telvivo.webui.service.role.Role;
import com.telvivo.webui.service.system.FSystem;
import com.telvivo.webui.service.system.SystemService;
import com.telvivo.webui.service.tenantds.TenantDSConfig;
import com.telvivo.webui.service.tenantds.TenantDSConfigService;
import com.telvivo.webui.service.user.LoginRequest;
import com.telvivo.webui.service.user.LoginUser;
import com.telvivo.webui.service.user.User;
import com.telvivo.webui.service.user.UserClientMsgs;
import com.telvivo.webui.service.user.UserComboMsgs;
import com.telvivo.webui.service.user.UserServerMsgs;
import com.telvivo.webui.service.user.UserService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller
@RequestMapping("/user/")
public class UserController extends ThorController {

    @Autowired
    private UserService userService;
    
    @Autowired
    private OrganizationService organizationService;

    @Autowired
    private ActionService actionService;
    
    @Autowired
    private SystemService systemService;

    @Autowired
    private TenantDSConfigService tenantDSConfigService;
    
    @Autowired
    private IpapkService ipapkService;
    
    /**
     * Supplies stored message overrides for getMessages.
     */
    @Autowired
    private MessageService messageService;

    /**
     * Builds a fresh message map on each call: UserServerMsgs defaults first, then the "user"
     * server-type entries from messageService. Because of the putAll order, a stored entry
     * replaces a default with the same key.
     */
    private Map<String, String> getMessages(){
        Map<String, String> messages = new HashMap<String, String>();
        messages.putAll(UserServerMsgs.defaultMsg);
        messages.putAll(messageService.get("user",Message.TYPE_SERVER));
        return messages;
}
    
    @RequestMapping("user.thor")
    public String user() {
        return "/user/user";
    }

    @RequestMapping("usercreate.thor")
    public String userCreate() {
        return "/user/usercreate";
    }

    @RequestMapping("userview.thor")
    public String userView() {
        return "/user/userview";
    }

    @RequestMapping("useredit.thor")
    public String userEdit() {
        return "/user/useredit";
    }

    /**
     * With no session login this returns an empty map. Otherwise it adds the inherited page
     * messages and combo data, the current user and organization as UCN triples (uuid, login or
     * code, name), and the permissions filtered by the single group name passed below.
     */
    @RequestMapping("context.thor")
    @ResponseBody
    public Map<String, Object> getPageContext(HttpServletRequest req) throws Exception {
        LoginInfo login = LoginInfo.getLoginInfo(req);
        Map<String, Object> context = new HashMap<String, Object>();
        if (login == null) return context;
        
        buildPageContext("user", UserClientMsgs.class.getName(), UserComboMsgs.class.getName(), context);
        context.put("currentUser", new UCN(login.getUser().getUuid(), login.getUser().getLogin(), login.getUser().getName()));
        context.put("currentOrg", new UCN(login.getCurrentOrganization().getUuid(), login.getCurrentOrganization().getCode(), login.getCurrentOrganization().getName()));
        List<UCN> permissions = login.getPermissions(Arrays.asList("员工管理"));
        context.put("permissions", permissions);
        
        return context;
    }
    
    /**
     * Blank filters are left out of the query, while the enterprise filter is always added, so
     * results stay within the current organization. The record count is cast to int for the grid.
     */
    @RequestMapping("query.thor")
    @ResponseBody
    public DataGridResult query(HttpServletRequest req, UserCondition condition) throws Exception {
    	QueryDefinition2 definition = new QueryDefinition2();
    	if (!StringUtil.isNullOrBlank(condition.getCodeEquals())) definition.addCondition("codeEquals", condition.getCodeEquals());
    	if (!StringUtil.isNullOrBlank(condition.getCodeLike())) definition.addCondition("codeLike", condition.getCodeLike());
    	if (!StringUtil.isNullOrBlank(condition.getNameLike())) definition.addCondition("nameLike", condition.getNameLike());
    	// Requires a logged-in session, because LoginInfo is dereferenced here without a check.
    	definition.addCondition("enterpriseEquals", LoginInfo.getLoginInfo(req).getCurrentOrganization().getUuid());
    	
    	// The order value must equal a QueryOrderDirection constant name exactly; any other value,
    	// or null, makes Enum.valueOf throw.
    	definition.addOrder(condition.getSort(), Enum.valueOf(QueryOrderDirection.class, condition.getOrder()));
    	definition.setPageNumber(condition.getPageNumber());
    	definition.setPageSize(condition.getPageSize());
    	
    	QueryResult<User> users = userService.query(definition, CollectionUtil.toString(Arrays.asList("belongOrg", "#FetchingStrategy_POJO")));
    	
        DataGridResult result = new DataGridResult();
        result.setRows(users.getRecords());
        result.setTotal((int)users.getRecordCount());
        return result;
    }
    
    
    @RequestMapping("getAllPosition.thor")
    @ResponseBody
    public List<Position> getAllPosition(HttpServletRequest req) throws Exception {
    	// The AllPosition bean is fetched from the application context on every call.
    	return ApplicationContextUtils.getBean(AllPosition.class).getPositions();
    }
    
    /**
     * A null uuid creates a user in the current enterprise and encodes the submitted password.
     * Otherwise the existing user is loaded and the call throws if it is not found. writeUser
     * never copies the password, so edits keep the stored one.
     */
    @RequestMapping(value = "save.thor", method = RequestMethod.POST)
    @ResponseBody
    public String save(HttpServletRequest req, String userJson) throws Exception {
    	User user = SerializeUtil.deserialize(userJson, User.class);
    	User saveUser = null;
    	if (user.getUuid() == null) {
    		saveUser = new User();
    		saveUser.setEnterprise(LoginInfo.getLoginInfo(req).getCurrentOrganization().getUuid());
    		saveUser.setPassword(SecurityUtil.encodeString(user.getPassword()));
    	} else {
    		// The current enterprise uuid is passed with the uuid, together with the
    		// organizations.organization fetch part.
    		saveUser = userService.get(LoginInfo.getLoginInfo(req).getCurrentOrganization().getUuid(), user.getUuid(), "organizations.organization");
    		
    		if (saveUser == null) {
    			// The {0} placeholder takes the login from the submitted JSON, not from a stored
    			// record.
    			throw new ThorServiceException("找不到登录名为{0}的用户。", user.getLogin());
    		}
    	}
    	
    	writeUser(saveUser, user);
    	return userService.save(saveUser, LoginInfo.buildOperateInfo(req));
    }
    
    @RequestMapping("get.thor")
    @ResponseBody
    public User get(HttpServletRequest req, String uuid) {
    	return userService.get(LoginInfo.getLoginInfo(req).getCurrentOrganization().getUuid(), uuid, CollectionUtil.toString(Arrays.asList(User.PART_WHOLE)));
    }
    
    @RequestMapping("getLoginOrgTree.thor")
    @ResponseBody
    public SOrganization getLoginOrgTree(HttpServletRequest req, String uuid) throws Exception {
    	// The tree is rooted at the current organization and is then pruned down to the branches
    	// that lead to an organization the user is authorized for.
    	SOrganization tree = organizationService.getTree(LoginInfo.getCurrentOrgUuid(req));
    	User user = userService.get(LoginInfo.getLoginInfo(req).getCurrentOrganization().getUuid(), uuid, CollectionUtil.toString(Arrays.asList("organizations.organization")));
    	
    	List<String> orgUuids = new ArrayList<String>();
    	for (Organization organization : user.getAuthorizedOrgs()) {
    		orgUuids.add(organization.getUuid());
		}
    	
    	// Walks backwards because buildTree may remove a child from this list. A backwards walk
    	// keeps the indices of children not yet visited unchanged.
    	for (int i = tree.getChildren().size() - 1; i >= 0; i--) {
            SOrganization child = tree.getChildren().get(i);
            buildTree(tree, child, orgUuids);
    	}
    	
    	// The root has no id check inside buildTree, so it is dropped here. Example: root R with
    	// only an unauthorized leaf B loses B and then becomes null; if B were authorized, R would
    	// be returned with B.
    	if (tree.getChildren().isEmpty() && ! orgUuids.contains(tree.getId())) {
    		tree = null;
    	}
    	
    	return tree;
    }
    
    @RequestMapping("enable.thor")
    @ResponseBody
    public void enable(HttpServletRequest req, String uuid) throws Exception {
    	userService.enable(uuid, LoginInfo.buildOperateInfo(req));
    }
    
    @RequestMapping("disable.thor")
    @ResponseBody
    public void disable(HttpServletRequest req, String uuid) throws Exception {
    	userService.disable(uuid, LoginInfo.buildOperateInfo(req));
    }
    
    @RequestMapping("system.thor")
    @ResponseBody
    public FSystem getSystem(HttpServletRequest req) throws Exception {
    	return systemService.getSystem();
    }
   
    /**
     * Any failure becomes a failure package carrying the exception message, rather than an HTTP
     * error.
     */
    @RequestMapping("login.thor")
    @ResponseBody
    public ResponsePackage login(HttpServletRequest req, String uname, String password, String authenticode) {
        Map<String, String> messages = getMessages();
    	try {
            // Cleared before the lookup so that the tenant config is resolved with no tenant
            // selected.
            TenantContext.clear();
            TenantDSConfig tenantDSConfig = tenantDSConfigService.getByAuthentication(authenticode);
            if (tenantDSConfig == null) {
                // The unknown authenticode is appended to the localized "tenantNotReg" message.
                throw new ThorServiceException(messages.get("tenantNotReg") + authenticode);
            }
            // Set before userService.login so that this call and the later service calls in this
            // request run under the resolved tenant.
            TenantContext.setTenant(tenantDSConfig.getTenant());
            
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setPassword(password);
            loginRequest.setAuthenticode(authenticode);
            
    		LoginUser loginUser = userService.login(uname, loginRequest);
    		LoginInfo li = new LoginInfo();
            // The current organization is the user's enterprise, while hq is the organization
            // matched by the authenticode, which can be a different one.
            User user = userService.get(loginUser.getEnterprise().getUuid(), loginUser.getUser().getUuid(), CollectionUtil.toString(Arrays.asList(User.PART_WHOLE)));
            Organization org = organizationService.get(loginUser.getEnterprise().getUuid());
            Organization hq = organizationService.getByAuthentication(authenticode);
            li.setCurrentOrganization(org);
            li.setHq(hq);
            li.setUser(user);
            li.login();
            // This session attribute is the LoginInfo that every other endpoint reads back.
            req.getSession().setAttribute(LoginInfo.KEY, li);
    		
            return ResponsePackage.buildSuccess(user);
    	} catch (Exception e) {
    		return ResponsePackage.buildFailure(e.getMessage());
    	}
    }
    
    @RequestMapping("logout.thor")
    @ResponseBody
    public void logout(HttpServletRequest req) {
    	// Removes only the login attribute; the session itself stays alive.
    	req.getSession().removeAttribute(LoginInfo.KEY);
    }
    
    @RequestMapping("currentUser.thor")
    @ResponseBody
    public ResponsePackage getCurrentUser(HttpServletRequest req) {
    	// With no login, the package carries null.
    	return ResponsePackage.buildSuccess(LoginInfo.getLoginInfo(req));
    }
    
    @RequestMapping("resetPassword.thor")
    @ResponseBody
    public void changePassword(HttpServletRequest req, String uuid, String newPassword) throws Exception {
    	// Uses the same encoding that save applies to a new user's password.
    	newPassword = SecurityUtil.encodeString(newPassword);
    	userService.resetPassword(uuid, newPassword, OperateInfoToBeanConverter.getInstance().convert(LoginInfo.buildOperateInfo(req)));
    }
    
    /**
     * Loads the menu once per session. The first call collects the user's role uuids, fetches the
     * top view actions and marks LoginInfo as loaded. Later calls return the cached LoginInfo, so
     * role changes appear only after a new login. A missing login throws inside the try and comes
     * back as a failure package.
     */
    @RequestMapping("menu.thor")
    @ResponseBody
    public ResponsePackage getActions(HttpServletRequest req) {
    	try {
	    	LoginInfo li = LoginInfo.getLoginInfo(req);
	    	if (li.isActionsLoad()) return ResponsePackage.buildSuccess(li);
	    	
	    	List<String> roleUuids = new ArrayList<String>();
	    	
	        for (Role role : li.getUser().getRoles()) {
	            roleUuids.add(role.getUuid());
	        }
	    	
	    	List<Action> actions = actionService.getTopViewActionsByRoles(roleUuids);
	    	li.setActions(actions);
	    	li.actionsLoad();
	    	return ResponsePackage.buildSuccess(li);
    	} catch (Exception e) {
    		return ResponsePackage.buildFailure(e.getMessage());
    	}
    }
    
    /**
     * Copies only the editable fields. Uuid, enterprise and password keep the target's values, so
     * a client cannot move a user to another enterprise through save. The version comes from the
     * client copy.
     */
    private void writeUser(User target, User source) {
    	target.setVersion(source.getVersion());
    	target.setLogin(source.getLogin());
    	target.setName(source.getName());
    	target.setPosition(source.getPosition());
    	target.setAddress(source.getAddress());
    	target.setEmail(source.getEmail());
    	target.setMobile(source.getMobile());
    	target.setRemark(source.getRemark());
    	target.setRoles(source.getRoles());
    	target.setBelongOrg(source.getBelongOrg());
    	target.setThirdLogin(source.isThirdLogin());
    }
    
    /**
     * Post-order pruning: the children are pruned first, and only then is this node checked. A
     * node is removed only when it has become a leaf and is not authorized. Example: an
     * unauthorized A with an authorized child C is kept; an unauthorized A with only an
     * unauthorized child D loses D and is then removed.
     */
    private void buildTree(SOrganization parent, SOrganization node, List<String> orgUuids) {
    	for (int i = node.getChildren().size() - 1; i >= 0; i--) {
            SOrganization child = node.getChildren().get(i);
            buildTree(node, child, orgUuids);
    	}
    	
    	if (node.getChildren().isEmpty()) {
    		if (!orgUuids.contains(node.getId())) parent.getChildren().remove(node);
    	}
    }
    
    @RequestMapping("ipapk.thor")
    @ResponseBody
    public String getIpapk(HttpServletRequest req, String type) throws Exception {
    	
    	// The type must name an IpapkType constant exactly, or valueOf throws.
    	Ipapk ipapk = ipapkService.getIpapkInfo(IpapkType.valueOf(type));
    	return ipapk.getBackgroundUrl();
    }
    
    @RequestMapping(value = "/importdata.thor", method = RequestMethod.POST)
    @ResponseBody
    public void importData(MultipartHttpServletRequest request, HttpServletResponse response) {

    	//1. build an iterator
        Iterator<String> itr =  request.getFileNames();
        // importId becomes a directory name under the dated imports folder, and the client later
        // polls Schedules with the same id.
        String importId= request.getParameter("importId");
        MultipartFile mpf = null;
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String path = ImportPathHandle.getInstance().getPath();
        File importsDir = new File(path+"/imports/"+dateFormat.format(new Date()));
        File file = new File(path+"/imports/"+dateFormat.format(new Date())+"/"+importId);
        // Returns silently when importId resolves outside the dated folder, for example when it
        // contains "..".
        if (!isInside(importsDir, file)) {
        	return;
        }
        if (!file.exists()) {
        	file.mkdirs();
        }
        //2. get the first file
        if(itr.hasNext()){
        
            //2.1 get the MultipartFile
            mpf = request.getFile(itr.next()); 
            try {
            	// Strips any client-side directory part before the name is used on disk.
            	String originalFilename = baseName(mpf.getOriginalFilename());
            	// A second containment check on the final file path, which returns without writing
            	// anything if it fails.
            	if (!isInside(file, new File(file, originalFilename))) {
            		return;
            	}
            	FileCopyUtils.copy(mpf.getBytes(), new FileOutputStream(file.getPath()+"/"+originalFilename));
            	// The job runs on its own thread, so the request returns at once. Only the first
            	// uploaded file is handled.
            	UserDataImportJob job = new UserDataImportJob(LoginInfo.getCurrentOrgUuid(request), importId, originalFilename, LoginInfo.buildOperateInfo(request));
				job.start();
			} catch (IOException e) {
				// Records the failure and completes the import with no report file, so pollers
				// still see it end.
				Schedules.getInstance().reportException(importId, e.getMessage());
				Schedules.getInstance().complete(importId, null);
			} 
        }
       
    }
    
    private String baseName(String fileName) {
    	if (fileName == null) return "";
    	int idx = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
    	return fileName.substring(idx + 1);
    }
    
    /**
     * Canonical paths resolve ".." and links before comparing. The separator is appended so that
     * "/x/imports2" is not treated as inside "/x/imports". If canonicalization fails, the answer
     * is "not inside".
     */
    private boolean isInside(File base, File target) {
    	try {
    		String basePath = base.getCanonicalPath();
    		String targetPath = target.getCanonicalPath();
    		return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    	} catch (IOException e) {
    		return false;
    	}
    }
    
    @RequestMapping(value = "/getimportschedule.thor", method = RequestMethod.GET)
    @ResponseBody
    public ScheduleProgress getImportSchedule(String importId) {
		// Returns whatever Schedules.pop yields for this importId.
		return Schedules.getInstance().pop(importId);
    }
    
    @RequestMapping(value = "/getimportreport.thor", method = RequestMethod.GET)
    @ResponseBody
    public ScheduleReport getImportReport(String importId) {
    	return Schedules.getInstance().getReport(importId);
    }
}
