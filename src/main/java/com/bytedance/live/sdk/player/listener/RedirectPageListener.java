package com.bytedance.live.sdk.player.listener;

/**
 * Asks the host to open a page by name. requireLogin indicates that the target page needs a
 * signed-in user.
 */
public interface RedirectPageListener {
    void redirectPage(String pageName, String pageParam, boolean requireLogin);

    enum Entrance {
        /**
         * 商品卡片跳转
         */
        FLOATING_SHOPPING_CARD("floatingShoppingCard"),
        /**
         * banner跳转
         */
        BANNER_ADVERTISEMENT("bannerAdvertisement"),
        /**
         * 企业号跳转
         */
        BUSINESS_ACCOUNT("businessAccount");

        /**
         * String identifier of the entry point that triggered the redirect.
         */
        public String value;

        Entrance(String value) {
            this.value = value;
        }
    }
}
