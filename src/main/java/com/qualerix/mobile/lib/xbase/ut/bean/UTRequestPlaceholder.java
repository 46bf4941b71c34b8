/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.qualerix.mobile.lib.xbase.ut.bean;

class UTRequestPlaceholder {

}
