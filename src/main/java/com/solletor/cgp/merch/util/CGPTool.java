/*
 * Converts hexadecimal text to bytes and back as uppercase hex, and packs two ASCII hex digit
 * bytes into one byte.
 */
package com.solletor.cgp.merch.util;

public class CGPTool {

	/**
	 * 16进制字符串转字节数组
	 * 
	 * @param hex
	 * @return
	 */
	public static byte[] HexString2Bytes(String hex) {
		// An odd-length string loses its last character, e.g. "0A1" gives one byte 0x0A; a non-hex
		// pair makes parseInt throw NumberFormatException.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	/**
	 * 字节数组转大写16进制字符串
	 * 
	 * @param bytes
	 * @return
	 */
	public static String Bytes2HexString(byte[] bytes) {
		StringBuilder hex = new StringBuilder();
		for (byte b : bytes) {
			// Masking with 0xFF keeps negative bytes to two digits, e.g. -1 prints as "FF".
			hex.append(String.format("%02X", b & 0xFF));
		}
		return hex.toString();
	}

	/**
	 * 字符串的字节转大写16进制字符串
	 * 
	 * @param str
	 * @return
	 */
	public static String StringToHexForDes(String str) {
		// getBytes uses the platform default charset, so non-ASCII text can give different hex on
		// different machines.
		return Bytes2HexString(str.getBytes());
	}

	/**
	 * 两个ASCII的16进制数字合成一个字节，src0为高4位；0字节按数字0处理
	 * 
	 * @param src0
	 * @param src1
	 * @return
	 */
	public static byte uniteBytes(byte src0, byte src1) {
		int high = src0 == 0 ? 0 : Character.digit((char) src0, 16);
		int low = src1 == 0 ? 0 : Character.digit((char) src1, 16);
		// Example: '4' (0x34) and 'A' (0x41) give 0x4A.
		return (byte) ((high << 4) | low);
	}
}
