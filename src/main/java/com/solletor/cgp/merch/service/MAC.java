/*
 * Checks and produces message MACs with the configured MAC key, delegating the computation to
 * MAC919desUtil.
 */
package com.solletor.cgp.merch.service;

import com.solletor.cgp.merch.util.MAC919desUtil;

public class MAC {

	public static boolean checkMACForGD(String macValue, String msgInfo) throws Exception {
		boolean check = false;
		String macKey = Key.queryMacKey();
		MAC919desUtil mac919 = new MAC919desUtil();
		String macCreateValue = mac919.MAC(macKey, msgInfo);
		// Returns false when the received MAC is null or the computed one is blank. Both values
		// are trimmed before they are compared.
		if (macValue != null && macCreateValue != null && macCreateValue.trim().length() > 0
				&& macValue.trim().equals(macCreateValue.trim())) {
			check = true;
		}
		return check;
	}
	
	public static String createMACForGD(String msgInfo)throws Exception{
		String macKey = Key.queryMacKey();
		MAC919desUtil mac919 = new MAC919desUtil();
		// Unlike the check, this path turns the message into ISO-8859-1 bytes and rebuilds the
		// string with the platform default charset before computing the MAC.
		String macValue = mac919.MAC(macKey, new String(msgInfo.getBytes("ISO-8859-1")));
		return macValue;
	}
}
