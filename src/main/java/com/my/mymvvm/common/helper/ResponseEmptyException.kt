/*
 * Thrown by responseCodeExceptionHandler when the response code is 500.
 */
package com.my.mymvvm.common.helper

class ResponseEmptyException :Exception() {

}
