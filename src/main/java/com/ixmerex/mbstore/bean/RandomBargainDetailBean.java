/*
 * Serializable bargain detail with current and cut amounts as doubles, a product summary and the
 * list of helps. Both nested classes are Serializable, so the whole tree can be written through
 * Java serialization.
 */
package com.ixmerex.mbstore.bean;

import java.io.Serializable;
import java.util.List;

public class RandomBargainDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private double nowprice;
    private double cutprice;
    private String goodsId;
    private String description;
    private ProductBean product;
    /**
     * Lists the individual cuts; nothing here sums their cutprice values (e.g. 1.5 + 2.0 = 3.5) or
     * checks them against the top-level cutprice.
     */
    private List<HelpBean> helps;

    public String getId() {
        return id;
    }

    public double getNowprice() {
        return nowprice;
    }

    public double getCutprice() {
        return cutprice;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getDescription() {
        return description;
    }

    public ProductBean getProduct() {
        return product;
    }

    public List<HelpBean> getHelps() {
        return helps;
    }

    /** 一次砍价：谁砍了多少 */
    public static class HelpBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String nick;
        private double cutprice;

        public String getNick() {
            return nick;
        }

        public double getCutprice() {
            return cutprice;
        }
    }

    /**
     * A separate class from BarginBean's ProductBean; this one has imagePath rather than imgs.
     */
    public static class ProductBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String productName;
        private String imagePath;

        public String getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
