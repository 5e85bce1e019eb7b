/*
 * Catalogues the outcomes an operation can report, one constant per case, each built by the
 * constructor from a code string, a message key and a Chinese description. The constants are
 * grouped by module: general and user-token cases use bare three-digit codes, while module cases
 * use a six-digit module prefix, a dash and a six-digit sequence. Callers reach the values through
 * getCode and getMsgKey, the two ReturnType accessors, so any ReturnType can be handled the same
 * way. Nothing here changes the fields after construction, so each constant carries fixed values
 * for the life of the program.
 */
package com.allevel.dj.common.enums;

//对外接口的返回枚举
public enum ReturnEnum implements ReturnType {

    //通用返回类型
    OK("200", "ok", "操作成功"),
    /**
     * FAILURE and ARGUMENT_INVALID both carry the message key "failure", so anything that resolves
     * text by key shows the same message for both. Only their codes, "500" and "101501-100001",
     * tell them apart.
     */
    FAILURE("500", "failure", "操作失败"),
    //用户平台通用返回类型
    REQUEST_TIMEOUT("408", "request.timeout", "熔断异常"),
    /**
     * Codes 412 to 414 cover the three user-token cases: expired, signature mismatch and missing
     * token. Like the general codes, they have no module prefix or dash.
     */
    USER_TOKEN_EXPIRED("412", "user.token.expired", "用户令牌超时"),
    USER_TOKEN_SIGNATURE_ERROR("413", "user.token.signature.error", "用户令牌签名错误"),
    USER_TOKEN_EMPTY("414", "user.token.is.null.or.empty", "缺少用户令牌"),
    //共用正式返回码
    ARGUMENT_INVALID("101501-100001", "failure", "操作失败"),
    //现金党费
    PARTYDUES_PAYOFFLINE_CREATEFAIL("101501-100002", "partydues.payoffline.createfail", "现金党费创建失败"),
    /**
     * Party-dues codes count up in one sequence across the offline-payment, online-payment,
     * organisation-account and fixed-amount groups, from 100002 to 100029. A new entry continues
     * that sequence rather than restarting per group.
     */
    PARTYDUES_PAYOFFLINE_UPDATEFAIL("101501-100003", "partydues.payoffline.updatefail", "现金党费更新失败"),
    PARTYDUES_PAYOFFLINE_DELETEFAIL("101501-100004", "partydues.payoffline.deletefail", "现金党费删除失败"),
    PARTYDUES_PAYOFFLINE_QUERYFAIL("101501-100005", "partydues.payoffline.queryfail", "现金党费查询失败"),
    PARTYDUES_PAYOFFLINE_GETFAIL("101501-100006", "partydues.payoffline.getfail", "现金党费获取失败"),
    /**
     * The online-payment order failures from 100007 to 100013 share the explain prefix "网银缴费下单失败-"
     * followed by the reason. The entries from 100014 to 100016 describe their step directly.
     */
    PARTYDUES_PAYONLINE_SYSTEMERROR("101501-100007", "partydues.payonline.systemerror", "网银缴费下单失败-系统原因"),
    PARTYDUES_PAYONLINE_ORGINFOERROR("101501-100008", "partydues.payonline.orginfoerror", "网银缴费下单失败-获取组织机构信息失败"),
    PARTYDUES_PAYONLINE_ORGBANKERROR("101501-100009", "partydues.payonline.orgbankerror", "网银缴费下单失败-上级组织未设置网银账号"),
    PARTYDUES_PAYONLINE_USERINFOERROR("101501-100010", "partydues.payonline.userinfoerror", "网银缴费下单失败-获取人员信息失败"),
    PARTYDUES_PAYONLINE_HAVEPAID("101501-100011", "partydues.payonline.havepaid", "网银缴费下单失败-党费已缴纳"),
    PARTYDUES_PAYONLINE_EXECUTEING("101501-100012", "partydues.payonline.executeing", "网银缴费下单失败-订单处理中"),
    PARTYDUES_PAYONLINE_ORDERERROR("101501-100013", "partydues.payonline.ordererror", "网银缴费下单失败-银行返回订单状态异常"),
    PARTYDUES_PAYONLINE_PAYMONTHERROR("101501-100014", "partydues.payonline.paymontherror", "缴至月份获取失败"),
    PARTYDUES_PAYONLINE_NEEDPAYERROR("101501-100015", "partydues.payonline.needpayerror", "应缴金额获取失败"),
    PARTYDUES_PAYONLINE_PAYFAIL("101501-100016", "partydues.payonline.payfail", "订单缴费失败"),
    //常量组织录入
    PARTYDUES_ORGACCOUNT_CREATEFAIL("101501-100017", "partydues.orgaccount.createfail", "创建组织账户失败"),
    PARTYDUES_ORGACCOUNT_DELETEFAIL("101501-100018", "partydues.orgaccount.deletefail", "删除组织账户失败"),
    /**
     * Message keys are written out by hand and are not derived from constant names. This
     * constant's key ends in "enablefail", and the next one's key ends in "getorgaccfail". To find
     * where a key is used, search for the key string itself rather than a form built from the
     * constant name.
     */
    PARTYDUES_ORGACCOUNT_DENABLEAIL("101501-100019", "partydues.orgaccount.enablefail", "启用/停用组织账户失败"),
    PARTYDUES_ORGACCOUNT_QUERYBYIDFAIL("101501-100020", "partydues.orgaccount.querybyidfail", "按ID查询组织账户失败"),
    PARTYDUES_ORGACCOUNT_GETORGACCLISTFAIL("101501-100021", "partydues.orgaccount.getorgaccfail", "按条件查询组织账户失败"),
    PARTYDUES_ORGACCOUNT_GETORGACCPAGEFAIL("101501-100022", "partydues.orgaccount.getorgaccpagefail", "分页查询组织账户失败"),
    PARTYDUES_ORGACCOUNT_IMPORTFAIL("101501-100023", "partydues.orgaccount.importfail", "导入组织账户信息失败"),
    //常量额定数额
    PARTYDUES_AMOUNT_CREATEFAIL("101501-100024", "partydues.amount.createfail", "创建额定数额失败"),
    PARTYDUES_AMOUNT_DELETEFAIL("101501-100025", "partydues.amount.deletefail", "删除额定数额失败"),
    PARTYDUES_AMOUNT_EDITFAIL("101501-100026", "partydues.amount.editfail", "编辑额定数额失败"),
    PARTYDUES_AMOUNT_QUERYBYIDFAIL("101501-100027", "partydues.amount.querybyidfail", "按ID查询额定数额失败"),
    PARTYDUES_AMOUNT_GETORGACCPAGEFAIL("101501-100028", "partydues.amount.getorgaccpagefail", "分页查询额定数额失败"),
    PARTYDUES_AMOUNT_IMPORTFAIL("101501-100029", "partydues.amount.importfail", "导入额定数额信息失败"),
    //支部生活
    BRANCHLIFE_GETMEETLIST_STARTTIME_ISNULL("100201-000001", "branchlife.starttime.isnull", "查询会议列表时开始时间不为空"),
    /**
     * Branch-life codes use prefix 100201. In the six digits after the dash, the first three pick
     * the operation and the last three count checks within it. For example, 100201-005003 is the
     * third entry of group 005 (feedback notification), and 100201-001002 is the second entry of
     * group 001 (meeting detail).
     */
    BRANCHLIFE_GETMEETLIST_ENDTIME_ISNULL("100201-000002", "branchlife.endtime.isnull", "查询会议列表时结束时间不为空"),
    BRANCHLIFE_GETMEETLIST_MEET_STATUSCHECK("100201-000003", "branchlife.meet.statuscheck", "查询会议列表时会议状态检查"),
    BRANCHLIFE_GETMEETLIST_PAGE_ISBOOLEAN("100201-000004", "branchlife.page.isboolean", "查询会议列表时分页页数是否为boolean"),
    BRANCHLIFE_GETMEETLIST_MEETTIME_ISRIGHT("100201-000005", "branchlife.meettime.isright", "查询会议列表时会议时间格式校验"),
    BRANCHLIFE_GETMEETLIST_QUERY_EXCEPTION("100201-000006", "branchlife.getmeetlist.exception", "查询会议列表失败"),
    /**
     * "branchlife.meetid.isnull" is reused by three constants, and "branchlife.meet.isnull" by
     * five. A key therefore does not identify one case, and only the code or the constant itself
     * distinguishes them.
     */
    BRANCHLIFE_GETMEET_MEETID_ISNULL("100201-001001", "branchlife.meetid.isnull", "获取会议详情时会议ID不为空"),
    BRANCHLIFE_GETMEET_MEET_ISNULL("100201-001002", "branchlife.meet.isnull", "获取会议详情时会议对象为空"),
    BRANCHLIFE_GETMEET_QUERY_EXCEPTION("100201-001003", "branchlife.getmeet.exception", "获取会议详情失败"),
    BRANCHLIFE_NFFEEDBACK_NOTIFY_ISNULL("100201-005001", "branchlife.nffeedback.isnull", "发送反馈心得通知时反馈心得对象不为空"),
    BRANCHLIFE_NFFEEDBACK_MEETID_ISNULL("100201-005002", "branchlife.meetid.isnull", "发送反馈心得通知时会议ID不为空"),
    BRANCHLIFE_NFFEEDBACK_FEEDBACKTIME_ISRIGHT("100201-005003", "branchlife.feedbacktime.isright", "发送反馈心得通知时发送时间格式校验"),
    BRANCHLIFE_NFFEEDBACK_MEET_ISNULL("100201-005004", "branchlife.meet.isnull", "发送反馈心得通知时会议对象不为空"),
    BRANCHLIFE_NFFEEDBACK_MEETORRECEIVERS_ISNULL("100201-005005", "branchlife.meetorreceivers.isnull", "发送反馈心得通知时会议对象或者接收人不为空"),
    BRANCHLIFE_NFFEEDBACK_QUERY_EXCEPTION("100201-005006", "branchlife.query.exception", "发送反馈心得通知失败"),
    BRANCHLIFE_SETMMSG_MEET_ISNULL("100201-006001", "branchlife.meet.isnull", "发布定时提醒时会议对象不为空"),
    BRANCHLIFE_SETMMSG_MEETORRECEIVERS_ISNULL("100201-006002", "branchlife.meetorreceivers.isnull", "发布定时提醒时会议对象或者接收人不为空"),
    BRANCHLIFE_SETMMSG_QUERY_EXCEPTION("100201-006003", "branchlife.setmmsg.exception", "发布定时提醒失败"),
    BRANCHLIFE_ENDMEET_MMEMBER_ISNULL("100201-009001", "branchlife.mmember.isnull", "结束会议时参加会议人员不为空"),
    BRANCHLIFE_ENDMEET_QUERY_EXCEPTION("100201-009002", "branchlife.endmeet.exception", "结束会议失败"),
    /**
     * Constants spelled BRACHLIFE share the 100201 prefix with the BRANCHLIFE ones and use
     * operation groups 102 onward. A new group of either spelling must pick a three-digit
     * operation number that neither set already uses, or codes will collide.
     */
    BRACHLIFE_CREATEMEETING_INFO_ISNULL("100201-102001", "brachlife.createmeeting.info.isnull", "创建会议信息为空"),
    BRACHLIFE_CREATEMEETING_FAIL("100201-102002", "brachlife.createmeeting.fail", "创建会议失败"),
    BRACHLIFE_CREATEMEETING_MEETINGTITLE_ISNULL("100201-102003", "brachlife.createmeeting.meetingtitle.isnull", "会议题目为空"),
    BRACHLIFE_CREATEMEETING_ORGANIZER_ISNULL("100201-102004", "brachlife.createmeeting.organizer.isnull", "会议发起人为空"),
    BRACHLIFE_CREATEMEETING_MEETINGADDRESS_ISNULL("100201-102005", "brachlife.createmeeting.meetingaddress.isnull", "开会地址为空"),
    BRACHLIFE_CREATEMEETING_FORM_ISNULL("100201-102006", "brachlife.createmeeting.form.isnull", "会议活动类型为空"),
    BRACHLIFE_CREATEMEETING_STARTTIME_ISNULL("100201-102007", "brachlife.createmeeting.starttime.isnull", "会议开始时间为空"),
    BRACHLIFE_CREATEMEETING_ACTIVITYTYPE_ISNULL("100201-102008", "brachlife.createmeeting.activitytype.isnull", "会议类型为空"),
    BRACHLIFE_CREATEMEETING_MEMBERS_ISNULL("100201-102009", "brachlife.createmeeting.members.isnull", "会议出席人员为空"),
    BRACHLIFE_CREATEMEETING_PRESIDER_ISNULL("100201-102010", "brachlife.createmeeting.presider.isnull", "会议主持人为空"),
    BRACHLIFE_CREATEMEETING_RECORDER_ISNULL("100201-102011", "brachlife.createmeeting.recorder.isnull", "会议记录人员为空"),
    BRACHLIFE_MAKEUPMEETINGRECORD_INFO_ISNULL("100201-103001", "brachlife.makeupmeetingrecord.info.isnull", "会后补录会议信息为空"),
    BRACHLIFE_MAKEUPMEETINGRECORD_FAIL("100201-103002", "brachlife.makeupmeetingrecord.fail", "会后补录信息失败"),
    BRACHLIFE_UPDATEMEETING_INFO_ISNULL("100201-104001", "brachlife.updatemeeting.info.isnull", "更新会议信息为空"),
    BRACHLIFE_UPDATEMEETING_FAIL("100201-104002", "brachlife.updatemeeting.fail", "更新会议信息失败"),
    BRACHLIFE_UPDATEAFTERMEETING_FAIL("100201-105001", "brachlife.updateaftermeeting.fail", "会后更新会议信息失败"),
    //计划任务
    BRANCHLIFE_CREATETASK_TASK_ISNULL("100201-011001", "branchlife.task.isnull", "创建定时任务时定时任务参数不为空"),
    BRANCHLIFE_CREATETASK_TASKTYPE_ISEXIST("100201-011002", "branchlife.tasktype.isexist", "创建定时任务时定时任务参数类型检查"),
    BRANCHLIFE_CREATETASK_TASKLIST_ISNULL("100201-011003", "branchlife.tasklist.isnull", "创建定时任务时定时任务集合是否为空"),
    BRANCHLIFE_CREATETASK_QUERY_EXCEPTION("100201-011004", "branchlife.createtask.exception", "创建定时任务失败"),
    //会议后相关接口
    BRANCHLIFE_FINISHMEET_MEET_ISNULL("100201-014001", "branchlife.meet.isnull", "会议归档时会议对象不为空"),
    BRANCHLIFE_FINISHMEET_MEETSTATUS_ISRIGHT("100201-014002", "branchlife.meetstatus.isright", "会议归档时会议状态检查"),
    BRANCHLIFE_FINISHMEET_QUERY_EXCEPTION("100201-014003", "branchlife.finishmeet.exception", "会议归档失败"),
    BRANCHLIFE_DELETEMEET_MEETSTATUS_ISRIGHT("100201-015001", "branchlife.meetstatus.isright", "删除会议时会议状态检查"),
    BRANCHLIFE_DELETEMEET_QUERY_EXCEPTION("100201-015002", "branchlife.deletemeet.exception", "删除会议时会议失败"),
    BRANCHLIFE_GETTASKLIST_MEMIDANDMEETID_ISNULL("100201-016001", "branchlife.memidandmeetid.isnull", "获取定时任务列表时人员ID和会议ID检查"),
    BRANCHLIFE_GETTASKLIST_QUERY_EXCEPTION("100201-016002", "branchlife.gettasklist.exception", "获取定时任务列表失败"),
    //发布会议
    BRACHLIFE_PUBLISHMEETING_NOTFOUND("100201-108001", "brachlife.publishmeeting.notfound", "会议不存在"),
    BRACHLIFE_PUBLISHMEETING_ENDED_INHAND("100201-108002", "brachlife.publishmeeting.ended.inhand", "会议已经结束或正在进行无法发布"),
    BRACHLIFE_PUBLISHMEETING_TIMELATER("100201-108003", "brachlife.publishmeeting.timelater", "会议发布时间晚于当前时间"),
    BRACHLIFE_PUBLISHMEETING_YHDATA_ISNULL("100201-108004", "brachlife.publishmeeting.yhdata.isnull", "易会会议数据地址为空"),
    BRACHLIFE_PUBLISHMEETING_YH_FAIL("100201-108005", "brachlife.publishmeeting.yh.fail", "易会会议创建失败"),
    BRACHLIFE_PUBLISHMEETING_FAIL("100201-108006", "brachlife.publishmeeting.fail", "发布会议失败"),
    //开启会议
    BRACHLIFE_STARTMEETING_FAIL("100201-112001", "brachlife.startmeeting.fail", "开启会议失败"),
    BRACHLIFE_STARTMEETING_NOTFOUND("100201-112002", "brachlife.startmeeting.notfound", "开始的会议不存在"),
    BRACHLIFE_STARTMEETING_STATUS_PUBLISHEDNOTSTART("100201-112003", "brachlife.startmeeting.status.publishednotstart", "会议不是已发布未开始状态"),
    //取消会议
    BRACHLIFE_CANCELMEETING_FAIL("100201-113001", "brachlife.cancelmeeting.fail", "取消会议失败"),
    BRACHLIFE_CANCELMEETING_NOTFOUND("100201-113002", "brachlife.cancelmeeting.notfound", "取消的会议不存在"),
    BRACHLIFE_CANCELMEETING_STATUS_PUBLISHEDNOTSTART("100201-113003", "brachlife.cancelmeeting.status.publishednotstart", "取消的会议不是已发布未开始状态"),
    BRACHLIFE_CANCELMEETING_SENDMSG_ACTIVITYTYPEISNULL("100201-113004", "brachlife.cancelmeeting.sendmsg.activitytypeisnull", "发布取消会议通知时获取会议类型为空"),
    BRACHLIFE_CANCELMEETING_SENDMSG_FORMISNULL("100201-113005", "brachlife.cancelmeeting.sendmsg.formisnull", "发布取消会议通知时获取活动类型为空"),
    //会议资料上传
    BRACHLIFE_CREATEMEETINGFILES_LISTINFO_ISNULL("100201-118001", "brachlife.createmeetingfiles.listinfo.isnull", "会议文件列表信息为空"),
    BRACHLIFE_CREATEMEETINGFILES_FILEURL_ISNULL("100201-118002", "brachlife.createmeetingfiles.fileurl.isnull", "会议文件路径为空"),
    BRACHLIFE_CREATEMEETINGFILES_FILENAME_ISNULL("100201-118003", "brachlife.createmeetingfiles.filename.isnull", "会议文件名称为空"),
    BRACHLIFE_CREATEMEETINGFILES_DFSID_ISNULL("100201-118004", "brachlife.createmeetingfiles.dfsid.isnull", "会议文件存储ID为空"),
    BRACHLIFE_CREATEMEETINGFILES_COLUMN_ISNULL("100201-118005", "brachlife.createmeetingfiles.column.isnull", "会议文件存储必填项为空"),
    BRACHLIFE_CREATEMEETINGFILES_ERROR("100201-118006", "brachlife.createmeetingfiles.error", "会议文件存储失败"),
    //DFS
    BRANCHLIFE_GMFILELIST_MEETID_ISNULL("100201-017001", "branchlife.meetid.isnull", "获取会议资料列表时会议ID不为空"),
    BRANCHLIFE_GMFILELIST_QUERY_EXCEPTION("100201-017002", "branchlife.gmfilelist.exception", "获取会议资料列表失败"),
    BRANCHLIFE_UMATTEND_QUERY_EXCEPTION("100201-028001", "branchlife.umattend.exception", "更新未签到人员的出勤情况失败"),
    BRANCHLIFE_GYMTYPE_MEET_ISNULL("100201-029001", "branchlife.meet.isnull", "获取会议人员类型时会议对象不为空"),
    BRANCHLIFE_GYMTYPE_QUERY_EXCEPTION("100201-029002", "branchlife.gymtype.exception", "获取会议人员类型失败"),
    //参会人员统计接口
    BRACHLIFE_GETMEETINGMEMBERS_ARGUMENT_ISNULL("100201-126001", "brachlife.getmeetingmembers.argument.isnull", "查询参会人员的会议主题为空"),
    BRACHLIFE_GETMEETINGMEMBERS_MEETINGID_ISNULL("100201-126002", "brachlife.getmeetingmembers.meetingid.isnull", "查询参会人员的会议为空"),
    BRACHLIFE_GETMEETINGMEMBERS_FAIL("100201-126003", "brachlife.getmeetingmembers.fail", "查询参会人员的列表失败"),
    //获取未签到的人员信息列表
    BRACHLIFE_GETLEAVEMEETINGMENBERLIST_FAIL("100201-127001", "brachlife.getleavemeetingmemberlist.fail", "获取未签到的人员信息列表失败"),
    //请假相关
    BRANCHLIFE_CREMLEAVE_ISEXIST("100201-119001", "branchlife.cremleave.isexist", "请假信息已经存在"),
    BRANCHLIFE_LEAVEMEMBER_ISNULL("100201-119002", "branchlife.member.isnull", "请假人员信息不存在"),
    BRANCHLIFE_CRELEAVE_ERROR("100201-119003", "branchlife.creleave.error", "创建请假信息失败"),
    BRANCHLIFE_FINDLEAVE_ISNULL("100201-120001", "branchlife.findleave.isnull", "请假信息不存在"),
    BRANCHLIFE_FINDLEAVE_ERROR("100201-120002", "branchlife.findleave.error", "请假详情查询失败"),
    BRANCHLIFE_UPDATELEAVE_ERROR("100201-121001", "branchlife.updateleave.error", "请假更新失败"),
    BRANCHLIFE_APPROVESTATUS_ISNULL("100201-122001", "branchlife.approvestatus.isnull", "审批状态不能为空"),
    BRANCHLIFE_LEAVEID_ISNULL("100201-122002", "branchlife.leaveid.isnull", "请假信息主键不能为空"),
    BRANCHLIFE_APPROVELEAVE_ERROR("100201-122003", "branchlife.approveleave.error", "请假审批失败"),
    BRANCHLIFE_FINDLEAVELIST_ERROR("100201-123001", "branchlife.findleavelist.error", "请假列表查询失败"),
    BRANCHLIFE_LEAVECOUNT_ERROR("100201-124001", "branchlife.leavecount.error", "会议请假统计查询失败"),

    //基础配置信息
    BASICCONFIG_SAVEDICT_FAIL("100901-000001", "basicconfig.savedict.fail", "保存（新增，修改）基础配置信息失败"),
    BASICCONFIG_DELETEDICT_FAIL("100901-000003", "basicconfig.deletedict.fail", "删除基础配置信息失败"),
    BASICCONFIG_SELECTDICT_FAIL("100901-000004", "basicconfig.selectdict.fail", "查询基础配置信息失败"),
    BASICCONFIG_NEEDPARAM_ISNULL("100900-000001","basicconfig.needparam.isnull","基础配置信息必填参数项不能为空"),

    //文件系统
    FILE_UPLOAD_NOT_EMPTY("101401-000001", "file.upload.not.empty", "上传文件不能为空"),
    FILE_SOURCE_INFO_ERROR("101401-000002", "file.source.info.error", "没有此文件来源，传参数错误"),
    FILE_HAVE_NOT_PERMISSION("101401-000003", "file.have.not.permission", "没有此文件的数据权限"),
    FILE_DEVICE_TYPE_ERROR("101401-000004", "file.device.type.error", "设备类型错误"),

    //权限服务
    PRIVILEGES_USER_INSERTUSERINFO_ERROR("101101-100001","privileges.user.insertuserinfo.error","单个用户的添加时出现错误"),
    PRIVILEGES_USER_UPDATEUSERINFO_ERROR("101101-100002","privileges.user.updateuserinfo.error","单个用户的修改时出现错误"),
    PRIVILEGES_USER_DELETEUSERINFO_ERROR("101101-100003","privileges.user.deleteuserinfo.error","单个用户的删除时出现错误"),
    PRIVILEGES_USER_GETUSERINFO_ERROR("101101-100004","privileges.user.getuserinfo.error","获取用户信息时出现错误"),
    PRIVILEGES_USER_GETUSERINFOBYCONDITION_ERROR("101101-100005","privileges.user.getuserinfobycondition.error","多条件获取用户信息时出现错误"),
    PRIVILEGES_USER_SELECTBYPAGE_ERROR("101101-100006","privileges.user.selectbypage.error","分页查询时出现错误"),
    PRIVILEGES_USER_CREATEUSERBYEXCEL_ERROR("101101-100007","privileges.user.createuserbyexcel.error","通过导入excel批量添加用户时出现错误"),
    PRIVILEGES_USER_CREATEUSERALL_ERROR("101101-100008","privileges.user.createuserall.error","通过勾选批量添加用户时出现错误"),
    PRIVILEGES_USER_UPDATESTATUS_ERROR("101101-100009","privileges.user.updatestatus.error","用户批量禁用启用时出现错误"),
    PRIVILEGES_USER_GIVEUSERROLE_ERROR("101101-100010","privileges.user.giveuserrole.error","给用户分配角色时出现错误"),
    /**
     * The semicolon after this constant closes the constant list. A constant added below it needs
     * the semicolon moved, or the enum will not compile.
     */
    Test("", "", "");



    /**
     * The code is stored as a string, so a value like "101501-100003" keeps its dash and leading
     * digits exactly as declared.
     */
    private String code;
    /**
     * The message key is a dotted string, and some keys repeat across constants, as noted in the
     * groups above.
     */
    private String msgKey;
    /**
     * The Chinese description passed as the third constructor argument, held alongside the code
     * and key.
     */
    private String explain;

    /**
     * All three parameters are String, so passing them in the wrong order still compiles. The
     * order is code, key, description, as OK shows with "200", "ok", "操作成功".
     */
    ReturnEnum(String code, String msgKey, String explain) {
        this.code = code;
        this.msgKey = msgKey;
        this.explain = explain;
    }

    /**
     * Returns the code string unchanged, for example "101401-000003" for FILE_HAVE_NOT_PERMISSION.
     * Callers must compare it as a string, not as a number.
     */
    @Override
    public String getCode() {
        return this.code;
    }

    /**
     * Returns the stored key. Because several constants share keys, mapping a key back to a
     * constant is not one-to-one, and a lookup by key can only return one of the matches.
     */
    @Override
    public String getMsgKey() {
        return this.msgKey;
    }

}
