package com.allevel.dj.fw.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The configuration of one module: the settings of {@code <moduleName>.properties} on the
 * classpath, read as UTF-8. A module without such a file has no settings.
 */
public class ConfigHandler extends Properties {

	public ConfigHandler(String moduleName) {
		InputStream in = ConfigHandler.class.getClassLoader().getResourceAsStream(moduleName + ".properties");
		if (in == null) {
			return;
		}
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			load(reader);
		} catch (IOException e) {
			throw new IllegalStateException("can not read the settings of module " + moduleName, e);
		}
	}
}
