/*
 * Decrypts a frame's payload with AES-128 or AES-256, as MessageCreator's static flag and keys
 * select. It sends the first 30 plaintext bytes to getCmd14Message under key 0x14 and logs both
 * the raw frame and those 30 bytes at debug level. Decryption exceptions are not caught and
 * propagate to the caller.
 */
package com.smart.lock.ble.parser;

import com.smart.lock.ble.AES_ECB_PKCS7;
import com.smart.lock.ble.message.Message;
import com.smart.lock.ble.message.MessageCreator;
import com.smart.lock.utils.LogUtil;
import com.smart.lock.utils.StringUtil;

import java.util.Arrays;

/**
 * 蓝牙命令解析器
 */
public class BleCmd14Parse implements BleCommandParse {

	public BleCmd14Parse() {
	}

	@Override
	public String getTag() {
		return this.getClass().getName();
	}

	@Override
	public Message parse(byte[] data) {
		int length = (data[1] * 256 + (data[2] < 0 ? data[2] + 256 : data[2])) + 5;
		byte[] dataCopy = Arrays.copyOfRange(data, 3, length - 2);

		byte[] decodedata = new byte[length - 5];
		if (MessageCreator.mIs128Code)
			AES_ECB_PKCS7.AES128Decode(dataCopy, decodedata, MessageCreator.m128AK);
		else
			AES_ECB_PKCS7.AES256Decode(dataCopy, decodedata, MessageCreator.m256AK);
		// The plaintext buffer is length-5 bytes long, so the declared payload must be at least 30
		// bytes or the copy throws.
		byte[] mixeddata = new byte[30];
		System.arraycopy(decodedata, 0, mixeddata, 0, 30);
		LogUtil.d(getTag(), "TEST >>> receiver 14 :" + StringUtil.bytesToHexString(data));
		LogUtil.d(getTag(), "TEST >>> receiver 14 :" + StringUtil.bytesToHexString(mixeddata));
		return MessageCreator.getCmd14Message(getParseKey(), mixeddata);
	}

	@Override
	public byte getParseKey() {
		return (byte) 0x14;
	}
}
