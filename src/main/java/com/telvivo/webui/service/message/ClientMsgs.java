/*
 * Defines string keys for user-interface messages, a map from each key to its default Chinese
 * text, and a reflective lookup that fetches such a map from any class by name. Each public static
 * final String holds a key, and the static block fills defaultMsg by pairing those keys with
 * display text when the class is first initialized. getModuleDefaultMsgs loads a class by its
 * fully qualified name, which runs that class's static initialization, then reads its public
 * static field named defaultMsg and returns the map held there. A caller gets text as
 * getModuleDefaultMsgs(name).get(key), and any failure along the way yields an empty map instead
 * of an exception.
 */
package com.telvivo.webui.service.message;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Has only static members. The key fields are compile-time constants, so code that reads them gets
 * the string inlined and does not by that alone trigger the static block that fills defaultMsg;
 * only touching defaultMsg, calling the method, or Class.forName does.
 */
public class ClientMsgs{
	/**
	 * Each key holds the same text as its field name, with standardStars as the exception further
	 * down. The map is keyed by that text, so a literal such as "save" and the constant save find
	 * the same entry.
	 */
	public static final String codeEquals	= "codeEquals";
	public static final String nameLike		= "nameLike";
	public static final String query		= "query";
	public static final String name			= "name";
	public static final String save			= "save";
	public static final String cancel		= "cancel";
	public static final String code		= "code";
	public static final String createButton		= "createButton";
	public static final String editButton		= "editButton";
	public static final String deleteButton		= "deleteButton";
	public static final String submitButton		= "submitButton";
	public static final String listHandler		= "listHandler";
	public static final String uncommitted		= "uncommitted";
	public static final String submitted		= "submitted";
	public static final String prompt		= "prompt";         	//提示
	public static final String erro		= "erro";         	//错误
	public static final String login		= "login";         	//登录
	
	public static final String upQuestionButton		= "upQuestionButton";         	//上移
	public static final String downQuestionButton		= "downQuestionButton";         	//下移
	
	public static final String Import		= "Import";         	//导入
	public static final String export		= "export";         	//导出
	public static final String essentialInformation		= "essentialInformation";         	//基本信息
	public static final String cancelButton		= "cancelButton";         	//作废
	public static final String branch		= "branch";         	//分
	
	public static final String radioClass		= "radioClass";         	//单选类
	public static final String SPFieldMultiChoice		= "SPFieldMultiChoice";         	//多选类
	public static final String replyClass		= "replyClass";         	//回复类
	public static final String reviewClassification		= "reviewClassification";         	//评分类
	public static final String clozeTest		= "clozeTest";         	//多项填空类
	public static final String customSurvey		= "customSurvey";         	//自定义调查
	public static final String starClass		= "starClass";         	//星数类
	public static final String radioTyping		= "radioTyping";         	//单选打分类
	public static final String judgmentClass		= "judgmentClass";         	//判断类
	public static final String from		= "from";         	//从
	public static final String reach		= "reach";         	//到
	public static final String textReply		= "textReply";         	//文字回复
	public static final String pictureReply		= "pictureReply";         	//图片回复
	public static final String confirm		= "confirm";         	//确认
	public static final String category		= "category";         	//检查项分类
	public static final String title		= "title";         	//题目内容
	public static final String itemScore		= "itemScore";         	//题目分值
	public static final String topicSetting		= "topicSetting";         	//题目设置
	public static final String value		= "value";         	//可选值
	public static final String standAnswer		= "standAnswer";         	//标准答案
	public static final String productName		= "productName";         	//项目名称
	public static final String score		= "score";         	//分数
	public static final String reference		= "reference";         	//参考标准
	public static final String attachments		= "attachments";         	//参考图片
	public static final String uploadFiles		= "uploadFiles";         	//上传文件
	public static final String type		= "type";         	//题目类型
	
	public static final String onlyOneAnswer		= "onlyOneAnswer";         	//单选题只能有一个标准答案
	public static final String haveAnswer		= "haveAnswer";         	//支持打分必须有标准答案
	public static final String noGreaterScores		= "noGreaterScores";         	//选项分数不能大于题目分数
	/**
	 * NoThe, itemsInLine, rowRepetition and contentLine are sentence pieces rather than whole
	 * messages. Joined with row numbers between them, NoThe + 2 + itemsInLine + 5 + rowRepetition
	 * reads 第2行的项目和第5行重复, and putting contentLine in place of itemsInLine gives the same sentence
	 * about row content.
	 */
	public static final String NoThe		= "NoThe";         	//第
	public static final String itemsInLine		= "itemsInLine";         	//行的项目和第
	public static final String rowRepetition		= "rowRepetition";         	//行重复
	public static final String contentLine		= "contentLine";         	//行的内容和第
	public static final String setTitleOptions		= "setTitleOptions";         	//请设置题目选项
	public static final String mustReplyForm		= "mustReplyForm";         	//回复形式必须填写一项
	public static final String mustFillInterval		= "mustFillInterval";         	//必须填写分数区间
	public static final String scoreStartsMust		= "scoreStartsMust";         	//分数开始必须不大于等于分数结束
	public static final String maximumotsScore		= "maximumotsScore";         	//最高分值不能超过题目分值
	public static final String mustFillNumber		= "mustFillNumber";         	//必须填写星数
	/**
	 * The key text here is standardStarss, which differs from the field name, so the entry put
	 * under standardStars is found only through this constant or that exact literal, not through
	 * "standardStars".
	 */
	public static final String standardStars		= "standardStarss";         	//标准分数必须为星数的整数倍
	public static final String selectItem		= "selectItem";         	//请至少选择一个项目
	/**
	 * codeFor and projectNotExist wrap a code value, so codeFor + "P01" + projectNotExist reads
	 * 代码为P01的项目不存在.
	 */
	public static final String codeFor		= "codeFor";         	//代码为
	public static final String projectNotExist		= "projectNotExist";         	//的项目不存在
	public static final String deleteFileFail		= "deleteFileFail";       //删除文件失败
	
	public static final String serialNumber		= "serialNumber";        //序号
	public static final String project		= "project";       //项目
	public static final String valuezhi		= "valuezhi";        //值
	public static final String onlyTwoPersonnel		= "onlyTwoPersonnel";     //试用人员只允许上传两张图片
	public static final String uploadNotTwoM		= "uploadNotTwoM";      //上传单个照片大小不能超过2M
	public static final String uploadingFilesFailed		= "uploadingFilesFailed";  //上传文件失败
	public static final String fillInTheBlanks		= "fillInTheBlanks";      //填空类
	public static final String oneDay		= "oneDay";      //单日
	public static final String section		= "section";      //区间
	public static final String each		= "each";      //每
	public static final String week		= "week";      //周
	public static final String sunday		= "sunday";      //星期日
	public static final String monday		= "monday";      //星期一
	public static final String tuesday		= "tuesday";      //星期二
	public static final String wednesday		= "wednesday";      //星期三
	public static final String thursday		= "thursday";      //星期四
	public static final String friday		= "friday";      //星期五
	public static final String saturday		= "saturday";      //星期六
	public static final String day		= "day";      //日
	public static final String organizations		= "organizations";      //下辖门店数量
	public static final String storesView		= "storesView";      //查看门店
	public static final String distribution		= "distribution";      //分配
	public static final String relieve		= "relieve";      //解除
	public static final String regionEqual		= "regionEqual";      //区域等于
	public static final String typeEquals	= "typeEquals";      //类型等于
	
	public static final String viewTasks	= "viewTasks";      //查看任务
	public static final String store		= "store";      //门店
	public static final String single		= "single";      //单次
	public static final String quarterly	= "quarterly";      //按季度
	public static final String pressMonth	= "pressMonth";      //按月
	public static final String pressWeek	= "pressWeek";      //按周
	public static final String pressDay		= "pressDay";      //按天
	public static final String haveInHand		= "haveInHand";      //进行中
	public static final String alreadyReported		= "alreadyReported";      //已上报
	public static final String alreadyScored		= "alreadyScored";      //已评分
	public static final String alreadyPublished		= "alreadyPublished";      //已发布
	public static final String expired		= "expired";      //已过期
	public static final String obsolete		= "obsolete";      //已作废
	
	public static final String questionView		= "questionView";      //查看问题
	public static final String result		= "result";      //结果
	public static final String monthly		= "monthly";      //每月
	public static final String close		= "close";      //关闭
	public static final String see		= "see";      //查看
	public static final String problem		= "problem";      //问题
	public static final String success		= "success";      //成功
	public static final String strip		= "strip";      //条
	public static final String fail		= "fail";      //失败
	public static final String usersView		= "usersView";      //查看所属人员
	public static final String importError		= "importError";      //导入错误
	public static final String pleaseUpload		= "pleaseUpload";      //请先上传导入文件
	public static final String onlyFilesImported		= "onlyFilesImported";    //只能导入xlsx的文件
	public static final String dataBeenSuccessfullyImported		= "dataBeenSuccessfullyImported";     //您的数据已经成功导入
	public static final String importFailure		= "importFailure";     //导入失败
	public static final String importSuccess		= "importSuccess";     //导入成功
	public static final String chooseImpFile		= "chooseImpFile";     //请选择导入文件
	public static final String importTemplateDownload		= "importTemplateDownload";   //导入模板下载
	public static final String downloadImpResult		= "downloadImpResult";   //导入结果下载
	public static final String add		= "add";   //添加
	public static final String saveSuccessfully		= "saveSuccessfully";   //保存成功
	public static final String Return		= "Return";   //返回
	public static final String modify		= "modify";   //修改
	public static final String lastModifyInfo		= "lastModifyInfo";   //最后修改信息
	public static final String createInfo		= "createInfo";   //创建信息
	public static final String enabled		= "enabled";   //是否启用
	public static final String upper		= "upper";   //上级组织
	public static final String shortName		= "shortName";   //简称
	public static final String phone		= "phone";   //电话
	public static final String address		= "address";   //地址
	public static final String contact		= "contact";   //联系人
	public static final String enableButton		= "enableButton";   //启用
	public static final String disableButton		= "disableButton";   //停用
	public static final String importResultDialogTitle		= "importResultDialogTitle";   //导入结果
	public static final String histomorphology		= "histomorphology";   //组织形态
	public static final String organizationalPath		= "organizationalPath";   //组织路径
	//是否
	public static final String YES		= "YES";     //是
    public static final String NO		= "NO";     //否
    public static final String enableSuccess		= "enableSuccess";  //启用成功
    public static final String deactivateSuccessfully		= "deactivateSuccessfully";  //停用成功
   
    public static final String state		= "state";  //状态
    public static final String mobile		= "mobile";  //联系方式
    public static final String email		= "email";  //邮箱账号
    public static final String role		= "role";  //角色
    public static final String ignore		= "ignore";  //忽略
    
    public static final String beginDate		= "beginDate";  //计划开始日期
    public static final String endDate		= "endDate";  //计划结束日期
    
    public static final String inspection		= "inspection";  //巡检
    public static final String HSEInspection		= "HSEInspection";  //HSE巡检
    public static final String singleTask		= "singleTask";  //单次任务
    public static final String quarterlyTask		= "quarterlyTask";  //季度任务
    public static final String monthlyTask		= "monthlyTask";  //月度任务
    public static final String weekTask		= "weekTask";  //周任务
    public static final String dailyMission		= "dailyMission";  //日任务
    public static final String customTask		= "customTask";  //自定义任务
    public static final String inExecution		= "inExecution";  //执行中
    public static final String completed		= "completed";  //已完成
    public static final String personnel		= "personnel";  //人员
    public static final String taskShort		= "taskShort";  //任务简称
    public static final String taskTypeEqual		= "taskTypeEqual";  //任务类型等于
    public static final String cancelAll		= "cancelAll";  //全部取消
    public static final String weeklyChooseWeeks		= "weeklyChooseWeeks";  //周任务需要选择星期
    public static final String cycleType		= "cycleType";  //周期类型
    public static final String mustChooseWeek		= "mustChooseWeek";  //周期类型为周任务，必须选择星期
    public static final String image		= "image";  //图片
    public static final String subtask		= "subtask";  //子任务
    public static final String patrolPersonnel		= "patrolPersonnel";  //巡检人员
    public static final String patrolTask		= "patrolTask";  //巡检任务
    public static final String alreadySelected		= "alreadySelected";  //已选择
    public static final String details		= "details";  //可选答案
    public static final String homeStore		= "homeStore";  //家门店
    public static final String lunarMission		= "lunarMission";  //月任务
    public static final String standardFraction		= "standardFraction";  //标准分数
    public static final String belongOrg		= "belongOrg";  //所属组织
    /**
     * The stored text gives an inclusive range of 0 to 28, and the tooltip entry states the same
     * bounds while also explaining what 0 means.
     */
    public static final String dateBetween0And28		= "dateBetween0And28";  //日期必须在0到28之间，含0和28
    
    public static final String dateMustNumeric		= "dateMustNumeric";  //日期必须是数字
    public static final String monthlyFillDates		= "monthlyFillDates";  //月任务需要填写日期
    public static final String stateEqual		= "stateEqual";  //状态等于
    public static final String deleteSelectedItem		= "deleteSelectedItem";  //确定删除所选中的检查项吗？
    public static final String cancelDistributionStores		= "cancelDistributionStores";  //确定取消分配门店？
    public static final String belongOrgName		= "belongOrgName";  //组织代码
    public static final String cannotEdited		= "cannotEdited";  //该任务已作废，不能再编辑
    public static final String chooseAStore		= "chooseAStore";  //请选择一个门店
    public static final String selectStoresAllocated	= "selectStoresAllocated";  //请选择需要分配的门店
    public static final String selectPersonnelCancel	= "selectPersonnelCancel";  //请选择需要取消下属门店的人员
    public static final String selectNeedCancelAssignTask	= "selectNeedCancelAssignTask";  //请选择需要取消分配的自检任务
    public static final String chooseCancelDistributeStore	= "chooseCancelDistributeStore";  //请选择需要取消分配的门店
    public static final String changePasswordButton	= "changePasswordButton";  //重置密码
    public static final String storeLoadingWait		= "storeLoadingWait";  //门店任务正在加载，请稍候。。。
    public static final String optionalAnswer		= "optionalAnswer";  //可选答案
    public static final String selfCheckingTask		= "selfCheckingTask";  //自检任务
    public static final String recordingReply		= "recordingReply";  //录音回复
    /**
     * fractionalRepresentation already ends in 从, so a score range reads fractionalRepresentation
     * + 1 + reach + 5 + branch, giving 分数表示：从1到5分. In the same way, starNumbeRepresentation + 5 +
     * star gives 星数表示：5颗星.
     */
    public static final String fractionalRepresentation		= "fractionalRepresentation";  //分数表示：从
    public static final String starNumbeRepresentation		= "starNumbeRepresentation";  //星数表示：
    public static final String star		= "star";  //颗星
    public static final String chooseDeleted		= "chooseDeleted";  //请选择需要删除的题目
    public static final String selectMove		= "selectMove";  //请选择一条题目进行上移
    public static final String selectMoveDown		= "selectMoveDown";  //请选择一条题目进行下移
    public static final String canOnlyAddTenOptionsAtMost		= "canOnlyAddTenOptionsAtMost";  //最多只能增加10个选项
    public static final String addingSupervisors		= "addingSupervisors";  //添加督导人员
    public static final String loginNameSimilarTo		= "loginNameSimilarTo";  //员工登录名类似
    public static final String companyName		= "companyName";  //组织名称
    public static final String employeeNameEmployee		= "employeeNameEmployee";  //员工名称类似于
    public static final String backwards		= "backwards";  //后退
    public static final String enclosure		= "enclosure";  //附件
    public static final String location		= "location";  //定位
    public static final String longitude		= "longitude";  //经度
    public static final String latitude		= "latitude";  //纬度
    public static final String passwordTwoInputInconsistent		= "passwordTwoInputInconsistent";  //两次输入的密码不一致
    public static final String errorCopyingAttachments		= "errorCopyingAttachments";  //复制附件时错误
    public static final String pushMessageFail		= "pushMessageFail";  //推送消息失败
    public static final String month		= "month";  //月任务
    public static final String tooltip		= "tooltip";  //月任务日期填写说明
    public static final String storebrowse		= "storebrowse";  //添加门店
    public static final String patrolTemplateManagement= "patrolTemplateManagement";  //巡检模板管理
    public static final String supervise= "supervise";  //督导
    public static final String selectSelfTask= "selectSelfTask";  //请选择巡检任务
   
	public static final String selectTopicForEditing= "selectTopicForEditing";  //请选择一条题目进行编辑
	public static final String addNewLine= "addNewLine";  //新增一行
	public static final String hintscore= "hintscore";  //提示：如果设置了题目分值，该题型支持自动计算得分
	public static final String exhibitionForm= "exhibitionForm";  //展现形式
	public static final  String fillInTheValue= "fillInTheValue";  //填写数值
	/**
	 * starNumberRepresentation and starNumbeRepresentation are two separate keys. This one stores
	 * 星数表示 without the trailing colon that the other's text carries, so switching between them
	 * changes the displayed punctuation.
	 */
	public static final  String starNumberRepresentation= "starNumberRepresentation";  //星数表示
	/**
	 * A holds only the measure word 颗, while star holds 颗星 with the noun included.
	 */
	public static final  String A= "A";  //颗
	public static final  String answerForm= "answerForm";  //回答形式
	public static final String conditionQueryNoResult= "conditionQueryNoResult";  //无符合条件的查询结果
	public static final String contentTwo= "contentTwo";  //检查项名称
	public static final String taskType= "taskType";  //任务类型
	/**
	 * A shared, mutable map filled once by the static block below. final fixes only the reference,
	 * so any holder of it, including a caller that got it from getModuleDefaultMsgs, can add or
	 * replace entries that every other caller then sees, and HashMap has no synchronization of its
	 * own. The field is declared before the static block, so its initializer runs first and the
	 * block never sees null. Its name and public static modifiers must stay as they are, because
	 * getModuleDefaultMsgs finds it by the name defaultMsg through getField.
	 */
	public static final Map<String, String> defaultMsg = new HashMap<String, String>();
	/**
	 * Returns the default-message map of the class named by a fully qualified name. For example,
	 * getModuleDefaultMsgs("com.telvivo.webui.service.message.ClientMsgs").get("save") yields 保存.
	 * The target must declare or inherit a public static field named defaultMsg that holds a Map.
	 * A found map is returned as the very object the field references, while each failure path
	 * builds a fresh empty HashMap, so an empty result cannot tell a missing class from one whose
	 * map is empty.
	 */
	public static Map<String, String> getModuleDefaultMsgs(String className){
		// A null name returns early with an empty map, the same result the catch gives, because
		// Class.forName would otherwise throw NullPointerException on it.
		if(className == null) return new HashMap<String, String>();
		try{
			// The one-argument Class.forName uses the caller's class loader and initializes the
			// class, so its static block has already filled its defaultMsg before the field is
			// read. An unknown name throws ClassNotFoundException, which the catch turns into an
			// empty map.
			Class<?> clazz = Class.forName(className);
			// getField sees public fields only, including those inherited from superclasses and
			// interfaces, and throws NoSuchFieldException when none has this name.
			Field defaultMsg = clazz.getField("defaultMsg");
			if(defaultMsg == null) return new HashMap<String, String>();
			// Field.get ignores its argument for a static field. For an instance field the null
			// receiver causes NullPointerException, and a value that is not a Map makes the cast
			// throw ClassCastException; the catch handles both. The cast to Map<String, String> is
			// unchecked, so a map with other key or value types passes here and fails only later,
			// where an entry is used as a String.
			return (Map<String, String>)defaultMsg.get(null);
		}catch (Exception e) {
			// Checked and runtime exceptions alike become an empty map, so callers never learn why
			// a lookup failed. Errors are not Exceptions, so an ExceptionInInitializerError from a
			// failing static block in the target class still propagates.
			return new HashMap<String, String>();
		}
	}
	
	static{
		// Runs once, when the class is initialized, after the field initializers above it, and
		// each put pairs a key constant with its default text. The order of puts does not affect
		// lookups, because HashMap keeps no order and a later put under an existing key replaces
		// the earlier value.
		defaultMsg.put(codeEquals, "代码等于");
		defaultMsg.put(nameLike, "名称类似于");
		defaultMsg.put(query, "查询");
		defaultMsg.put(name, "名称");
		defaultMsg.put(save, "保存");
		defaultMsg.put(cancel, "取消");
		defaultMsg.put(code, "代码");
		defaultMsg.put(createButton, "新建");  
		defaultMsg.put(editButton, "编辑");  
		defaultMsg.put(deleteButton, "删除");  
		defaultMsg.put(submitButton, "提交");  
		defaultMsg.put(listHandler, "列表");  
		defaultMsg.put(uncommitted, "未提交"); 
		defaultMsg.put(submitted, "已提交");  
		defaultMsg.put(prompt, "提示"); 
		defaultMsg.put(erro, "错误");  
		defaultMsg.put(login, "登录"); 
		
		defaultMsg.put(upQuestionButton, "上移");  
		defaultMsg.put(downQuestionButton, "下移");  
		
		defaultMsg.put(Import, "导入");  
		defaultMsg.put(export, "导出");  
		defaultMsg.put(essentialInformation, "基本信息");  
		defaultMsg.put(cancelButton, "作废");  
		
		defaultMsg.put(radioClass, "单选类");
		defaultMsg.put(SPFieldMultiChoice, "多选类");
		defaultMsg.put(replyClass, "回复类");
		defaultMsg.put(reviewClassification, "评分类");
		defaultMsg.put(clozeTest, "多项填空类");
		defaultMsg.put(customSurvey, "自定义调查");
		defaultMsg.put(starClass, "星数类");
		defaultMsg.put(radioTyping, "单选打分类");
		defaultMsg.put(judgmentClass, "判断类");
		defaultMsg.put(fillInTheBlanks, "填空类");
		defaultMsg.put(from, "从");
		defaultMsg.put(reach, "到");
		defaultMsg.put(textReply, "文字回复");
		defaultMsg.put(pictureReply, "图片回复");
		defaultMsg.put(branch, "分");
		
		defaultMsg.put(confirm, "确认");
		defaultMsg.put(category, "检查项分类");
		defaultMsg.put(title, "题目内容");
		defaultMsg.put(itemScore, "题目分值");
		defaultMsg.put(topicSetting, "题目设置");
		defaultMsg.put(value, "可选值");
		defaultMsg.put(standAnswer, "标准答案");
		defaultMsg.put(productName, "项目名称");
		defaultMsg.put(score, "分数");
		defaultMsg.put(reference, "参考标准");
		defaultMsg.put(attachments, "参考图片");
		defaultMsg.put(uploadFiles, "上传文件");
		defaultMsg.put(type, "题目类型");
		
		defaultMsg.put(project, "项目");
		defaultMsg.put(valuezhi, "值");
		defaultMsg.put(onlyTwoPersonnel, "试用人员只允许上传两张图片");
		defaultMsg.put(uploadNotTwoM, "上传单个照片大小不能超过2M");
		defaultMsg.put(uploadingFilesFailed, "上传文件失败");
		
		defaultMsg.put(onlyOneAnswer, "单选题只能有一个标准答案");
		defaultMsg.put(haveAnswer, "支持打分必须有标准答案");
		defaultMsg.put(noGreaterScores, "选项分数不能大于题目分数");
		defaultMsg.put(NoThe, "第");
		defaultMsg.put(itemsInLine, "行的项目和第");
		defaultMsg.put(rowRepetition, "行重复");
		defaultMsg.put(contentLine, "行的内容和第");
		
		defaultMsg.put(setTitleOptions, "请设置题目选项");
		defaultMsg.put(mustReplyForm, "回复形式必须填写一项");
		defaultMsg.put(mustFillInterval, "必须填写分数区间");
		defaultMsg.put(scoreStartsMust, "分数开始必须不大于等于分数结束");
		defaultMsg.put(maximumotsScore, "最高分值不能超过题目分值");
		defaultMsg.put(mustFillNumber, "必须填写星数");
		defaultMsg.put(standardStars, "标准分数必须为星数的整数倍");
		defaultMsg.put(selectItem, "请至少选择一个项目");
		defaultMsg.put(codeFor, "代码为");
		defaultMsg.put(projectNotExist, "的项目不存在");
		defaultMsg.put(deleteFileFail, "删除文件失败");
		defaultMsg.put(serialNumber, "序号");
		defaultMsg.put(organizations, "下辖门店数量");
		defaultMsg.put(storesView, "查看门店");
		defaultMsg.put(distribution, "分配");
		defaultMsg.put(relieve, "解除");
		defaultMsg.put(regionEqual, "区域等于");
		defaultMsg.put(typeEquals, "类型等于");
		
		defaultMsg.put(viewTasks, "查看任务");
		defaultMsg.put(store, "门店");
		defaultMsg.put(single, "单次");
		defaultMsg.put(quarterly, "按季度");
		defaultMsg.put(pressMonth, "按月");
		defaultMsg.put(pressWeek, "按周");
		defaultMsg.put(pressDay, "按天");
		defaultMsg.put(haveInHand, "进行中");
		defaultMsg.put(alreadyReported, "已上报");
		defaultMsg.put(alreadyScored, "已评分");
		defaultMsg.put(alreadyPublished, "已发布");
		defaultMsg.put(expired, "已过期");
		defaultMsg.put(obsolete, "已作废");
		
		defaultMsg.put(questionView, "查看问题");
		defaultMsg.put(result, "结果");
		defaultMsg.put(monthly, "每月");
		defaultMsg.put(day, "日");
		defaultMsg.put(each, "每");
		defaultMsg.put(week, "周");
		defaultMsg.put(oneDay, "单日");
		defaultMsg.put(section, "区间");
		defaultMsg.put(sunday, "星期日");
		defaultMsg.put(monday, "星期一");
		defaultMsg.put(tuesday, "星期二");
		defaultMsg.put(wednesday, "星期三");
		defaultMsg.put(thursday, "星期四");
		defaultMsg.put(friday, "星期五");
		defaultMsg.put(saturday, "星期六");
		defaultMsg.put(importError, "导入错误");
		defaultMsg.put(pleaseUpload, "请先上传导入文件");
		defaultMsg.put(onlyFilesImported, "只能导入xlsx的文件");
		defaultMsg.put(dataBeenSuccessfullyImported, "您的数据已经成功导入");
		defaultMsg.put(importFailure, "导入失败");
		defaultMsg.put(importSuccess, "导入成功");
		defaultMsg.put(close, "关闭");
		defaultMsg.put(see, "查看");
		defaultMsg.put(problem, "问题");
		defaultMsg.put(success, "成功");
		defaultMsg.put(strip, "条");
		defaultMsg.put(fail, "失败");
		defaultMsg.put(usersView, "查看所属人员");
		// The stored text for chooseImpFile ends with a colon, so it reads as a label for whatever
		// follows it.
		defaultMsg.put(chooseImpFile, "请选择导入文件:");
		defaultMsg.put(importTemplateDownload, "导入模板下载");
		defaultMsg.put(downloadImpResult, "导入结果下载");
		defaultMsg.put(add, "添加");
		defaultMsg.put(saveSuccessfully, "保存成功");
		defaultMsg.put(Return, "返回");
		defaultMsg.put(modify, "修改");
		defaultMsg.put(lastModifyInfo, "最后修改信息");
		defaultMsg.put(createInfo, "创建信息");
		defaultMsg.put(enabled, "是否启用");  
		defaultMsg.put(upper, "上级组织");  
		defaultMsg.put(shortName, "简称");  
		defaultMsg.put(phone, "电话");  
		defaultMsg.put(address, "地址");  
		defaultMsg.put(contact, "联系人");  
		defaultMsg.put(enableButton, "启用");  
		defaultMsg.put(disableButton, "停用");  
		defaultMsg.put(importResultDialogTitle, "导入结果");  
		defaultMsg.put(histomorphology, "组织形态"); 
		defaultMsg.put(organizationalPath, "组织路径"); 
		//是否
		defaultMsg.put(YES, "是");   
		defaultMsg.put(NO, "否");
		defaultMsg.put(enableSuccess, "启用成功");
		defaultMsg.put(deactivateSuccessfully, "停用成功");
		defaultMsg.put(state, "状态");
		defaultMsg.put(mobile, "联系方式");
		defaultMsg.put(email, "邮箱账号");
		defaultMsg.put(role, "角色");
		defaultMsg.put(ignore, "忽略");
		
		defaultMsg.put(beginDate, "计划开始日期");
		defaultMsg.put(endDate, "计划结束日期");
		defaultMsg.put(inspection, "巡检");
		defaultMsg.put(HSEInspection, "HSE巡检");
		defaultMsg.put(singleTask, "单次任务");
		defaultMsg.put(quarterlyTask, "季度任务");
		defaultMsg.put(monthlyTask, "月度任务");
		defaultMsg.put(weekTask, "周任务");
		defaultMsg.put(dailyMission, "日任务");
		defaultMsg.put(customTask, "自定义任务");
		defaultMsg.put(inExecution, "执行中");
		defaultMsg.put(completed, "已完成");
		defaultMsg.put(personnel, "人员");
		defaultMsg.put(taskShort, "任务简称");
		defaultMsg.put(taskTypeEqual, "任务类型等于");
		defaultMsg.put(cancelAll, "全部取消");
		defaultMsg.put(weeklyChooseWeeks, "周任务需要选择星期");
		defaultMsg.put(cycleType, "周期类型");
		defaultMsg.put(mustChooseWeek, "周期类型为周任务，必须选择星期");
		defaultMsg.put(image, "图片");
		defaultMsg.put(subtask, "子任务");
		defaultMsg.put(patrolPersonnel, "巡检人员");
		defaultMsg.put(patrolTask, "巡检任务");
		defaultMsg.put(alreadySelected, "已选择");
		// details and optionalAnswer are distinct keys that share the text 可选答案. Values may repeat
		// across keys, and only keys must be unique.
		defaultMsg.put(details, "可选答案");
		defaultMsg.put(homeStore, "家门店");
		defaultMsg.put(lunarMission, "月任务");
		defaultMsg.put(standardFraction, "标准分数");
		defaultMsg.put(belongOrg, "所属组织");
		defaultMsg.put(dateBetween0And28, "日期必须在0到28之间，含0和28");
		defaultMsg.put(dateMustNumeric, "日期必须是数字");
		// lunarMission is put a second time with the same text. HashMap replaces the value, so the
		// map still holds a single lunarMission entry and its text stays 月任务.
		defaultMsg.put(lunarMission, "月任务");
		defaultMsg.put(monthlyFillDates, "月任务需要填写日期");
		defaultMsg.put(stateEqual, "状态等于");
		defaultMsg.put(deleteSelectedItem, "确定删除所选中的检查项吗？");
		defaultMsg.put(cancelDistributionStores, "确定取消分配门店？");
		defaultMsg.put(belongOrgName, "组织代码");
		defaultMsg.put(cannotEdited, "该任务已作废，不能再编辑");
		defaultMsg.put(chooseAStore, "请选择一个门店");
		defaultMsg.put(selectStoresAllocated, "请选择需要分配的门店");
		defaultMsg.put(selectPersonnelCancel, "请选择需要取消下属门店的人员");
		defaultMsg.put(selectNeedCancelAssignTask, "请选择需要取消分配的自检任务");
		defaultMsg.put(chooseCancelDistributeStore, "请选择需要取消分配的门店");
		defaultMsg.put(optionalAnswer, "可选答案");
		defaultMsg.put(changePasswordButton, "重置密码");
		defaultMsg.put(storeLoadingWait, "门店任务正在加载，请稍候。。。");
		defaultMsg.put(selfCheckingTask, "自检任务");
		defaultMsg.put(recordingReply, "录音回复");
		defaultMsg.put(fractionalRepresentation, "分数表示：从");
		defaultMsg.put(starNumbeRepresentation, "星数表示：");
		defaultMsg.put(star, "颗星");
		defaultMsg.put(chooseDeleted, "请选择需要删除的题目");
		defaultMsg.put(selectMoveDown, "请选择一条题目进行下移");
		defaultMsg.put(selectMove, "请选择一条题目进行上移");
		defaultMsg.put(canOnlyAddTenOptionsAtMost, "最多只能增加10个选项");
		defaultMsg.put(addingSupervisors, "添加督导人员");
		defaultMsg.put(loginNameSimilarTo, "员工登录名类似");
		defaultMsg.put(companyName, "组织名称");
		defaultMsg.put(employeeNameEmployee, "员工名称类似于");
		defaultMsg.put(backwards, "后退");
		defaultMsg.put(enclosure, "附件");
		defaultMsg.put(location, "定位");
		defaultMsg.put(longitude, "经度");
		defaultMsg.put(latitude, "纬度");
		defaultMsg.put(passwordTwoInputInconsistent, "两次输入的密码不一致");
		defaultMsg.put(errorCopyingAttachments, "复制附件时错误");
		defaultMsg.put(pushMessageFail, "推送消息失败");
		// month maps to the same text as lunarMission, 月任务, rather than to a bare word for month.
		defaultMsg.put(month, "月任务");
		// Help text for the monthly date field. Dates range from 0 to 28 inclusive, 0 means a
		// natural calendar month, and several dates are separated by ASCII commas. With the
		// interval option, a value of 3 covers the 4th of the previous month through the 3rd of
		// the current month. Its bounds match the dateBetween0And28 message.
		defaultMsg.put(tooltip, "填写范围在0-28之间，包含0和28，0表示为自然月，多个日期用英文逗号分隔，如果填写为3，并且选择区间，表示的时间范围为从上月的4号到本月的3号，以此类推");
		defaultMsg.put(storebrowse, "添加门店");
		defaultMsg.put(patrolTemplateManagement, "巡检模板管理");
		defaultMsg.put(supervise, "督导");
		defaultMsg.put(selectSelfTask, "请选择巡检任务");
		defaultMsg.put(selectTopicForEditing, "请选择一条题目进行编辑");
		defaultMsg.put(addNewLine, "新增一行");
		defaultMsg.put(hintscore, "提示：如果设置了题目分值，该题型支持自动计算得分");
		defaultMsg.put(exhibitionForm, "展现形式");
		defaultMsg.put(fillInTheValue, "填写数值");
		defaultMsg.put(starNumberRepresentation, "星数表示");
		defaultMsg.put(A, "颗");
		defaultMsg.put(answerForm, "回答形式");
		defaultMsg.put(conditionQueryNoResult, "无符合条件的查询结果");
		defaultMsg.put(contentTwo, "检查项名称");
		// Last entry. A new message needs both a key constant above and a put here, because a key
		// without a put makes get return null instead of text.
		defaultMsg.put(taskType, "任务类型");
		
		
	}
}
