/*
 * Holds one FAQ entry: an id, a type code, creation and update dates kept as raw strings, a title
 * and content. The dates are never parsed.
 */
package com.belderix.sytenia.aep.utils;

/**
 * Description: FAQ信息的实体类
 */

public class FaqMessageBean {
    private int id;
    private int faqType;
    private String createDate;
    private String updateDate;
    private String faqTitle;
    private String faqContent;


    /**
     * Arguments follow field order: id, faqType, createDate, updateDate, faqTitle, faqContent.
     */
    public FaqMessageBean(int id, int faqType, String createDate, String updateDate, String faqTitle, String faqContent) {
        this.id = id;
        this.faqType = faqType;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.faqTitle = faqTitle;
        this.faqContent = faqContent;
    }

    /**
     * Leaves id and faqType at 0 and every string null.
     */
    public FaqMessageBean() {
    }

    /**
     * The accessor is named in snake_case but reads the camelCase field faqTitle. A
     * reflection-based mapper that uses accessors sees the property faq_title, while one that uses
     * fields sees faqTitle.
     */
    public String getFaq_title() {
        return faqTitle;
    }

    public void setFaq_title(String faqTitle) {
        this.faqTitle = faqTitle;
    }

    /**
     * Likewise reads faqContent under the accessor name faq_content.
     */
    public String getFaq_content() {
        return faqContent;
    }

    public void setFaq_content(String faqContent) {
        this.faqContent = faqContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public int getFaqType() {
        return faqType;
    }

    public void setFaqType(int faqType) {
        this.faqType = faqType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
