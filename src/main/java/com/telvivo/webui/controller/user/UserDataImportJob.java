/*
 * Background import that turns the first sheet of an uploaded workbook into users and writes an
 * annotated copy of the sheet. The header row supplies the column titles. Each non-empty data row
 * becomes a new User in the given enterprise with a default password, and its cells are mapped to
 * fields by title. A row is saved only when it collects no error messages, and each row reports a
 * step and a success or failure to Schedules. The job then copies the file to a "_back" name,
 * appends a result and a reason column, and completes Schedules with that name; any exception ends
 * the import with reportException and complete(null).
 */
package com.telvivo.webui.controller.user;

import com.telvivo.commons.entity.OperateInfo;
import com.telvivo.commons.util.CollectionUtil;
import com.telvivo.commons.util.SecurityUtil;
import com.telvivo.commons.util.StringUtil;
import com.telvivo.util.ApplicationContextUtils;
import com.telvivo.util.ImportPathHandle;
import com.telvivo.webui.imports.Schedules;
import com.telvivo.webui.service.organization.Organization;
import com.telvivo.webui.service.organization.OrganizationService;
import com.telvivo.webui.service.role.Role;
import com.telvivo.webui.service.role.RoleService;
import com.telvivo.webui.service.user.User;
import com.telvivo.webui.service.user.UserService;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.util.FileCopyUtils;

public class UserDataImportJob extends Thread {
	
	private String enterprise;
	private String importId;
	private String fileName;
	private OperateInfo operateInfo;
	
	/**
	 * Renders a cell as its displayed text, and gives "" for a missing cell.
	 */
	private DataFormatter formatter = new DataFormatter();
	
	/**
	 * Only the login-code column is mandatory.
	 */
	private List<String> requiredFields = Arrays.asList("用户代码（登录名）");
	
	public UserDataImportJob(String enterprise, String importId, String fileName, OperateInfo operateInfo) {
		this.enterprise = enterprise;
		this.importId = importId;
		this.fileName = fileName;
		this.operateInfo = operateInfo;
	}
	
	public void run() {
		Schedules schedules = Schedules.getInstance();
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// Rebuilt from the date at run time, so it must resolve to the same folder the controller
		// wrote the upload to.
		String path  = ImportPathHandle.getInstance().getPath()+"/imports/"+format.format(new Date())+"/"+importId;

		String backFileName = null;
		try {
			// Runs first, so a file name without '.' fails before the workbook is opened.
			backFileName = genBackFileName(fileName);
			Workbook workbook;
			try (FileInputStream in = new FileInputStream(path+"/"+fileName)) {
				workbook = WorkbookFactory.create(in);
			}
			Sheet sheet = workbook.getSheetAt(0);
			Row rowHead = sheet.getRow(0);
			// getLastRowNum is the zero-based index of the last row. With a header and three data
			// rows it is 3, so the loop over 1..3 covers every data row.
			int rowLength = sheet.getLastRowNum();
			// getLastCellNum is one past the last cell index, so it equals the column count. Each
			// header cell in that range must exist and hold text, or the import aborts.
			int colLength = rowHead.getLastCellNum();
			
			String[] titles = new String[colLength];
			for (int j = 0; j < colLength; j++) {
				titles[j] = StringUtils.trim(rowHead.getCell(j).getStringCellValue());
			}
			
			schedules.start(importId, 0, rowLength);
			
			Map<Integer, List<String>> processResults = new HashMap<Integer, List<String>>();
			
			for (int i = 1; i <= rowLength; i++) {
				Row row = sheet.getRow(i);

				if (isEmptyRow(row, colLength)) continue;
				
				User user = new User();
				user.setEnterprise(this.enterprise);
				user.setPassword(SecurityUtil.encodeString("123456"));
				
				// Keyed by sheet row index, so the annotation pass can find each row's messages.
				List<String> processResult = processResults.get(i);
				if (processResult == null) {
					processResult = new ArrayList<String>();
					processResults.put(i, processResult);
				}
				
				for (int j = 0; j < colLength; j++) {
					// Errors are collected per cell, so one row can report several problems. State
					// and parse errors become a format message for that column, and other errors
					// keep their own message, such as the required-field message.
					try {
						setField(user, row, titles[j], j);
					} catch (IllegalStateException e) {
						processResult.add(titles[j] + "数据格式不正确");
					} catch (ParseException e) {
						processResult.add(titles[j] + "数据格式不正确");
					} catch (Exception e) {
						processResult.add(e.getMessage());
					}
                }
				
				try {
					validate(user);
				} catch (Exception e) {
					processResult.add(e.getMessage());
				}
				
				if (processResult.isEmpty()) {
					getUserService().save(user, operateInfo);
				}
				
				// Steps once per processed row; empty rows are skipped before this point.
				schedules.stepBy(importId, 1);
				
				if (processResult.isEmpty()) {
					schedules.reportSuccess(importId);
				} else {
					schedules.reportFailure(importId);
				}
			}
			workbook.close();
			
			// The original file is left untouched, and the copy is reopened and annotated.
			FileCopyUtils.copy(new FileInputStream(path+"/"+fileName), new FileOutputStream(path+"/"+backFileName));
			
			Workbook xworkbook;
			try (FileInputStream in = new FileInputStream(path+"/"+backFileName)) {
				xworkbook = WorkbookFactory.create(in);
			}
			Sheet xsheet = xworkbook.getSheetAt(0);
			Row xrow = xsheet.getRow(0);
			// The two result columns go directly after the last header column.
			Cell xcell = xrow.createCell(colLength);
			xcell.setCellValue("处理结果");
			xcell = xrow.createCell(colLength + 1);
			xcell.setCellValue("原因");
			for (int i = 1; i <= rowLength; i++) {
				xrow = xsheet.getRow(i);
				
				// Uses the same emptiness test as the first pass, so every row reached here has an
				// entry in processResults. Its messages are joined with ';'.
				if (isEmptyRow(xrow, colLength)) continue;
				
				xcell = xrow.createCell(colLength);
				List<String> processResult = processResults.get(i);
				xcell.setCellValue(processResult.isEmpty() ? "成功" : "失败");
				xcell = xrow.createCell(colLength + 1);
				xcell.setCellValue(CollectionUtil.toString(processResult, ';'));
			}
			try (FileOutputStream os = new FileOutputStream(path+"/"+backFileName)) {
				xworkbook.write(os);
			}
			xworkbook.close();
		} catch (Exception e) {
			schedules.reportException(importId, e.getMessage());
			schedules.complete(importId, null);
			return;
		}
		
		schedules.complete(importId, backFileName);
	}

	private void validate(User user) throws Exception {
		
	}
	
	/**
	 * The required check runs before the null-cell return, so a missing mandatory cell is still
	 * rejected. Unknown titles are ignored. A role name or organization code that is not found
	 * leaves that field unset without an error.
	 */
	private void setField(User user, Row row, String title, int colIdx) throws Exception{
		Cell cell = row.getCell(colIdx);
		String value = formatter.formatCellValue(cell);
		
		if (requiredFields.contains(title) && StringUtil.isNullOrEmpty(value)) {
			throw new Exception(title + "不允许为空");
		}
		
		if(cell == null) return;
        
        if ("用户代码（登录名）".equals(title)) {
        	
			user.setLogin(value);
		} else if ("用户姓名".equals(title)) {
		
			user.setName(value);
		} else if ("地址".equals(title)) {
			
			user.setAddress(value);
		} else if ("手机".equals(title)) {

			user.setMobile(value);
		} else if ("角色名称".equals(title)) {
			
			Role role = getRoleService().getByName(value);
			if (role != null) {
				user.getRoles().add(role);
			}
		} else if ("所属组织代码".equals(title)) {
			
			Organization org = this.getOrganizationService().getByCode(value);
			if (org != null) {
				user.setBelongOrg(org);
			}
		}
	}
	
	/**
	 * Inserts "_back" before the last dot. For example, "a.b.xlsx" gives "a.b_back.xlsx".
	 */
	private String genBackFileName(String fileName) {
		String backFileName = fileName.substring(0,fileName.lastIndexOf("."));
		backFileName = backFileName + "_back" + fileName.substring(fileName.lastIndexOf("."));
		return backFileName;
	}
	
	/**
	 * A row counts as empty when none of its first colLength cells gives a non-blank value.
	 * Numeric cells are converted to text, so 0 counts as content. Formula cells leave value null
	 * and count as blank.
	 */
	private boolean isEmptyRow(Row row, int colLength) {
		// rows missing from the sheet are treated as empty
		if (row == null) return true;
		
		for (int j = 0; j < colLength; j++) {
			Cell cell = row.getCell(j);
			if (cell == null) continue;
			
			String value = null;
			if (Cell.CELL_TYPE_STRING == cell.getCellType()) {
				value = cell.getStringCellValue();
			} else if (Cell.CELL_TYPE_BOOLEAN == cell.getCellType()) {
				value = StringUtil.toString(cell.getBooleanCellValue());
			} else if (Cell.CELL_TYPE_ERROR == cell.getCellType()) {
				value = StringUtil.toString(cell.getErrorCellValue());
			} else if (Cell.CELL_TYPE_NUMERIC == cell.getCellType()) {
				value = StringUtil.toString(cell.getNumericCellValue());
			} else if (Cell.CELL_TYPE_BLANK == cell.getCellType()) {
				value = "";
			}
			
			if (!StringUtil.isNullOrBlank(value)) return false;
		}
		
		return true;
	}
	
	/**
	 * The job is created with new rather than by Spring, so each service is looked up from the
	 * application context at the point of use.
	 */
	private UserService getUserService() {
		return ApplicationContextUtils.getBean(UserService.class);
	}
	
	private RoleService getRoleService() {
		return ApplicationContextUtils.getBean(RoleService.class);
	}
	
	private OrganizationService getOrganizationService() {
		return ApplicationContextUtils.getBean(OrganizationService.class);
	}
}
