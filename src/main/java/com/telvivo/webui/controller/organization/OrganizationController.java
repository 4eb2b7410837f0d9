/*
 * Spring MVC controller under /organization that serves the organization management pages and
 * their JSON endpoints. Page routes only return view names. Data routes tie queries, new records
 * and tree lookups to the logged-in user's current organization through LoginInfo, call
 * OrganizationService, and wrap either the result or the exception message in a ResponsePackage.
 * Import takes one uploaded file and stores it in a folder for the current day and the importId,
 * then starts a background job. Clients then poll progress and fetch the report from the shared
 * Schedules instance using that same importId.
 */
package com.telvivo.webui.controller.organization;

import com.telvivo.commons.entity.UCN;
import com.telvivo.commons.exception.ThorServiceException;
import com.telvivo.commons.json.SerializeUtil;
import com.telvivo.commons.query.QueryOrderDirection;
import com.telvivo.commons.query.QueryResult;
import com.telvivo.commons.query2.QueryDefinition2;
import com.telvivo.commons.rs.cxf.ResponsePackage;
import com.telvivo.commons.util.StringUtil;
import com.telvivo.commons.util.ValueText;
import com.telvivo.util.ImportPathHandle;
import com.telvivo.webui.base.bean.LoginInfo;
import com.telvivo.webui.common.DataGridResult;
import com.telvivo.webui.controller.ThorController;
import com.telvivo.webui.imports.ScheduleProgress;
import com.telvivo.webui.imports.ScheduleReport;
import com.telvivo.webui.imports.Schedules;
import com.telvivo.webui.service.organization.Organization;
import com.telvivo.webui.service.organization.OrganizationService;
import com.telvivo.webui.service.organization.OrganizeAndRoleClientMsgs;
import com.telvivo.webui.service.organization.OrganizeAndRoleComboMsgs;
import com.telvivo.webui.service.organization.SOrganization;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * @Description: 组织管理请求处理器
 * @ClassName: OrganizationController
 */
@Controller
@RequestMapping("/organization")
public class OrganizationController extends ThorController {

	/**
	 * All reads and writes of organization data go through this service.
	 */
	@Autowired
	private OrganizationService organizationService;

	/**
	 * 获取组织机构页面
	 */
	@RequestMapping("organization.thor")
	public String organization() {
		return "/organization/organization";
	}

	/**
	 * 获取创建组织机构页面
	 */

	@RequestMapping("organizationcreate.thor")
	public String organizationCreate() {
		return "/organization/organizationcreate";
	}

	/**
	 * 获取组织机构查看页面
	 */

	@RequestMapping("organizationview.thor")
	public String organizationView() {
		return "/organization/organizationview";
	}

	/**
	 * 获取机构编辑页
	 */
	@RequestMapping("organizationedit.thor")
	public String organizationEdit() {
		return "/organization/organizationedit";
	}

	/**
	 * 获取页面上需要动态填充的上下文.
	 */
	@RequestMapping("context.thor")
	@ResponseBody
	public Map<String, Object> getPageContext(HttpServletRequest req) throws Exception {
		LoginInfo login = LoginInfo.getLoginInfo(req);
		Map<String, Object> context = new HashMap<String, Object>();
		// Without a login the page gets an empty map instead of an error, so no user, organization
		// or permission entries are sent.
		if (login == null) {
			return context;
		}

		buildPageContext("organAndrole", OrganizeAndRoleClientMsgs.class.getName(),
				OrganizeAndRoleComboMsgs.class.getName(), context);

		// Each UCN is built as uuid, code (the login name for users), name.
		context.put("currentUser", new UCN(login.getUser().getUuid(), login.getUser().getLogin(), login.getUser().getName()));

		context.put("currentOrg", new UCN(login.getCurrentOrganization().getUuid(), login.getCurrentOrganization().getCode(), login
				.getCurrentOrganization().getName()));

		// 获取权限.
		List<UCN> permissions = login.getPermissions(Arrays.asList("组织管理"));
		context.put("permissions", permissions);

		// 获取门店类型
		List<ValueText> storeTypes = organizationService.getStoreTypes(login.getCurrentOrganization().getUuid());
		// An entry with an empty value labelled "全部" goes first so a select box can mean "no store
		// type filter". This changes the list the service returned, so that list must be
		// modifiable.
		storeTypes.add(0, new ValueText("", "全部"));
		context.put("storeTypes", storeTypes);

		return context;
	}

	/**
	 * 查询组织机构.
	 */
	@RequestMapping("query.thor")
	@ResponseBody
	public ResponsePackage query(HttpServletRequest req, OrganizationCondition condition) {
		try {
			QueryDefinition2 definition = new QueryDefinition2();
			// Each optional filter is added only when it is non-blank or non-null, so an empty
			// condition lists everything the enterprise filter allows.
			if (!StringUtil.isNullOrBlank(condition.getCodeEquals()))
				definition.addCondition("codeEquals", condition.getCodeEquals());
			if (!StringUtil.isNullOrBlank(condition.getNameLike()))
				definition.addCondition("nameLike", condition.getNameLike());
			if(!StringUtil.isNullOrBlank(condition.getTypeEquals()))
				definition.addCondition("storeTypeEquals", condition.getTypeEquals());
			if(condition.getLeaf() != null)
				definition.addCondition("isLeaf", condition.getLeaf());
			if(!StringUtil.isNullOrBlank(condition.getPathLike()))
				definition.addCondition("pathLike", condition.getPathLike());
			if (condition.getEnable() != null)
				definition.addCondition("enabled", condition.getEnable());
			// The enterprise filter is always added, so results never go beyond the current
			// organization.
			definition.addCondition("enterpriseEquals", LoginInfo.getLoginInfo(req).getCurrentOrganization().getUuid());
			// The order text must exactly match a QueryOrderDirection constant name. Any other
			// value, or null, throws, and the catch below returns that as a failure.
			definition.addOrder(condition.getSort(), Enum.valueOf(QueryOrderDirection.class, condition.getOrder()));
			definition.setPageNumber(condition.getPageNumber());
			definition.setPageSize(condition.getPageSize());
			QueryResult<Organization> organizations = organizationService.query(definition);

			DataGridResult result = new DataGridResult();
			result.setRows(organizations.getRecords());
			// The record count is narrowed to int for the data grid.
			result.setTotal((int) organizations.getRecordCount());
			return ResponsePackage.buildSuccess(result);
		} catch (Exception e) {
			// Any exception becomes a failure package that carries only its message.
			return ResponsePackage.buildFailure(e.getMessage());
		}
	}

	/**
	 * 保存机构信息
	 * 
	 * @param organizationJson
	 *            机构的JSON字符串。
	 */
	@RequestMapping(value = "save.thor", method = RequestMethod.POST)
	@ResponseBody
	public ResponsePackage save(HttpServletRequest req, String organizationJson) {
		try {
			Organization organization = SerializeUtil.deserialize(organizationJson, Organization.class);
			Organization saveOrganization = null;
			// A null uuid means create. The enterprise is set only here, and writeOrganization
			// never copies it, so an update keeps the stored owner.
			if (organization.getUuid() == null) {
				// 新建组织机构
				saveOrganization = new Organization();
				saveOrganization.setEnterprise(LoginInfo.getLoginInfo(req).getCurrentOrganization().getUuid());
			} else {
				// 更新DB对象
				saveOrganization = organizationService.get(organization.getUuid());
				// An unknown uuid is turned into a failure response rather than creating a new
				// record.
				if (saveOrganization == null)
					throw new ThorServiceException("找不到uuid为{0}的组织。", organization.getUuid());
			}
			// Fields are copied onto the chosen target, so on update any stored fields that are
			// not copied keep their database values.
			writeOrganization(saveOrganization, organization);
			String uuid = organizationService.save(saveOrganization, LoginInfo.buildOperateInfo(req));
			return ResponsePackage.buildSuccess(uuid);
		} catch (Exception e) {
			return ResponsePackage.buildFailure(e.getMessage());
		}

	}

	/**
	 * 获取组织机构信息
	 * 
	 * @param uuid
	 *            uuid
	 */

	@RequestMapping("get.thor")
	@ResponseBody
	public ResponsePackage get(HttpServletRequest req, String uuid) {
		try {
			Organization organization = organizationService.get(uuid);
			return ResponsePackage.buildSuccess(organization);
		} catch (Exception e) {
			return ResponsePackage.buildFailure(e.getMessage());
		}
	}

	/**
	 * 设置组织机构状态为可用
	 * 
	 * @param uuid
	 *            uuid
	 */

	@RequestMapping("enable.thor")
	@ResponseBody
	public ResponsePackage enable(HttpServletRequest req, String uuid) {
		try {
			organizationService.enable(uuid, LoginInfo.buildOperateInfo(req));
			// Success carries a null payload. The caller only needs the status.
			return ResponsePackage.buildSuccess(null);
		} catch (Exception e) {
			return ResponsePackage.buildFailure(e.getMessage());
		}
	}

	/**
	 * 设置组织机构禁用
	 * 
	 * @param uuid
	 *            uuid
	 */

	@RequestMapping("disable.thor")
	@ResponseBody
	public ResponsePackage disable(HttpServletRequest req, String uuid) {
		try {
			organizationService.disable(uuid, LoginInfo.buildOperateInfo(req));
			return ResponsePackage.buildSuccess(null);
		} catch (Exception e) {
			return ResponsePackage.buildFailure(e.getMessage());
		}
	}

	/**
	 * 获取当前登录信息中的机构树。
	 * 
	 * @param req
	 *            HttpServletRequest对象。
	 */
	@RequestMapping("getOrgTree.thor")
	@ResponseBody
	public ResponsePackage getOrgTree(HttpServletRequest req,String storeType) {
		try {
			// The tree is rooted at the current organization. The root itself is never filtered
			// out.
			SOrganization tree = organizationService.getTree(LoginInfo.getLoginInfo(req).getCurrentOrganization().getUuid());
			if(!StringUtil.isNullOrBlank(storeType)){
				// Children are visited from the end because filterTree may remove the visited
				// child from this same list. With [A,B,C], removing C at index 2 leaves A and B at
				// indexes 0 and 1, so nothing is skipped.
				for(int i=tree.getChildren().size()-1;i>=0;i--){
					SOrganization child = tree.getChildren().get(i);
					 filterTree(tree,child,storeType);
				}
			}
			return ResponsePackage.buildSuccess(tree);
		} catch (Exception e) {
			return ResponsePackage.buildFailure(e.getMessage());
		}
	}

	/**
	 * 获取当前登录信息中的 大区机构树。
	 */
	@RequestMapping("getAreaTree.thor")
	@ResponseBody
	public SOrganization getAreaTree(HttpServletRequest req) throws ThorServiceException {
		// Unlike the other data routes, this one has no catch, so a ThorServiceException reaches
		// Spring's own error handling.
		return organizationService.getAreaTree(LoginInfo.getLoginInfo(req).getCurrentOrganization().getUuid());
	}

	/**
	 * 获得当前登陆信息
	 */
	@RequestMapping("currentUser.thor")
	@ResponseBody
	public ResponsePackage getCurrentUser(HttpServletRequest req) {
		return ResponsePackage.buildSuccess(LoginInfo.getLoginInfo(req));
	}

	@RequestMapping("getStoreTypes.thor")
	@ResponseBody
	public List<ValueText> getStoreTypes(HttpServletRequest req, boolean allowEmpty) {
		List<ValueText> storeTypes = organizationService.getStoreTypes(LoginInfo.getCurrentOrgUuid(req));
		// With allowEmpty false the service list is returned unchanged.
		if (allowEmpty)
			storeTypes.add(0, new ValueText("", "全部"));
		return storeTypes;
	}

	/**
	 * 接收客户端上传的第一个文件，保存后启动组织数据导入任务。
	 */
	@RequestMapping(value = "/importdata.thor", method = RequestMethod.POST)
	@ResponseBody
	public void importData(MultipartHttpServletRequest request, HttpServletResponse response) {

		// Only the first uploaded file is used, and any further files are ignored.
		Iterator<String> itr = request.getFileNames();
		String importId = request.getParameter("importId");
		// A non-blank importId must be a bare file name, otherwise the request ends silently and
		// nothing is written.
		if (!StringUtil.isNullOrBlank(importId) && !isPlainFileName(importId)) {
			return;
		}
		// Uploads are grouped into one folder per day in yyyy-MM-dd form, with a subfolder for
		// each importId.
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String path = ImportPathHandle.getInstance().getPath();
		File file = new File(path + "/imports/" + dateFormat.format(new Date()) + "/" + importId);
		if (!file.exists()) {
			// mkdirs creates the whole chain of missing folders at once.
			file.mkdirs();
		}
		if (itr.hasNext()) {

			MultipartFile mpf = request.getFile(itr.next());
			// The uploaded name must pass the same bare-name check so the file lands directly
			// inside the import folder.
			if (!isPlainFileName(mpf.getOriginalFilename())) {
				return;
			}
			try {
				// FileCopyUtils.copy closes the stream. The job starts only after the file is
				// fully written and gets the organization, importId, file name and operator.
				FileCopyUtils.copy(mpf.getBytes(), new FileOutputStream(file.getPath() + "/" + mpf.getOriginalFilename()));
				new OrgDataImportJob(LoginInfo.getCurrentOrgUuid(request), importId, mpf.getOriginalFilename(), LoginInfo.buildOperateInfo(request)).start();
			} catch (IOException e) {
				// An I/O failure is recorded under importId and marked complete, so polling sees
				// the import finished with that error.
				Schedules.getInstance().reportException(importId, e.getMessage());
				Schedules.getInstance().complete(importId, null);
			}
		}

	}

	/**
	 * 获取导入进度
	 */
	@RequestMapping(value = "/getimportschedule.thor", method = RequestMethod.GET)
	@ResponseBody
	public ScheduleProgress getImportSchedule(String importId) {
		// Progress is looked up by the same importId the upload used.
		return Schedules.getInstance().pop(importId);
	}

	/**
	 * 获取导入完成后的导入报告
	 */
	@RequestMapping(value = "/getimportreport.thor", method = RequestMethod.GET)
	@ResponseBody
	public ScheduleReport getImportReport(String importId) {
		return Schedules.getInstance().getReport(importId);
	}

	/**
	 * The name is accepted only if it is non-empty, not "." or "..", and equal to its own last
	 * path part. For "a/b.xls", getName gives "b.xls", which differs, so it is rejected.
	 */
	private static boolean isPlainFileName(String name) {
		return name != null && !name.isEmpty() && !".".equals(name) && !"..".equals(name)
				&& name.equals(new File(name).getName());
	}

	private void writeOrganization(Organization target, Organization source) throws ThorServiceException {
		// Editable fields, including the client's version, are copied. The uuid and enterprise are
		// left as they are on the target.
		target.setVersion(source.getVersion());
		target.setAddress(source.getAddress());
		target.setCode(source.getCode());
		target.setContact(source.getContact());
		target.setEnabled(source.isEnabled());
		target.setName(source.getName());
		target.setPhone(source.getPhone());
		target.setAttachmentId(source.getAttachmentId());
		target.setShortName(source.getShortName());
		target.setIsLeaf(source.getIsLeaf());
		target.setStoreType(source.getStoreType());

		// The parent is reloaded by uuid only when one is sent. A null upper leaves the target's
		// current parent in place.
		if (source.getUpper() != null) {
			target.setUpper(organizationService.get(source.getUpper().getUuid()));

		}
	}
	
	// 自底向上移除门店类型不匹配的叶子节点
	private void filterTree(SOrganization parent,SOrganization node,String storeType){
		// Children are handled first (post-order), so a node that loses all its children is then
		// judged as a leaf. For region R with stores S1 "A" and S2 "B", filter "A" removes S2 and
		// R stays. Filter "C" removes both, then R is tested as a leaf.
		for(int i=node.getChildren().size()-1;i>=0;i--){
			SOrganization child = node.getChildren().get(i);
			 filterTree(node,child,storeType);
		}
		// A node that still has children is kept whatever its own type.
		if(!node.getChildren().isEmpty())return;
		String nodeStoreType = (String) node.getAttribute().get("storeType");
		// The comparison is null-safe. A leaf with no storeType attribute is removed whenever a
		// non-blank filter is given.
		if(!ObjectUtils.equals(storeType, nodeStoreType)){
			parent.getChildren().remove(node);
		}
	}
}
