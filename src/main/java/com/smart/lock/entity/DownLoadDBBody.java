/*
 * Empty class with no fields, constructors or methods declared.
 */
package com.smart.lock.entity;

public class DownLoadDBBody {
}
