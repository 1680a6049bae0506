/*
 * Checks the text rules the input screens use: email format, the password rule, MAC address
 * format, masking of phone numbers and the guard against double taps.
 */
package com.veldavio.newwer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The input rules of login, registration, password and device screens. */
public class TextRulesTest {

    @Test
    public void emailAddresses() {
        assertTrue(MailFormatUtils.isEmail("studio.light+a@example.co.uk"));
        assertTrue(MailFormatUtils.isEmail("a_b@mail-host.com"));
        assertFalse(MailFormatUtils.isEmail("no-at-sign.com"));
        // A domain with no dot is refused, and null gives false instead of an exception.
        assertFalse(MailFormatUtils.isEmail("user@localhost"));
        assertFalse(MailFormatUtils.isEmail("user@@example.com"));
        assertFalse(MailFormatUtils.isEmail(""));
        assertFalse(MailFormatUtils.isEmail(null));
    }

    @Test
    public void passwordsAreSixToSixteenLettersAndDigitsWithBoth() {
        assertTrue(StringUtils.validatePhonePass("abc123"));
        assertTrue(StringUtils.validatePhonePass("A1b2C3d4E5f6G7h8"));
        // Sixteen characters pass, while four and seventeen fail; a password also needs both a
        // letter and a digit, and nothing else.
        assertFalse(StringUtils.validatePhonePass("ab12"));
        assertFalse(StringUtils.validatePhonePass("A1b2C3d4E5f6G7h8i"));
        assertFalse(StringUtils.validatePhonePass("abcdefgh"));
        assertFalse(StringUtils.validatePhonePass("12345678"));
        assertFalse(StringUtils.validatePhonePass("abc 123"));
        assertFalse(StringUtils.validatePhonePass("abc123!"));
    }

    @Test
    public void bluetoothAddressesAndPhoneMasking() {
        assertTrue(StringUtils.isMac("C4:7F:51:0A:1B:2c"));
        assertFalse(StringUtils.isMac("C4-7F-51-0A-1B-2C"));
        assertFalse(StringUtils.isMac("C47F510A1B2C"));
        // The first three and last four digits stay, and the middle four become asterisks.
        assertEquals("138****5678", StringUtils.changPhoneNumber("13812345678"));
    }

    @Test
    public void aSecondTapRightAfterTheFirstIsDropped() {
        // isFastClick keeps the time of its last call: the first call is false only if no call
        // came just before in the same process, and the call right after it is true.
        assertFalse(StringUtils.isFastClick());
        assertTrue(StringUtils.isFastClick());
    }
}
