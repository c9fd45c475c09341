/*
 * Terms option that holds a group of checkboxes, each with a display name, a field key and its own
 * opt-in state, plus a flag for a master checkbox over the group. It is built through the chain of
 * self-typed builders from the text and option levels. The constructor first lets the parent copy
 * those levels' fields, then copies the group fields. The items array is kept exactly as passed,
 * so later changes to it or to its items show through getMcGroupItems.
 */
package com.cydara.bbcmembership.layout.common;

/**
 * Define the data structure of multiple choice with a group of checkbox,
 * optionally with a master checkbox.
 * Inherits {@link TVBID_TermsOptionItem}
 */
public class TVBID_TermsMCGroup extends TVBID_TermsOptionItem {
    public static class MCGroupItem {
        /**
         * Every field is assigned here, so the empty and false initial values never outlast
         * construction.
         */
        public MCGroupItem(String name, String field, boolean isOptIn) {
            checkboxName = name;
            checkboxField = field;
            this.isOptIn = isOptIn;
        }

        private String checkboxName = "";
        private String checkboxField = "";
        private boolean isOptIn = false;

        public String getCheckboxName() {
            return checkboxName;
        }

        public void setCheckboxName(String checkboxName) {
            this.checkboxName = checkboxName;
        }

        public String getCheckboxField() {
            return checkboxField;
        }

        public void setCheckboxField(String checkboxField) {
            this.checkboxField = checkboxField;
        }

        public boolean isOptIn() {
            return isOptIn;
        }

        public void setOptIn(boolean checked) {
            isOptIn = checked;
        }
    }

    /**
     * The empty-array default means a group built without setMCGroupItems has no items instead of
     * null; passing null to either setter stores null.
     */
    private MCGroupItem[] mcGroupItems = new MCGroupItem[0];
    private boolean hasMasterCheckbox = false;

    protected TVBID_TermsMCGroup(MCGroupBuilder<?, ?> mCGroupBuilder) {
        super(mCGroupBuilder);
        this.hasMasterCheckbox = mCGroupBuilder.hasMasterCheckbox;
        this.mcGroupItems = mCGroupBuilder.mcGroupItems;
    }

    public MCGroupItem[] getMcGroupItems() {
        return mcGroupItems;
    }

    public void setMcGroupItems(MCGroupItem[] mcGroupItems) {
        this.mcGroupItems = mcGroupItems;
    }

    public boolean isHasMasterCheckbox() {
        return hasMasterCheckbox;
    }

    public void setHasMasterCheckbox(boolean hasMasterCheckbox) {
        this.hasMasterCheckbox = hasMasterCheckbox;
    }

    /**
     * Hides the parent's builder(). The wildcard B is still bounded by MCGroupBuilder, so calls
     * chained after the inherited setters keep access to hasMasterCheckbox and setMCGroupItems.
     */
    public static MCGroupBuilder<?, ?> builder() {
        return new DefaultMCGroupBuilder();
    }

    public static abstract class MCGroupBuilder<T extends TVBID_TermsMCGroup, B extends MCGroupBuilder<T, B>> extends TermsOptionBuilder<T, B> {
        private MCGroupItem[] mcGroupItems = new MCGroupItem[0];
        private boolean hasMasterCheckbox = false;

        public B hasMasterCheckbox(boolean hasMasterCheckbox) {
            this.hasMasterCheckbox = hasMasterCheckbox;
            // The unchecked cast holds as long as each concrete builder names itself as B, as
            // DefaultMCGroupBuilder does.
            return (B) this;
        }

        public B setMCGroupItems(MCGroupItem[] mcGroupItems) {
            this.mcGroupItems = mcGroupItems;
            return (B) this;
        }
    }

    public static class DefaultMCGroupBuilder extends MCGroupBuilder<TVBID_TermsMCGroup, DefaultMCGroupBuilder> {

        @Override
        public TVBID_TermsMCGroup create() {
            return new TVBID_TermsMCGroup(this);
        }
    }
}
