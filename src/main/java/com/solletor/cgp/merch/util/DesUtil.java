/*
 * Runs single DES in ECB mode with no padding, sending both directions through one helper that
 * takes the cipher mode.
 */
package com.solletor.cgp.merch.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesUtil {

	/**
	 * 单DES加密（ECB，无填充），取密钥前8个字节
	 * 
	 * @param data
	 * @param key
	 * @return
	 */
	public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
		return des(Cipher.ENCRYPT_MODE, data, key);
	}

	/**
	 * 单DES解密（ECB，无填充），取密钥前8个字节
	 * 
	 * @param data
	 * @param key
	 * @return
	 */
	public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
		return des(Cipher.DECRYPT_MODE, data, key);
	}

	private static byte[] des(int mode, byte[] data, byte[] key) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
		// The key must have at least 8 bytes and only the first 8 are used; doFinal throws unless
		// the data length is a multiple of 8.
		cipher.init(mode, new SecretKeySpec(key, 0, 8, "DES"));
		return cipher.doFinal(data);
	}
}
