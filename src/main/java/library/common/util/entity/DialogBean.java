package library.common.util.entity;

/**
 * Result of a library dialog (the text typed in, if any); same fields as the app's DialogBean.
 */
public class DialogBean extends com.belderix.sytenia.aep.living.page.utils.bean.DialogBean {

    public DialogBean() {
        super();
    }

    public DialogBean(String data1) {
        super(data1);
    }

    public DialogBean(String data1, String data2) {
        super(data1, data2);
    }
}
