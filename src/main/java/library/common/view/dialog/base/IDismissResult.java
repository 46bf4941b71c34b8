/*
 * Generic contract whose createResult supplies a value of type T.
 */
package library.common.view.dialog.base;

/**
 * Description:弹窗取消后返回参数抽取泛型类，主要用于作为弹窗不管做工程应用的时候。 增加弹窗单例功能，稍加改动，不影像其他代码<br>
 */
public interface IDismissResult<T> {

    T createResult();
}
