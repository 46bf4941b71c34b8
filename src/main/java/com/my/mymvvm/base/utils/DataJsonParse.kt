package com.my.mymvvm.base.utils

/**
 * The JSON field reader of the debug-update library, under this package's name.
 */
typealias DataJsonParse = com.galtator.debugfirappupdate.DataJsonParse
