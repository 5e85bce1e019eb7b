package com.allevel.dj.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * This class is using to read properties file
 */
public class PropertiesUtil {

    /**
     * @param path           :file path
     * @param propertiesName :properties name
     * @return :corresponding property's value
     */
    public static String getPropertie(String path, String propertiesName) {
        Properties properties = new Properties();
        try (InputStream fis = PropertiesUtil.class.getClassLoader().getResourceAsStream(path)) {
            properties.load(fis);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return properties.getProperty(propertiesName);
    }
}
