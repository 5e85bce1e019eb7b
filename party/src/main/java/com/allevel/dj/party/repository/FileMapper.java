/*
 * MyBatis mapper that stores and reads module files, passing parameters in maps.
 */
package com.allevel.dj.party.repository;

import java.sql.Blob;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FileMapper {

    void uploadModuleFile(Map<String,Object> map);

    /**
     * Returns the file's columns keyed by name, with contents as Blob values.
     */
    Map<String, Blob> getModuleFile(Map<String,Object> map);
}
