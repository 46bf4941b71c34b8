package library.common.shareQQ;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * 参数是必须的
 */
@Target(ElementType.PARAMETER)
public @interface ParamsRequired {
}
