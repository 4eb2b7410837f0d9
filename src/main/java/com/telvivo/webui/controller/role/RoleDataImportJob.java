/*
 * Background thread that imports roles from the first sheet of a workbook that the controller has
 * already saved under the dated import directory. The header row gives the column titles. Each
 * later non-empty row is turned into a Role, and its error messages are collected per row. Rows
 * without errors are saved through RoleService. Progress and each row's outcome go to Schedules
 * under importId. The upload is then copied to a "_back" file, which gets result and reason
 * columns. Schedules is completed with that file name, or with null if any step throws.
 */
package com.telvivo.webui.controller.role;

import com.telvivo.commons.entity.OperateInfo;
import com.telvivo.commons.util.CollectionUtil;
import com.telvivo.commons.util.StringUtil;
import com.telvivo.util.ApplicationContextUtils;
import com.telvivo.util.ImportPathHandle;
import com.telvivo.webui.imports.Schedules;
import com.telvivo.webui.service.role.Role;
import com.telvivo.webui.service.role.RoleService;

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

public class RoleDataImportJob extends Thread {

    private String importId;

    private String fileName;

    private OperateInfo operateInfo;

    /**
     * Formats each cell as its displayed text, so numeric or date cells become strings before they
     * are stored.
     */
    private DataFormatter formatter = new DataFormatter();

    /**
     * A title in this list must have a non-empty value in every row; setField checks this.
     */
    private List<String> requiredFields = Arrays.asList("角色名称");

    public RoleDataImportJob(String importId, String fileName,
                             OperateInfo operateInfo) {
        this.importId = importId;
        this.fileName = fileName;
        this.operateInfo = operateInfo;
    }

    public void run() {
        Schedules schedules = Schedules.getInstance();

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        // This path must equal the directory where RoleController stored the upload.
        String path = ImportPathHandle.getInstance().getPath() + "/imports/"
                + format.format(new Date()) + "/" + importId;
        String backFileName = null;
        try {
            // A name that breaks genBackFileName is reported to Schedules like any other failure.
            backFileName = this.genBackFileName(fileName);

            Workbook workbook;
            try (FileInputStream in = new FileInputStream(path + "/" + fileName)) {
                workbook = WorkbookFactory.create(in);
            }
            Sheet sheet = workbook.getSheetAt(0);

            // 头数据
            Row rowHead = sheet.getRow(0);
            // 最后一行
            int rowLength = sheet.getLastRowNum();
            // 列长度
            int colLength = rowHead.getLastCellNum();

            String[] titles = new String[colLength];

            // A missing or non-text header cell throws here and aborts the whole import through
            // the outer catch.
            for (int j = 0; j < colLength; j++) {
                // 获取首行1-n 的数据
                titles[j] = StringUtils.trim(rowHead.getCell(j)
                        .getStringCellValue());
            }

            // Empty rows are skipped without stepBy, so the counter reaches rowLength only when no
            // row is empty.
            schedules.start(importId, 0, rowLength);

            // Keyed by sheet row index, so the write-back pass can match each outcome to the same
            // row.
            Map<Integer, List<String>> processResults = new HashMap<Integer, List<String>>();

            for (int i = 1; i <= rowLength; i++) {
                Row row = sheet.getRow(i);

                // 检查空行
                if (isEmptyRow(row, colLength)) {
                    continue;
                }

                // 装配数据
                Role role = new Role();

                List<String> processResult = processResults.get(i);
                if (processResult == null) {
                    processResult = new ArrayList<String>();
                    processResults.put(i, processResult);
                }

                // Every column is tried even after an error, so a row collects all of its
                // messages. IllegalStateException and ParseException become a format message that
                // names the column title.
                for (int j = 0; j < colLength; j++) {
                    try {
                        setField(role, row, titles[j], j);
                    } catch (IllegalStateException e) {
                        processResult.add(titles[j] + "数据格式不正确");
                    } catch (ParseException e) {
                        processResult.add(titles[j] + "数据格式不正确");
                    } catch (Exception e) {
                        processResult.add(e.getMessage());
                    }
                }
                // 验证数据
                try {
                    validate(role);
                } catch (Exception e) {
                    processResult.add(e.getMessage());
                }

                // A save exception is not caught per row; it ends the whole import through the
                // outer catch.
                if (processResult.isEmpty()) {
                    // 装配并保存数据
                    this.getRoleService().save(role, operateInfo);
                }
                schedules.stepBy(importId, 1);

                if (processResult.isEmpty()) {
                    schedules.reportSuccess(importId);
                } else {
                    schedules.reportFailure(importId);
                }
            }
            // The first workbook is closed before its file is copied.
            workbook.close();

            // The upload stays unchanged; results go into the copy, for example roles_back.xlsx.
            FileCopyUtils.copy(new FileInputStream(path + "/" + fileName),
                    new FileOutputStream(path + "/" + backFileName));

            Workbook xworkbook;
            try (FileInputStream in = new FileInputStream(path + "/" + backFileName)) {
                xworkbook = WorkbookFactory.create(in);
            }

            Sheet xsheet = xworkbook.getSheetAt(0);
            Row xrow = xsheet.getRow(0);

            // The result and reason columns go right after the last header column, at indices
            // colLength and colLength + 1.
            Cell xcell = xrow.createCell(colLength);
            xcell.setCellValue("处理结果");
            xcell = xrow.createCell(colLength + 1);
            xcell.setCellValue("原因");
            // 写入处理结果
            for (int i = 1; i <= rowLength; i++) {
                xrow = xsheet.getRow(i);

                // 检查空行
                if (isEmptyRow(xrow, colLength)) {
                    continue;
                }

                xcell = xrow.createCell(colLength);
                List<String> processResult = processResults.get(i);
                xcell.setCellValue(processResult.isEmpty() ? "成功" : "失败");
                xcell = xrow.createCell(colLength + 1);
                // Messages are joined with ';'. A successful row has an empty list, so its reason
                // cell is built from no messages.
                xcell.setCellValue(CollectionUtil.toString(processResult, ';'));
            }
            try (FileOutputStream os = new FileOutputStream(path + "/" + backFileName)) {
                xworkbook.write(os);
            }
            xworkbook.close();
        } catch (Exception e) {
            // The early return skips the completion with a file name that marks a finished run.
            schedules.reportException(importId, e.getMessage());
            schedules.complete(importId, null);
            return;
        }

        schedules.complete(importId, backFileName);
    }

    private void validate(Role role) throws Exception {

    }

    private void setField(Role role, Row row, String title, int colIdx)
            throws Exception {
        Cell cell = row.getCell(colIdx);
        // DataFormatter returns an empty string for a null cell. Because of this, the required
        // check below also rejects a row where the cell is missing entirely.
        String value = formatter.formatCellValue(cell);

        // 判断非空字段
        if (requiredFields.contains(title) && StringUtil.isNullOrEmpty(value)) {
            // The message of this exception becomes the row's reason in the result file.
            throw new Exception(title + "不允许为空");
        }

        // 空cell不处理
        if (cell == null) {
            return;
        }

        // Only this title is mapped onto the Role; other columns are read but ignored.
        if ("角色名称".equals(title)) {
            role.setName(value);
        }

    }

    /**
     * For example, "roles.xlsx" becomes "roles_back.xlsx". A name without a dot makes lastIndexOf
     * return -1 and substring throw, inside run's try.
     */
    private String genBackFileName(String fileName) {
        String backFileName = fileName.substring(0, fileName.lastIndexOf("."));
        backFileName += "_back"
                + fileName.substring(fileName.lastIndexOf("."));
        return backFileName;
    }

    /**
     * A row counts as empty when it is undefined or when none of its first colLength cells holds
     * non-blank text. A formula cell matches none of the branches and leaves value null.
     */
    private boolean isEmptyRow(Row row, int colLength) {
        // 未定义的行视为空行
        if (row == null) {
            return true;
        }
        for (int j = 0; j < colLength; j++) {
            Cell cell = row.getCell(j);
            if (cell != null) {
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
        }
        return true;
    }

    /**
     * The job is created with new rather than by Spring, so the service is looked up from the
     * application context on each call.
     */
    private RoleService getRoleService() {
        return ApplicationContextUtils.getBean(RoleService.class);
    }

}
