package com.my.mymvvm.base.ktx

/**
 * A strong password has at least 8 characters and holds both letters and digits.
 */
fun String.isStrongPassword(): Boolean =
    length >= 8 && any { it.isLetter() } && any { it.isDigit() }

@JvmName("isStrongPasswordOf")
fun isStrongPassword(password: String?): Boolean = password != null && password.isStrongPassword()

fun isNotEmpty(str: CharSequence?): Boolean = !str.isNullOrEmpty()
