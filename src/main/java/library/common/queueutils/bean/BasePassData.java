/*
 * Empty data class with no fields or methods.
 */
package library.common.queueutils.bean;

public class BasePassData {
}
