/*
 * Terms entry that adds a checkbox to the text item: whether ticking it is required, its starting
 * opt-in state, and which consent keys it stands for. ItemType maps each constant to its lowercase
 * consent key string and back again. The item-type list feeds two outputs: getItemTypes lists
 * every key, and getCriteria lists the keys only for required items. isMC treats every item that
 * is not required as multiple choice.
 */
package com.cydara.bbcmembership.layout.common;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Define the data structure of Checkbox which will be showed
 * with terms text. Inherits {@link TVBID_TermsTextItem}
 */
public class TVBID_TermsOptionItem extends TVBID_TermsTextItem {
    public enum ItemType {
        TVB_MEMBER_TOS("acceptance_of_tos"),
        TVB_MEMBER_NEWS("acceptance_of_news"),
        TVB_APP_NEWS("acceptance_of_app_news"),
        TVB_MEMBER_PIC("acceptance_of_pics"),
        TVB_MEMBER_EU_PN("acceptance_of_privacy_notice"),
        TVB_APP_PIC("acceptance_of_app_pics"),
        TVB_APP_EU_PN("acceptance_of_app_privacy_notice"),
        TVB_APP_EU_NEWS("acceptance_of_app_eu_news"),
        TVB_MEMBER_EU_NEWS("acceptance_of_eu_news");

        private String value;

        ItemType(String value) {
            this.value = value;
        }

        /**
         * Returns the key string, which getItemTypes and getCriteria depend on, so TVB_MEMBER_TOS
         * becomes "acceptance_of_tos".
         */
        @Override
        public String toString() {
            return value;
        }

        /**
         * Linear scan that ignores case, so "ACCEPTANCE_OF_TOS" gives TVB_MEMBER_TOS; an unknown
         * or null string gives null, because equalsIgnoreCase returns false for null.
         */
        @Nullable
        public static ItemType fromString(String value) {
            for (ItemType itemType : values())
                if (itemType.value.equalsIgnoreCase(value))
                    return itemType;

            return null;
        }
    }

    private boolean isRequired = false;
    private boolean isOptIn = true;
    private ItemType[] itemTypes = new ItemType[0];

    /**
     * The parent copies the text fields first, then the option fields are read from the builder,
     * whose defaults match the field defaults here.
     */
    protected TVBID_TermsOptionItem(TermsOptionBuilder<?, ?> builder) {
        super(builder);
        this.isOptIn = builder.isOptIn;
        this.isRequired = builder.isRequired;
        this.itemTypes = builder.itemTypes;
    }

    /**
     * Builds a new array of keys in list order; every element must be non-null.
     */
    public String[] getItemTypes() {
        String[] temps = new String[itemTypes.length];
        for (int i = 0; i < temps.length; i++)
            temps[i] = itemTypes[i].toString();
        return temps;
    }

    public List<String> getCriteria() {
        // The loop bound drops to zero for items that are not required. For example, a required
        // [TVB_MEMBER_TOS, TVB_APP_NEWS] gives both keys, while the same list on an item that is
        // not required gives an empty list.
        int len = isRequired ? itemTypes.length : 0;
        List<String> temps = new ArrayList<>();
        for(int i = 0; i < len; i++)
            temps.add(itemTypes[i].toString());
        return temps;
    }


    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public boolean isOptIn() {
        return isOptIn;
    }

    public void setOptIn(boolean optIn) {
        isOptIn = optIn;
    }

    public ItemType[] getItemTypeList() {
        return itemTypes;
    }

    public void setItemTypeList(ItemType[] itemTypeList) {
        this.itemTypes = itemTypeList;
    }

    public boolean isMC() {
        return !isRequired;
    }

    public static TermsOptionBuilder<?, ?> builder() {
        return new DefaultTermsOptionBuilder();
    }

    public static abstract class TermsOptionBuilder<T extends TVBID_TermsOptionItem, B extends TermsOptionBuilder<T, B>> extends
            TermsTextBuilder<T, B> {

        private boolean isRequired = false;
        private boolean isOptIn = true;
        private ItemType[] itemTypes = new ItemType[0];

        public B isRequired(boolean isRequired) {
            this.isRequired = isRequired;
            return (B) this;
        }

        public B isOptIn(boolean isOptIn) {
            this.isOptIn = isOptIn;
            return (B) this;
        }

        /**
         * The varargs array is stored as it is; calling with no arguments leaves an empty list.
         */
        public B setItemTypeList(ItemType... itemTypes) {
            this.itemTypes = itemTypes;
            return (B) this;
        }
    }

    public static class DefaultTermsOptionBuilder extends TermsOptionBuilder<TVBID_TermsOptionItem, DefaultTermsOptionBuilder> {
        @Override
        public TVBID_TermsOptionItem create() {
            return new TVBID_TermsOptionItem(this);
        }
    }

}
