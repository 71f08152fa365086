/*
 * Product detail tree. The top-level fields give the product with its lowest price and jifun
 * values. descBean holds the intro text, image list, purchase limit and spec groups. proList holds
 * one entry per spec combination, each with its own image, price and specIds. Each SpecListBean is
 * a named group of SpecBean options. The only setter anywhere in the tree is setEnable on
 * SpecBean, so option availability is the one thing callers can change after loading.
 */
package com.ixmerex.mbstore.bean;

import java.util.List;

/**
 * 商品详情（rest_product_show），specIds 为该规格组合的规格id（逗号分隔）
 */
public class NativeCommodityBean {
    private String id;
    private String productName;
    private String imagePath;
    private int saleCounts;
    private String priceName;
    /**
     * An int, while minSalePrice is a double, so the two are read separately.
     */
    private int minSaleJifun;
    private double minSalePrice;
    /**
     * metaTitle exists both here and in DescBean as separate fields; each getter returns only its
     * own.
     */
    private String metaTitle;
    private boolean collect;
    private DescBean descBean;
    private List<ProListBean> proList;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getSaleCounts() {
        return saleCounts;
    }

    public String getPriceName() {
        return priceName;
    }

    public int getMinSaleJifun() {
        return minSaleJifun;
    }

    public double getMinSalePrice() {
        return minSalePrice;
    }

    public String getMetaTitle() {
        return metaTitle;
    }

    public boolean isCollect() {
        return collect;
    }

    public DescBean getDescBean() {
        return descBean;
    }

    public List<ProListBean> getProList() {
        return proList;
    }

    public static class DescBean {
        private String metaTitle;
        private String introduce;
        private List<String> imgList;
        private String mobileDescription;
        /**
         * An int that stays 0 if never set.
         */
        private int canbuyQuantity;
        private List<SpecListBean> specList;

        public String getMetaTitle() {
            return metaTitle;
        }

        public String getIntroduce() {
            return introduce;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public String getMobileDescription() {
            return mobileDescription;
        }

        public int getCanbuyQuantity() {
            return canbuyQuantity;
        }

        public List<SpecListBean> getSpecList() {
            return specList;
        }

        public static class SpecListBean {
            private String name;
            private List<SpecBean> spec;

            public String getName() {
                return name;
            }

            public List<SpecBean> getSpec() {
                return spec;
            }

            public static class SpecBean {
                private String id;
                private String name;
                /**
                 * Starts false for a new instance and changes only through setEnable.
                 */
                private boolean enable;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public boolean isEnable() {
                    return enable;
                }

                public void setEnable(boolean enable) {
                    this.enable = enable;
                }
            }
        }
    }
    public static class ProListBean {
        private String id;
        private String imagePath;
        private double minSalePrice;
        private String priceName;
        private int minSaleJifun;
        /**
         * A single String, so comparing it with SpecBean ids needs splitting on commas first.
         */
        private String specIds;

        public String getId() {
            return id;
        }

        public String getImagePath() {
            return imagePath;
        }

        public double getMinSalePrice() {
            return minSalePrice;
        }

        public String getPriceName() {
            return priceName;
        }

        public int getMinSaleJifun() {
            return minSaleJifun;
        }

        public String getSpecIds() {
            return specIds;
        }
    }
}
