/*
 * Empty Serializable parent that makes subclasses such as GetListGroupInfo serializable.
 */
package com.my.mymvvm.common.bean;

import java.io.Serializable;

public class BaseInfo implements Serializable {
}
