package com.bytedance.live.sdk.player.listener;

/**
 * Asks the host to open a page: pageName is the Entrance value of the part that asks, pageParam
 * its URL, and enableFloating whether the room may go on playing in a floating window.
 */
public interface RedirectPageListener {
    void redirectPage(String pageName, String pageParam, boolean enableFloating);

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
