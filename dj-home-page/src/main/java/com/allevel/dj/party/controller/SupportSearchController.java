/*
 * Records, pages and exports users' self-service support searches. Logging passes the VO as is,
 * while paging and export first copy it into a DjSupportSearchinfo entity with BeanMapper, because
 * the service takes the entity for those calls. Export fills a spreadsheet template from
 * FileService and streams it through the injected HttpServletResponse instead of returning JSON.
 */
package com.allevel.dj.party.controller;

import com.allevel.dj.common.JsonResult;
import com.allevel.dj.common.controller.BaseController;
import com.allevel.dj.common.utils.BeanMapper;
import com.allevel.dj.party.common.HomePageEnum;
import com.allevel.dj.party.entity.DjSupportSearchinfo;
import com.allevel.dj.party.service.FileService;
import com.allevel.dj.party.service.SupportSearchService;
import com.allevel.dj.party.utils.ReturnLog;
import com.allevel.dj.party.vo.DjSupportSearchinfoVO;
import com.github.pagehelper.PageInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin//允许跨域
@RequestMapping(value = "page/support/problem")
public class SupportSearchController extends BaseController {
    //用户自助服务搜索记录
    @Autowired
    SupportSearchService supportSearchService;
    @Autowired
    FileService fileService;
    /**
     * Response used only by the export handler to send the file bytes.
     */
    @Autowired
    HttpServletResponse response;


    /**
     *  记录用户搜索日志
     */
    @RequestMapping(value = "addSearchLog",method = RequestMethod.POST)
    public JsonResult<?> addSearchLog(@RequestBody DjSupportSearchinfoVO djSupportSearchinfoVO) {
        int count = supportSearchService.addSearchLog(djSupportSearchinfoVO);
        // The count from the service is passed back unchanged as the result data.
        return successResult(count);
    }

    /**
     *  查询用户搜索日志
     */
    @RequestMapping(value = "getSearchPage",method = RequestMethod.POST)
    public JsonResult getSearchPage(@RequestBody DjSupportSearchinfoVO searchVO) {
        DjSupportSearchinfo searchInfo =BeanMapper.map(searchVO,DjSupportSearchinfo.class);
        PageInfo<DjSupportSearchinfo> list = supportSearchService.getSearchPage(searchInfo);
        return successResult(list);
    }

    /**
     *  导出用户搜索日志
     */
    @RequestMapping(value = "exportUserSearch", method = RequestMethod.POST)
    public JsonResult exportUserSearch(@RequestBody DjSupportSearchinfoVO djSupportSearchinfoVO) throws IOException {
        InputStream is = fileService.getModuleFile("exportSearchResult.xls");
        // The export starts from a template workbook, so the service only fills in data; an
        // IOException while loading it leaves the method directly instead of reaching the catch
        // below.
        HSSFWorkbook workbook = new HSSFWorkbook(is);
        DjSupportSearchinfo searchInfo =BeanMapper.map(djSupportSearchinfoVO,DjSupportSearchinfo.class);
        supportSearchService.exportUserSearch(workbook, searchInfo);
        ServletOutputStream out = response.getOutputStream();
        try {
            // Clears any buffered content and headers so that only the download headers set next
            // are sent.
            response.reset();
            response.setHeader("Content-Disposition", "attachment;filename=" + new String("exportSearchResult.xls".getBytes(),"utf-8"));// 指定下载的文件名
            response.setContentType("application/x-msdownload;charset=utf-8");
            // The workbook is serialized to memory first, so a failure while writing it happens
            // before any file bytes reach the client.
            ByteArrayOutputStream aos = new ByteArrayOutputStream();
            workbook.write(aos);
            byte[] buffer = aos.toByteArray();
            out.write(buffer);
            out.flush();
            // Closed on success only, so that the error result can still be written.
            out.close();
        } catch (Exception e) {
            // Logs the failure and answers with the FAILURE error JSON in place of the file.
            ReturnLog.returnErrorLog(HomePageEnum.FAILURE);
            return  JsonResult.error(HomePageEnum.FAILURE);
        }
        // Null is returned because the file has already been written to the response, leaving no
        // JSON body to send.
        return null;
    }

}
