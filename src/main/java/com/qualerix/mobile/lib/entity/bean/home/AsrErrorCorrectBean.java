package com.qualerix.mobile.lib.entity.bean.home;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

/**
 * An ASR correction rule of the account: the heard text and the text it should become; its id is
 * what updates and deletions name.
 */
@Getter
@Setter
public class AsrErrorCorrectBean extends BaseBean {

    private long id;

    private String originText;

    private String targetText;
}
