/*
 * Base of the terms model: a terms string, the phrases inside it to show in bold, and the phrases
 * that act as links, each tied to a ClickAction and a data string. Instances come only from
 * builders, because the constructor is protected and reads every field from a TermsTextBuilder.
 * Subclasses extend that builder, so one chain can set text, option and group fields before
 * create(). The isEU flag is passed through unchanged.
 */
package com.cydara.bbcmembership.layout.common;

/**
 * Define the data structure which with text, bold and clickable text.
 */
public class TVBID_TermsTextItem {
    public enum ClickAction {
        SHOW_MEMBERSHIP_TNC,
        SHOW_APP_TNC,
        SHOW_APP_COOKIE,
        SHOW_MEMBERSHIP_COOKIE,
        SHOW_APP_PN,
        SHOW_MEMBERSHIP_PN,
        GO_TO_WEBSITE,
        SEND_EMAIL,
        SHOW_TABBED_PN
    }

    public static class ClickableItem {
        private String clickableText = "";
        private ClickAction action;
        private String data;

        public ClickableItem(String text, ClickAction action, String data) {
            this.clickableText = text;
            this.action = action;
            this.data = data;
        }

        public String getClickableText() {
            return clickableText;
        }

        public void setClickableText(String clickableText) {
            this.clickableText = clickableText;
        }

        public ClickAction getAction() {
            return action;
        }

        public void setAction(ClickAction action) {
            this.action = action;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

    /**
     * There is no default, so termsText stays null unless setTermText was called, while both
     * arrays start empty.
     */
    private String termsText;
    private String[] boldTexts = new String[0];
    /**
     * Public, so callers can read or replace this array directly as well as through the accessors.
     */
    public ClickableItem[] clickableItems = new ClickableItem[0];
    private boolean isEU = false;

    protected TVBID_TermsTextItem(TermsTextBuilder<?, ?> builder) {
        this.termsText = builder.termsText;
        this.boldTexts = builder.boldTexts;
        this.clickableItems = builder.clickableItems;
        this.isEU = builder.isEU;
    }

    public String[] getBoldTexts() {
        return boldTexts;
    }

    public String getTermsText() {
        return termsText;
    }

    public void setTermsText(String termsText) {
        this.termsText = termsText;
    }

    public void setBoldTexts(String[] boldTexts) {
        this.boldTexts = boldTexts;
    }

    public ClickableItem[] getClickableItems() {
        return clickableItems;
    }

    public void setClickableItems(ClickableItem[] clickableItems) {
        this.clickableItems = clickableItems;
    }

    public boolean isEU() {
        return isEU;
    }

    public void setEU(boolean EU) {
        isEU = EU;
    }

    /**
     * The concrete builder class is private, so callers see it only as a TermsTextBuilder with
     * wildcard types and finish the chain with create().
     */
    public static TermsTextBuilder<?, ?> builder() {
        return new DefaultTermsTextBuilder();
    }

    public static abstract class TermsTextBuilder<T extends TVBID_TermsTextItem, B extends TermsTextBuilder<T, B>> {
        private String termsText;
        private String[] boldTexts = new String[0];
        private ClickableItem[] clickableItems = new ClickableItem[0];
        private boolean isEU = false;

        public B setTermText(String termText) {
            this.termsText = termText;
            return (B) this;
        }

        public B setBoldTexts(String[] boldTexts) {
            this.boldTexts = boldTexts;
            return (B) this;
        }

        /**
         * The varargs array is stored without copying, so calling with no arguments gives an empty
         * array.
         */
        public B setClickableItems(ClickableItem... clickableItems) {
            this.clickableItems = clickableItems;
            return (B) this;
        }

        public B setIsEU(boolean isEU) {
            this.isEU = isEU;
            return (B) this;
        }

        /**
         * Each concrete builder implements this by passing itself to the protected constructor of
         * its own type.
         */
        public abstract T create();
    }

    private static class DefaultTermsTextBuilder extends TermsTextBuilder<TVBID_TermsTextItem, DefaultTermsTextBuilder> {
        @Override
        public TVBID_TermsTextItem create() {
            return new TVBID_TermsTextItem(this);
        }
    }

}
