/*
 * A class with no members, visible only within this package.
 */
package com.qualerix.mobile.binder.lib.bean;

class EmptyBean {
}
