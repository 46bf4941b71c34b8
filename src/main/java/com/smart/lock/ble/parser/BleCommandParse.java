/*
 * Contract for frame parsers: each reports its command byte and log tag, and decodes frames.
 */
package com.smart.lock.ble.parser;

import com.smart.lock.ble.message.Message;

public interface BleCommandParse {
	String OK = "OK";
	String ERROR = "ERROR";
	String ERROR_UNKNOW = "Unknow";
	byte getParseKey();
	Message parse(byte[] buff);
	String getTag();
}
