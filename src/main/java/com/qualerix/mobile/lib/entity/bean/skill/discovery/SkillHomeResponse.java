/*
 * Groups three lists, banners, cards and categories, into one response object. Getters hand back
 * the stored lists themselves, so a caller's changes show up in the bean. A list that was never
 * set comes back null, so callers check before iterating.
 */
package com.qualerix.mobile.lib.entity.bean.skill.discovery;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.BannerBean;

import java.util.List;

public class SkillHomeResponse extends BaseBean {

    private List<BannerBean> banners;
    private List<SkillCardData> cards;
    private List<SkillCategoryData> categories;

    public List<BannerBean> getBanners() {
        return banners;
    }

    public List<SkillCardData> getCards() {
        return cards;
    }

    public List<SkillCategoryData> getCategories() {
        return categories;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public void setCards(List<SkillCardData> cards) {
        this.cards = cards;
    }

    public void setCategories(List<SkillCategoryData> categories) {
        this.categories = categories;
    }
}
