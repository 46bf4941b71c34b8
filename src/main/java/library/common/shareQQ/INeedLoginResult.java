/*
 * Holds one boolean saying whether a login result is needed.
 */
package library.common.shareQQ;

/**用于判断需要不需要在启动返回使用*/
public interface INeedLoginResult {
    boolean  isNeedLoginResult();
    void  setNeedLoginResult(boolean boo);

}
