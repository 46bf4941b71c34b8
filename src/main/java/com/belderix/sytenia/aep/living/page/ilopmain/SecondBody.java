/*
 * Empty class with no fields or methods.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

public class SecondBody {
}
