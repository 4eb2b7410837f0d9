/*
 * Imports organizations from an uploaded spreadsheet on its own thread and writes a copy of the
 * sheet with a result for each row. run reads the header row as column titles and turns each
 * non-empty data row into an Organization through setField. It saves the rows that collected no
 * messages and reports progress and each row's outcome to Schedules under importId. The collected
 * messages are then written as two extra columns into a _back copy. Any exception outside the
 * per-row handling ends the import through reportException and complete with no result file.
 */
package com.telvivo.webui.controller.organization;

import com.telvivo.commons.entity.OperateInfo;
import com.telvivo.commons.util.CollectionUtil;
import com.telvivo.commons.util.StringUtil;
import com.telvivo.util.ApplicationContextUtils;
import com.telvivo.util.ImportPathHandle;
import com.telvivo.webui.imports.Schedules;
import com.telvivo.webui.service.organization.Organization;
import com.telvivo.webui.service.organization.OrganizationService;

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

public class OrgDataImportJob extends Thread {


	private String enterprise;

	private String importId;
	
	private String fileName;

	private OperateInfo operateInfo;
	private DataFormatter formatter = new DataFormatter();
	/**
	 * Columns with these titles must have a non-empty formatted value, or setField rejects the
	 * row.
	 */
	private List<String> requiredFields = Arrays.asList("组织代码", "组织名称");

	public OrgDataImportJob(String enterprise, String importId, String fileName, OperateInfo operateInfo) {
		this.enterprise = enterprise;
		this.importId = importId;
		this.fileName = fileName;
		this.operateInfo = operateInfo;
	}

	public void run() {
		Schedules schedules = Schedules.getInstance();

		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		
		// The upload is read from a folder for the day of the run, in yyyy-MM-dd form, and then
		// from a subfolder named by importId.
		String path = ImportPathHandle.getInstance().getPath() + "/imports/" + format.format(new Date()) + "/"+ importId;
		String backFileName = null;
		try {
			// A file name without a dot throws here and is reported like any other failure.
			backFileName = genBackFileName(fileName);
			Workbook workbook;
			try (FileInputStream in = new FileInputStream(path + "/" + fileName)) {
				workbook = WorkbookFactory.create(in);
			}
			Sheet sheet = workbook.getSheetAt(0);
			Row rowHead = sheet.getRow(0);
			// getLastRowNum is the zero-based index of the last row and getLastCellNum is one past
			// the last cell index. A header of 5 cells and 3 data rows therefore give colLength 5,
			// rows 1 to 3 and a progress total of 3.
			int rowLength = sheet.getLastRowNum();
			int colLength = rowHead.getLastCellNum();

			String[] titles = new String[colLength];
			for (int j = 0; j < colLength; j++) {
				// A header with a missing cell in this range throws here and ends the whole import
				// through the outer catch.
				titles[j] = StringUtils.trim(rowHead.getCell(j).getStringCellValue());
			}

			schedules.start(importId, 0f, rowLength);

			Map<Integer, List<String>> processResults = new HashMap<>();
			for (int i = 1; i <= rowLength; i++) {
				Row row = sheet.getRow(i);
				if (isEmptyRow(row, colLength)) {
					continue;
				}
				Organization organization = new Organization();

				organization.setEnterprise(enterprise);

				// The map is keyed by sheet row index so the second pass can find each row's
				// messages. Every non-empty row gets a list, which may be empty.
				List<String> processResult = processResults.get(i);
				if (processResult == null) {
					processResult = new ArrayList<>();
					processResults.put(i, processResult);
				}
				// All columns are processed even after one fails, so one row can collect several
				// messages.
				for (int j = 0; j < colLength; j++) {
					try {
						setField(organization, row, titles[j], j);
					} catch (IllegalStateException e) {
						processResult.add(titles[j] + "数据格式不正确");
					} catch (ParseException e) {
						processResult.add(titles[j] + "数据格式不正确");
					} catch (Exception e) {
						processResult.add(e.getMessage());
					}
				}
				try {
					validate(organization);
				} catch (Exception e) {
					processResult.add(e.getMessage());
				}
				// Only rows with no messages are saved. Rows saved before a later failure are not
				// undone here.
				if (processResult.isEmpty()) {

					getOrganizationService().save(organization, operateInfo);
				}
				schedules.stepBy(importId, 1f);
				if (processResult.isEmpty()) {
					schedules.reportSuccess(importId);
				} else {
					schedules.reportFailure(importId);
				}
			}
			workbook.close();

			// Results go into a _back copy, in the upload's own format, and the upload is left as is.
			FileCopyUtils.copy(new FileInputStream(path+"/"+fileName), new FileOutputStream(path+"/"+backFileName));
			Workbook xworkbook;
			try (FileInputStream in = new FileInputStream(path + "/" + backFileName)) {
				xworkbook = WorkbookFactory.create(in);
			}
			Sheet xsheet = xworkbook.getSheetAt(0);
			Row xrow = xsheet.getRow(0);
			// The result and reason columns go right after the last header column, at indexes
			// colLength and colLength + 1.
			Cell xcell = xrow.createCell(colLength);
			xcell.setCellValue("处理结果");
			xcell = xrow.createCell(colLength + 1);
			xcell.setCellValue("原因");
			for (int i = 1; i <= rowLength; i++) {
				xrow = xsheet.getRow(i);
				// This is the same emptiness test as the first pass, run on a copy of the same
				// sheet, so each row reached here has a list in processResults.
				if (isEmptyRow(xrow, colLength)) {
					continue;
				}
				xcell = xrow.createCell(colLength);
				List<String> processResult = processResults.get(i);
				xcell.setCellValue(processResult.isEmpty() ? "成功" : "失败");
				xcell = xrow.createCell(colLength + 1);
				xcell.setCellValue(CollectionUtil.toString(processResult, ';'));
			}
			try (FileOutputStream os = new FileOutputStream(path + "/" + backFileName)) {
				xworkbook.write(os);
			}
			xworkbook.close();
		} catch (Exception e) {
			schedules.reportException(importId, e.getMessage());
			schedules.complete(importId, null);
			return;
		}
		// On success Schedules receives the _back file name, while the failure path above passes
		// null.
		schedules.complete(importId, backFileName);
	}

	// No additional row validation is applied.
	private void validate(Organization organization) throws Exception {
	}

	/**
	 * The required check runs before the null-cell check because DataFormatter formats a missing
	 * cell as an empty string, so an absent code or name cell still fails. Other missing cells
	 * leave their field unset, and titles not listed below are ignored.
	 */
	private void setField(Organization organization, Row row, String title, int colIdx) throws Exception {

		Cell cell = row.getCell(colIdx);
		
		String value = formatter.formatCellValue(cell);

		if(requiredFields.contains(title) && StringUtil.isNullOrEmpty(value)){
			throw new Exception(title + "不允许为空");
		}
		if(cell == null){
			return;
		}
		if("组织代码".equals(title)) {
			organization.setCode(value);
		}else if("组织名称".equals(title)) {
			organization.setName(value);
		}else if("上级组织代码".equals(title)) {
			if(!"".equals(value)) {
				// A parent code that matches no organization leaves upper unset and adds no
				// message.
				Organization upper = getOrganizationService().getByCode(value);
				if(upper != null) {
					organization.setUpper(upper);
				}
			}

		}else if("地址".equals(title)) {
			organization.setAddress(value);
		}else if("电话".equals(title)) {
			organization.setPhone(value);
		}else if("是否末级组织".equals(title)) {
			// Only the exact text "1" marks a leaf. "0", "yes" and blank all give false.
			organization.setIsLeaf("1".equals(value));
		}
	}

	/**
	 * Inserts _back before the last dot, so "orgs.xlsx" becomes "orgs_back.xlsx" and "a.b.xls"
	 * becomes "a.b_back.xls".
	 */
	private String genBackFileName(String fileName) {
		String backFileName = fileName.substring(0, fileName.lastIndexOf("."));
		backFileName = backFileName + "_back" + fileName.substring(fileName.lastIndexOf("."));
		return backFileName;
	}

	/**
	 * A row counts as empty when every cell in the first colLength columns is absent or has a
	 * blank value. Cell types not listed here, such as formula cells, leave value null.
	 */
	private boolean isEmptyRow(Row row, int colLength) {
		// a row that was never written to the sheet has no cells
		if (row == null) {
			return true;
		}
		for (int j = 0; j < colLength; j++) {
			Cell cell = row.getCell(j);
			if (cell == null) {
				continue;
			}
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
			if (!StringUtil.isNullOrBlank(value)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The service is looked up from the application context on each call rather than injected into
	 * the job.
	 */
	private OrganizationService getOrganizationService() {
		return ApplicationContextUtils.getBean(OrganizationService.class);
	}
}
