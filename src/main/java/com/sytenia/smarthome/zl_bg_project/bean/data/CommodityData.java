package com.sytenia.smarthome.zl_bg_project.bean.data;

/**
 * Every field is a string, including price, rating and sales count.
 */
public class CommodityData {
    public String imgUrl;//商品图片URL
    public String title;//商品类型
    public String data;//商品好评率
    public String commodityMsg;//商品描述
    public String price;//商品价格
    public String salesVolume;//商品售出量
    public String commodityName;//商品名称
}
