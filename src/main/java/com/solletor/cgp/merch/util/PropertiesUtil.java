/*
 * Loads a named classpath resource into a new Properties object and turns read errors into
 * IllegalStateException.
 */
package com.solletor.cgp.merch.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtil {

	/**
	 * 从classpath读取属性文件
	 * 
	 * @param name 文件名
	 * @return 属性
	 */
	public static Properties getProperties(String name) {
		Properties properties = new Properties();
		try (InputStream in = PropertiesUtil.class.getClassLoader().getResourceAsStream(name)) {
			// A missing resource gives a null stream, and load then throws NullPointerException,
			// which is not caught here.
			properties.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("cannot read " + name, e);
		}
		return properties;
	}
}
