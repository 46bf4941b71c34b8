/*
 * Empty response type for the multipart upload declared in LockApiUtls.
 */
package com.smart.lock.entity;

public class CreateLockInfo {
}
