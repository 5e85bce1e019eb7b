/*
 * Stores a file's bytes in the database through FileMapper and reads them back by name as an
 * in-memory stream. Upload reads the file and inserts its id, name, content and creation time;
 * retrieval fetches the FILE_CONTENT blob for a name.
 */
package com.allevel.dj.party.service;

import com.allevel.dj.common.utils.IdWorker;
import com.allevel.dj.party.repository.FileMapper;
import com.allevel.dj.party.utils.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Blob;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FileService {
	
	@Autowired
	FileMapper fileMapper;
	
	public void uploadModuleFile(String filePath) {
		byte[] bt = new byte[0];
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			// Only the text after the last backslash is kept, so C:\docs\a.doc becomes a.doc. With
			// no backslash, lastIndexOf gives -1 and the whole string is kept. That bare name is
			// what gets opened, so it resolves against the working directory.
			String fileName = filePath.substring(filePath.lastIndexOf("\\") + 1);
			File file = new File(fileName);
			InputStream is = new FileInputStream(file);
			bt = FileUtils.inputStreamToByte(is);
			BigDecimal id = IdWorker.getInstance().nextId();
			map.put("id", id);
			map.put("fileName", fileName);
			map.put("fileContent", bt);
			map.put("createTime", new Date());
			fileMapper.uploadModuleFile(map);
		} catch (FileNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
	
	public InputStream getModuleFile(String fileName) {
		Map<String, Object> map = new HashMap<String, Object>();
		InputStream in = null;
		try {
			map.put("fileName", fileName);
			Map<String, Blob> fileMap = fileMapper.getModuleFile(map);
			byte[] bt = FileUtils.blobToByte(fileMap.get("FILE_CONTENT"));
			in = new ByteArrayInputStream(bt);
		} catch (Exception e) {
			// Any failure is only printed, so callers get null instead of an exception and must
			// check for it.
			e.printStackTrace();
		}
		return in;
	}
}
