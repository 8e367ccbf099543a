/*
 * Pins MAC.createMACForGD to fixed hex values and checks that checkMACForGD accepts only the MAC
 * of the same message.
 */
package com.solletor.cgp.merch.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MACTest {

	private static final String MSG = "merId=888000000001&orderId=20261212001&amount=100";

	@Test
	public void createsX919MacWithAndWithoutPadding() throws Exception {
		assertEquals("67AF96B6FD1A7618", MAC.createMACForGD(MSG));
		// Eight characters fill exactly one 8-byte block, unlike MSG.
		assertEquals("41D2FFBA3CDC15FE", MAC.createMACForGD("12345678"));
	}

	@Test
	public void checkAcceptsOnlyTheMatchingMac() throws Exception {
		assertTrue(MAC.checkMACForGD("67AF96B6FD1A7618", MSG));
		// Changing only the amount from 100 to 101 must make the same MAC fail.
		assertFalse(MAC.checkMACForGD("67AF96B6FD1A7618", MSG.replace("100", "101")));
		// A null MAC must give false, not an exception.
		assertFalse(MAC.checkMACForGD(null, MSG));
	}

	@Test
	public void emptyMessageGivesEmptyMacThatNeverChecks() throws Exception {
		assertEquals("", MAC.createMACForGD(""));
		// An empty MAC is never accepted, even for the empty message that produced it.
		assertFalse(MAC.checkMACForGD("", ""));
	}
}
