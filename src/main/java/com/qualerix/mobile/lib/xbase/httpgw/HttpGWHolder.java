/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.qualerix.mobile.lib.xbase.httpgw;

class HttpGWHolder {
}
