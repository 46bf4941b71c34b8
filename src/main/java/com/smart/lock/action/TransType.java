package com.smart.lock.action;

/**
 * How a transaction's request went out.
 */
public enum TransType {
    POST,
    GET
}
