/*
 * Builds an encrypted PIN block. An 8-byte PIN field and an 8-byte account field are XORed, and
 * the result is encrypted under the PIN key. That key is decrypted with the primary key, which is
 * itself decrypted with the protect key. getPinBlock is the public entry point and returns the
 * result as hex.
 */
package com.solletor.cgp.merch.util;

import com.solletor.cgp.merch.service.Key;

public class PinBlock {

	private static byte[] createPinBlock(String pin, String accno) {
		byte[] arrAccno = getHAccno(accno);
		byte[] arrPin = getHPin(pin);
		byte[] arrRet = new byte[8];

		for (int i = 0; i < 8; i++) {
			arrRet[i] = (byte) (arrPin[i] ^ arrAccno[i]);
		}
		return arrRet;
	}

	private static byte[] getHPin(String pin) {
		byte[] arrPin = pin.getBytes();
		byte[] encode = new byte[8];
		// The first byte is fixed at 0x06 and only PIN bytes 0 to 5 are read, so the PIN needs at
		// least six characters. Bytes 4 to 7 are 0xFF filler.
		encode[0] = 0x06;
		encode[1] = CGPTool.uniteBytes(arrPin[0], arrPin[1]);
		encode[2] = CGPTool.uniteBytes(arrPin[2], arrPin[3]);
		encode[3] = CGPTool.uniteBytes(arrPin[4], arrPin[5]);
		encode[4] = (byte) 0xFF;
		encode[5] = (byte) 0xFF;
		encode[6] = (byte) 0xFF;
		encode[7] = (byte) 0xFF;
		return encode;
	}

	private static byte[] getHAccno(String accno) {
		int len = accno.length();
		// Takes up to 12 characters ending just before the last one. For "1234567890123456789",
		// indices 6 to 17 give "789012345678". Shorter numbers are right-filled with zero bytes.
		byte[] arrTemp = accno.substring(len < 13 ? 0 : len - 13, len - 1)
				.getBytes();
		byte[] arrAccno = new byte[12];

		for (int i = 0; i < 12; i++) {
			arrAccno[i] = i < arrTemp.length ? arrTemp[i] : 0;
		}

		byte[] encode = new byte[8];
		encode[0] = 0x0;
		encode[1] = 0x0;
		encode[2] = CGPTool.uniteBytes(arrAccno[0], arrAccno[1]);
		encode[3] = CGPTool.uniteBytes(arrAccno[2], arrAccno[3]);
		encode[4] = CGPTool.uniteBytes(arrAccno[4], arrAccno[5]);
		encode[5] = CGPTool.uniteBytes(arrAccno[6], arrAccno[7]);
		encode[6] = CGPTool.uniteBytes(arrAccno[8], arrAccno[9]);
		encode[7] = CGPTool.uniteBytes(arrAccno[10], arrAccno[11]);
		return encode;
	}

	private static byte[] encryptPinblock(String primarykey, String pinkey,
			byte[] pinblock) throws Exception {

		byte[] primarykeybyte = CGPTool.HexString2Bytes(primarykey);
		byte[] pinkeybyte = CGPTool.HexString2Bytes(pinkey);
		byte[] mingpinkey = DesUtil.decrypt(pinkeybyte, primarykeybyte);
		String pinKeyHex = CGPTool.Bytes2HexString(mingpinkey);
		// Repeating the first 16 hex digits lengthens the key by 8 bytes, so 32 digits become 48.
		pinKeyHex += pinKeyHex.substring(0, 16);
		mingpinkey = CGPTool.HexString2Bytes(pinKeyHex);

		byte[] pinblockmi = DesUtil.encrypt(pinblock, mingpinkey);

		return pinblockmi;
	}

	public static String getPinBlock(String cardNo, String pin)
			throws Exception {
		byte[] pinBlock = createPinBlock(pin, cardNo);
		
		String key = Key.queryPrimaryKey();
		byte[] primarykey = DesUtil.decrypt(CGPTool.HexString2Bytes(key), Key.queryProtectKey().getBytes());//第一次解密
		
		String pinkey = Key.queryPinKey();
		byte[] pinBlockmi = encryptPinblock(CGPTool.Bytes2HexString(primarykey), pinkey, pinBlock);

		String pinBlockResult = CGPTool.Bytes2HexString(pinBlockmi);
		return pinBlockResult;
	}
}
