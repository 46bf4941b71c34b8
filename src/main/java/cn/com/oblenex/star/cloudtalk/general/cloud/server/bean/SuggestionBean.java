/*
 * Extends BaseRet and adds nothing, so it carries only resultCode.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.bean;

public class SuggestionBean extends BaseRet {
}
