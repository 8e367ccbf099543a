/*
 * Pins PinBlock.getPinBlock to fixed hex for two card number and PIN pairs.
 */
package com.solletor.cgp.merch.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PinBlockTest {

	@Test
	public void encryptsAnsiX98PinBlock() throws Exception {
		assertEquals("06F7D3CB8BDE6DE7", PinBlock.getPinBlock("6222021234567890123", "123456"));
		// Uses a nine-digit card number and an all-zero PIN.
		assertEquals("21CB4219781B0CEE", PinBlock.getPinBlock("123456789", "000000"));
	}
}
