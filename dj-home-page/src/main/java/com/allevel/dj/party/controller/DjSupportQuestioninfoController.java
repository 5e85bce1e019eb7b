/*
 * Serves POST endpoints under page/support/question to create, delete, update, fetch and list user
 * questions, plus an Excel export and an upload of the export templates. The JSON handlers map the
 * body onto DjSupportQuestioninfo, or pass the raw JSON, to DjSupportQuestioninfoService. Most of
 * them catch any exception, log it with the user id from BaseContextHandler and answer an error
 * JsonResult carrying a HomePageEnum code. The export reads a template through FileService, lets
 * the service fill it, and streams the workbook bytes into the injected response. The template
 * upload first copies two classpath files to temp files and then hands their paths to FileService.
 */
package com.allevel.dj.party.controller;

import com.alibaba.fastjson.JSONObject;
import com.allevel.dj.common.JsonResult;
import com.allevel.dj.common.context.BaseContextHandler;
import com.allevel.dj.common.controller.BaseController;
import com.allevel.dj.common.utils.BeanMapper;
import com.allevel.dj.party.common.HomePageEnum;
import com.allevel.dj.party.entity.DjSupportQuestioninfo;
import com.allevel.dj.party.service.DjSupportQuestioninfoService;
import com.allevel.dj.party.service.FileService;
import com.allevel.dj.party.utils.ReturnLog;
import com.allevel.dj.party.vo.DjSupportQuestioninfoVO;
import com.github.pagehelper.PageInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户提问表 前端控制器
 */
@RestController
@CrossOrigin
@RequestMapping("page/support/question")
public class DjSupportQuestioninfoController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(DjSupportQuestioninfoController.class);

    /**
     * Does the question persistence, paging and workbook filling; the endpoints here map input and
     * shape responses around its calls.
     */
    @Autowired
    private DjSupportQuestioninfoService questioninfoService;

    /**
     * Supplies the export template stream and receives the template uploads.
     */
    @Autowired
    FileService fileService;

    /**
     * Used only by exportUserAsk, which writes the Excel bytes straight to it instead of returning
     * a body.
     */
    @Autowired
    HttpServletResponse response;


    /**
     * Maps the JSON body onto DjSupportQuestioninfo with BeanMapper and stores it through
     * homeCreateQuestionInfo; it differs from createQuestion only in the service method it calls
     * and in its log text.
     */
    @PostMapping("homeCreateQuestion")
    public JsonResult homeCreateQuestion(@RequestBody JSONObject jsonObject){
        try {
            String userId = BaseContextHandler.getUserID();
            DjSupportQuestioninfo questioninfo = BeanMapper.map(jsonObject,DjSupportQuestioninfo.class);
            // Mapping and service exceptions alike land in the catch and become
            // HOMEPAGE_UPDATE_FAILURE.
            questioninfoService.homeCreateQuestionInfo(questioninfo);
            log.info("userid:"+userId+" 首页新增提问:成功");
            return successResult();
            }catch (Exception e){
            // The user id is read again because userId is scoped to the try block.
            log.error("userid:"+BaseContextHandler.getUserID()+" 新增提问:失败",e);
            // Records the same failure code that the response carries.
            ReturnLog.returnErrorLog(HomePageEnum.HOMEPAGE_UPDATE_FAILURE);
            return JsonResult.error(HomePageEnum.HOMEPAGE_UPDATE_FAILURE);
        }
    }

    /**
     * Same flow as homeCreateQuestion, but the question is stored through createQuestionInfo.
     */
    @PostMapping("createQuestion")
    public JsonResult createQuestion(@RequestBody JSONObject jsonObject){
        try {
            String userId = BaseContextHandler.getUserID();
            DjSupportQuestioninfo questioninfo = BeanMapper.map(jsonObject,DjSupportQuestioninfo.class);
            questioninfoService.createQuestionInfo(questioninfo);
            log.info("userid:"+userId+" 后台新增提问:成功");
            return successResult();
        }catch (Exception e){
            log.error("userid:"+BaseContextHandler.getUserID()+" 新增提问:失败",e);
            ReturnLog.returnErrorLog(HomePageEnum.HOMEPAGE_UPDATE_FAILURE);
            return JsonResult.error(HomePageEnum.HOMEPAGE_UPDATE_FAILURE);
        }
    }

    @PostMapping("deleteQuestion")
    public JsonResult deleteQuestion(@RequestBody JSONObject jsonObject){
        try{
            // fastjson yields a JSONArray, which is a List, for an array value, so {"ids":[3,7]}
            // gives [3,7]; a non-array value throws ClassCastException, caught below, and a
            // missing key passes null to the service.
            List ids = (List)jsonObject.get("ids");
            questioninfoService.deleteQuestionByIds(ids);
            // The user id is read after the delete and feeds only the log.
            String userId = BaseContextHandler.getUserID();
            log.info("userId:"+userId+" 删除提问：成功");
            return successResult();
        }catch (Exception e){
            log.error("userid:"+BaseContextHandler.getUserID()+" 删除提问:失败",e);
            ReturnLog.returnErrorLog(HomePageEnum.HOMEPAGE_UPDATE_FAILURE);
            return JsonResult.error(HomePageEnum.HOMEPAGE_UPDATE_FAILURE);
        }
    }

    @PostMapping("updateQuestion")
    public JsonResult updateQuestion(@RequestBody JSONObject jsonObject){
        try{
            // The raw JSON is passed through, so the service decides which fields are updated.
            questioninfoService.updateQuestion(jsonObject);
            String userId = BaseContextHandler.getUserID();
            log.info("userId:"+userId+" 更新提问：成功");
            return successResult();
        }catch (Exception e){
            log.error("userid:"+ BaseContextHandler.getUserID()+" 更新提问:失败",e);
            ReturnLog.returnErrorLog(HomePageEnum.HOMEPAGE_UPDATE_FAILURE);
            return JsonResult.error(HomePageEnum.HOMEPAGE_UPDATE_FAILURE);
        }
    }



    /**
     * Looks up one question by the id in the body and returns it as the data of the success
     * result.
     */
    @PostMapping("getQuestion")
    public JsonResult<DjSupportQuestioninfo> getQuestionById(@RequestBody JSONObject jsonObject){
        try {
            String userId = BaseContextHandler.getUserID();
            // A missing id throws NullPointerException here, and a non-numeric one throws
            // NumberFormatException on the next line; both end as HOMEPAGE_QUERY_FAILURE. For
            // example, {"id":15} becomes "15" and then BigDecimal 15.
            String id = jsonObject.get("id").toString();
            DjSupportQuestioninfo questioninfo = questioninfoService.selectQuestionById(new BigDecimal(id));
            log.info("userId:"+userId+" 查询详情：成功");
            return successResult(questioninfo);
        } catch (Exception e) {
            log.error("userid:"+BaseContextHandler.getUserID()+" 查询详情:失败",e);
            ReturnLog.returnErrorLog(HomePageEnum.HOMEPAGE_QUERY_FAILURE);
            return  JsonResult.error(HomePageEnum.HOMEPAGE_QUERY_FAILURE);
        }
    }

    /**
     * Body fields become filter values on a DjSupportQuestioninfo, and the service answers a
     * PageInfo page of matches; unlike the other handlers, no success line is logged.
     */
    @PostMapping("selectQuestions")
    public JsonResult getQuestionList(@RequestBody JSONObject jsonObject){
        try {
            BaseContextHandler.getUserID();
            DjSupportQuestioninfo questioninfo = BeanMapper.map(jsonObject,DjSupportQuestioninfo.class);
            PageInfo<DjSupportQuestioninfo> questioninfoPageInfo = questioninfoService.selectQuestionByCondition(questioninfo);
            return successResult(questioninfoPageInfo);
        }catch (Exception e){
            log.error("userid:"+BaseContextHandler.getUserID()+" 查询列表情:失败",e);
            ReturnLog.returnErrorLog(HomePageEnum.HOMEPAGE_QUERY_FAILURE);
            return JsonResult.error(HomePageEnum.HOMEPAGE_QUERY_FAILURE);
        }
    }


    /**
     * Has no try/catch, so a service exception propagates to Spring's error handling instead of
     * becoming a JsonResult error.
     */
    @PostMapping("getHandlerName")
    public JsonResult getHandlerName(){
        List<String> list = questioninfoService.getHandlerName();
        return JsonResult.success(list);
    }

    //  导出用户提问明细
    @PostMapping("exportUserAsk")
    public JsonResult exportUserAsk(@RequestBody DjSupportQuestioninfoVO quesVO) throws IOException {
        //获取导出模板文件
        InputStream is = fileService.getModuleFile("exportUserQues.xls");
        // Parses the template as a binary .xls workbook; an IOException here or in the steps
        // before the try propagates out of the method instead of producing a JSON error.
        HSSFWorkbook workbook = new HSSFWorkbook(is);
        //导出到excel具体逻辑
        DjSupportQuestioninfo quesInfo = BeanMapper.map(quesVO,DjSupportQuestioninfo.class);
        // The service fills the template workbook in place and uses the mapped VO fields as the
        // query.
        questioninfoService.exportUserAsk(workbook,quesInfo);
        //导出指定文件到客户端
        ServletOutputStream out = response.getOutputStream();
        try
        {
            // Clears the headers, status and buffered content set so far; if the response is
            // already committed this throws IllegalStateException, which the catch turns into a
            // FAILURE result.
            response.reset();
            // For this ASCII name the byte round trip leaves the string unchanged, so the header
            // reads attachment;filename=exportUserQues.xls.
            response.setHeader("Content-Disposition", "attachment;filename=" + new String("exportUserQues.xls".getBytes(), "utf-8"));
            // This content type makes browsers save the body as a file instead of showing it.
            response.setContentType("application/x-msdownload;charset=utf-8");
            //将excel流进行导出
            ByteArrayOutputStream aos = new ByteArrayOutputStream();
            // The whole workbook is buffered in memory first, so memory use grows with the number
            // of exported rows.
            workbook.write(aos);
            byte[] buffer = aos.toByteArray();
            out.write(buffer);
            out.flush();
            // Closed here on success only, so that the error result can still be written.
            out.close();
        }catch (Exception e){
            log.error("userid:"+BaseContextHandler.getUserID()+" 用户提问管理导出:失败",e);
            ReturnLog.returnErrorLog(HomePageEnum.FAILURE);
            return JsonResult.error(HomePageEnum.FAILURE);
        }
        // Null gives Spring no body to add, because the file bytes are already written to the
        // response.
        return null;
    }

    // 上传导出模板文件
    @PostMapping("uploadModule")
    public void uploadModuleFile() throws IOException {
        // The names are classpath-relative and have no leading slash, as
        // ClassLoader.getResourceAsStream expects.
        String quesModuleName = "moduleFile/exportUserQues.xls";
        String searchModuleName = "moduleFile/exportSearchResult.xls";
        // Both templates are copied from the classpath to files. If either is missing, the call
        // throws NullPointerException before any upload runs.
        String quesModulePath = copyToTempFile(quesModuleName);
        String searchModulePath = copyToTempFile(searchModuleName);
        // The question template is uploaded first; if that upload throws, the search template is
        // not uploaded.
        fileService.uploadModuleFile(quesModulePath);
        fileService.uploadModuleFile(searchModulePath);
    }

    /**
     * Copies a classpath file to a temporary file ending in the same name and answers its path,
     * which is readable also when the service runs from a jar or from a folder with spaces.
     */
    private String copyToTempFile(String fileName) throws IOException {
        // The suffix keeps the name after the last '/', so "moduleFile/exportUserQues.xls" gives a
        // temp file such as module<random>-exportUserQues.xls; the "module" prefix meets the
        // three-character minimum of createTempFile.
        File file = File.createTempFile("module", "-" + fileName.substring(fileName.lastIndexOf('/') + 1));
        // The file is removed only on a normal JVM exit, so each call leaves one more file until
        // then.
        file.deleteOnExit();
        try (InputStream in = this.getClass().getClassLoader().getResourceAsStream(fileName)) {
            // createTempFile has already created the empty file, so without REPLACE_EXISTING the
            // copy would fail with FileAlreadyExistsException.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // On Windows the URI path keeps a leading slash before the drive letter, as in
        // /C:/Temp/module123-exportUserQues.xls.
        return file.toURI().getPath();
    }

}
