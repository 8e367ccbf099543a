/*
 * Computes a DES-chained MAC over a string. The primary key is decrypted under the protect key and
 * then used to decrypt the supplied MAC key. The data is hex-encoded and split into 8-byte blocks,
 * which are chained through DES, and the last value gets a decrypt and encrypt step with the two
 * key halves.
 */
package com.solletor.cgp.merch.util;

import com.solletor.cgp.merch.service.Key;

public class MAC919desUtil {

	/**
	 * 解密MAC密钥后按X9.19方式计算MAC
	 * 
	 * @param mackey
	 * @param data
	 * @return
	 */
	public String MAC(String mackey, String data)throws Exception{
		String key = Key.queryPrimaryKey();
		// The protect key is used as the raw bytes of its string, not hex-decoded like the other
		// keys.
		byte[] primarykey = DesUtil.decrypt(CGPTool.HexString2Bytes(key), Key.queryProtectKey().getBytes());//第一次解密
		
		byte[] mackeybyte = CGPTool.HexString2Bytes(mackey);
		
		byte[] mingkey = DesUtil.decrypt(mackeybyte, primarykey);
		// The clear MAC key needs at least 32 hex digits. The first 16 are the chaining key and
		// the rest are the second key.
		mackey = CGPTool.Bytes2HexString(mingkey);
		data = CGPTool.StringToHexForDes(data);
		
		String des = "";
		try {
			String[] datas = retData(data);
			for (int i = 0; i < datas.length; i++) {
				// The first block is encrypted directly. Each later block is XORed with the
				// previous ciphertext and then encrypted, so the running value depends on every
				// earlier block.
				if (i == 0) {
					des = CGPTool.Bytes2HexString(DesUtil.encrypt(
							CGPTool.HexString2Bytes(datas[i]), CGPTool
									.HexString2Bytes(mackey.substring(0, 16))));
				} else {
					des = this.XOR(des, datas[i]);
					des = CGPTool.Bytes2HexString(DesUtil.encrypt(
							CGPTool.HexString2Bytes(des), CGPTool
									.HexString2Bytes(mackey.substring(0, 16))));
				}
			}
			des = CGPTool.Bytes2HexString(DesUtil.decrypt(CGPTool
					.HexString2Bytes(des), CGPTool
					.HexString2Bytes(mackey.substring(16))));
			des = CGPTool.Bytes2HexString(DesUtil.encrypt(CGPTool
					.HexString2Bytes(des), CGPTool.HexString2Bytes(mackey
					.substring(0, 16))));
		} catch (Exception e) {
			System.out.println("MAC计算异常："+e);
			throw e;
		}
		return des;
	}
	
	/**
	 * 数据按8个字节长度分割到数组中
	 * 
	 * @param data
	 * @return
	 */
	public String[] retData(String data) {
		int len = 0;
		// The block count rounds up. For example, 40 hex digits give 3 blocks of 16, 16 and 8
		// digits, and the last is right-padded with '0' to 16.
		if (data.length() % 16 == 0) {
			len = data.length() / 16;
		} else {
			len = data.length() / 16 + 1;
		}
		String[] datas = new String[len];
		for (int i = 0; i < datas.length; i++) {
			if (data.length() < 16) {
				datas[i] = this.moveRigZero(data, 16, "0");
				break;
			} else {
				datas[i] = data.substring(0, 16);
				data = data.substring(16);
			}

		}
		return datas;
	}

	/**
	 * 右补0函数
	 * 
	 * @param value
	 * @param len
	 * @param padding
	 * @return
	 */
	public String moveRigZero(String value, int len, String padding) {
		if (value.length() < len) {
			while (value.length() < len) {
				value += padding;
			}
			return value;
		}
		return value;
	}

	/**
	 * 2个16进制数字符串异或
	 * 
	 * @param hexA
	 * @param hexB
	 * @return
	 */
	public String XOR(String hexA, String hexB) {
		String hex = "";
		if (hexA.length() != hexB.length()) {
			new Exception("异或数据长度不等");
		}
		for (int i = 0; i < hexA.length(); i++) {
			// Each hex digit is XORed on its own, so "A5" with "0F" gives "AA".
			hex += Integer.toHexString(Integer.parseInt(hexA.charAt(i) + "", 16)
					^ Integer.parseInt(hexB.charAt(i) + "", 16));
		}
		return hex.toUpperCase();
	}
}
