/*
 * Exposes key strings from the CGPPinBlock.properties resource as static lookups. The file is
 * loaded once, when the class initialises, and each query returns the stored string, or null when
 * that property is absent.
 */
package com.solletor.cgp.merch.service;

import com.solletor.cgp.merch.util.PropertiesUtil;

import java.util.Properties;

public class Key {
	
	private static final Properties	properties;
	static {
		// Property names are case-sensitive, so "MAC", "pinKey", "primaryKey" and "protectKey"
		// must match the file exactly.
		properties = PropertiesUtil.getProperties("CGPPinBlock.properties");
	}
	
	/**
	 * 查询MAC报文密钥
	 * 
	 * @return MAC报文密钥
	 */
	public static String queryMacKey() {
		return properties.getProperty("MAC");
	}
	
	/**
	 * 查询PIN密钥
	 * 
	 * @return PIN加密密钥
	 */
	public static String queryPinKey() {
		return properties.getProperty("pinKey");
	}
	
	/**
	 * 查询主密钥
	 * 
	 * @return 通信密钥
	 */
	public static String queryPrimaryKey() {
		return properties.getProperty("primaryKey");
	}
	
	/**
	 * 查询主密钥的保护密钥
	 * 
	 * @return 主密钥的保护密钥
	 */
	public static String queryProtectKey() {
		return properties.getProperty("protectKey");
	}
}
